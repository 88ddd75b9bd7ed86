/*
 * Hosts four tabs in a ViewPager: requests, awaiting settlement, unpaid and paid. The
 * "ShowFragmentIndex" extra picks the opening tab, and the static starters open it at index 1 or
 * 2. initView builds the fragments and titles in parallel order and links the tab strip to the
 * pager. If an intent is delivered to an existing instance, onNewIntent switches the tab without
 * rebuilding anything.
 */
package com.px.hfhrsercomp.feature.flexible.view;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import androidx.fragment.app.FragmentPagerAdapter;

import com.flyco.tablayout.SlidingTabLayout;
import com.welvarex.card.R;

import app.base.UserBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <功能详细描述>  灵活用工列表（灵活用工列表，待结算，未付  已付）
 */
public class FlexibleListActivity extends UserBaseActivity {

    @BindView(R.id.tabLayout)
    public SlidingTabLayout commonTabLayout;
    @BindView(R.id.viewPage)
    public ViewPager mViewPager;

    /**
     * Tab position from 0 to 3, matching the order of the fragments and titles lists.
     */
    public int currentIndex = 0;

    public static void startSettleList(Context context) {
        Intent intent = new Intent(context, FlexibleListActivity.class);
        // Index 1 selects the SettleFragment tab.
        intent.putExtra("ShowFragmentIndex", 1);
        context.startActivity(intent);
    }

    public static void startUnPaidList(Context context) {
        Intent intent = new Intent(context, FlexibleListActivity.class);
        // Index 2 selects the UnPaidFragment tab.
        intent.putExtra("ShowFragmentIndex", 2);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_flexible_list;
    }


    @Override
    public void initView() {
        translucentStatusBar(R.id.titleBar);

        // This order must match the fragments list, because getItem and getPageTitle index both
        // lists by the same position.
        String[] titles = {getString(R.string.request_list),
                getString(R.string.wait_settle_list),
                getString(R.string.unpaid),
                getString(R.string.paid)};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new RequestFragment());
        fragments.add(new SettleFragment());
        fragments.add(new UnPaidFragment());
        fragments.add(new PaidFragment());

        // All four fragments are created up front, and getItem returns those same instances.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
        // Called after setAdapter, so the tabs are built from the adapter's page titles.
        commonTabLayout.setViewPager(mViewPager);

        // Without the extra, the default is 0, the request list tab. ViewPager clamps an
        // out-of-range index to the valid pages.
        currentIndex = getIntent().getIntExtra("ShowFragmentIndex", 0);
        mViewPager.setCurrentItem(currentIndex);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        currentIndex = intent.getIntExtra("ShowFragmentIndex", 0);
        mViewPager.setCurrentItem(currentIndex);
    }
}
