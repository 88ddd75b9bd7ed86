/*
 * Sets up the home screen as a two-page ViewPager of DealtFragment instances (built with 0 and 1),
 * linked to a sliding tab strip, plus scan and message icons that each open their own activity.
 * initView depends on commonTabLayout and viewPager already being bound, and it also sends a
 * launch log report.
 */
package com.px.hfhrsercomp.fragment;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.fragment.app.FragmentPagerAdapter;

import com.flyco.tablayout.SlidingTabLayout;
import com.welvarex.card.R;
import com.px.hfhrsercomp.feature.ScanActivity;
import com.px.hfhrsercomp.feature.dealt.DealtFragment;
import com.px.hfhrsercomp.feature.user.view.MessageActivity;

import app.account.SimpleView;
import app.account.SimplePresenter;
import app.base.UserBaseFragment;
import app.misc.ReportUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends UserBaseFragment<SimplePresenter> implements SimpleView {

    @BindView(R.id.commonTabLayout)
    public SlidingTabLayout commonTabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @Override
    public SimplePresenter createPresenter() {
        return new SimplePresenter(this);
    }

    @OnClick(R.id.ivMessage)
    @SuppressLint("NonConstantResourceId")
    public void onMessageClick() {
        openActivity(MessageActivity.class);
    }

    @OnClick(R.id.ivScan)
    @SuppressLint("NonConstantResourceId")
    public void onScanClick() {
        openActivity(ScanActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // Titles and fragments are matched by index. getCount uses the fragment list size while
        // getPageTitle indexes titles, so adding a page without a title makes getPageTitle throw
        // ArrayIndexOutOfBoundsException.
        String[] titles = {getString(R.string.dealt_invalid), getString(R.string.dealt_dealt)};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new DealtFragment(0));
        fragments.add(new DealtFragment(1));
        // The pages belong to this fragment's child manager, and getItem hands back the instances
        // built above instead of creating new ones.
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
        // Marks the first tab as selected so the strip matches the pager's starting page.
        commonTabLayout.onPageSelected(0);

        ReportUtils.uploadLaunchLog(context);
    }

}
