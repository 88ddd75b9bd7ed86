/*
 * Builds a two-page tabbed pager whose tab titles come from the industry_news and social_insure
 * strings, then links it to the sliding tab strip with the first tab selected.
 */
package com.px.hfhrsercomp.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import androidx.fragment.app.FragmentPagerAdapter;

import com.flyco.tablayout.SlidingTabLayout;
import com.welvarex.card.R;
import com.px.hfhrsercomp.feature.zsk.view.IndustryNewsFragment;
import com.px.hfhrsercomp.feature.zsk.view.InsureFragment;

import app.base.UserBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class StudyFragment extends UserBaseFragment {

    @BindView(R.id.commonTabLayout)
    public SlidingTabLayout commonTabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_study;
    }

    @Override
    public void initView() {
        // Page titles and fragments are matched by position, so both lists must grow together. A
        // fragment without a title makes getPageTitle throw ArrayIndexOutOfBoundsException.
        String[] titles = {getString(R.string.industry_news), getString(R.string.social_insure)};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new IndustryNewsFragment());
        fragments.add(new InsureFragment());
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        commonTabLayout.setViewPager(viewPager);
        // Selects the first tab up front so the strip agrees with the pager's starting page.
        commonTabLayout.onPageSelected(0);
    }

}
