package com.px.hfhrsercomp;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.px.hfhrsercomp.bean.response.VersionBean;
import com.px.hfhrsercomp.feature.user.view.login.LoginActivity;
import com.px.hfhrsercomp.fragment.HomeFragment;
import com.px.hfhrsercomp.fragment.MeFragment;
import com.px.hfhrsercomp.fragment.ModeFragment;
import com.px.hfhrsercomp.fragment.StudyFragment;
import com.px.hfhrsercomp.widget.NoScrollViewPager;
import com.px.hfhrsercomp.widget.PrivacyDialog;
import com.px.hfhrsercomp.widget.dialog.UpdateDialog;
import com.lxj.xpopup.XPopup;
import com.welvarex.card.R;

import java.util.Arrays;
import java.util.List;

import app.account.VersionPresenter;
import app.account.VersionView;
import app.base.UserBaseActivity;
import app.util2.SpUtils;

/**
 * The main screen: the home, service, knowledge and profile tabs under a bottom bar. Without a
 * stored login it sends the user to the login screen instead, once the privacy consent is given.
 */
public class MainActivity extends UserBaseActivity<VersionPresenter> implements VersionView {

    public NoScrollViewPager viewPager;
    public RadioGroup rgTab;

    private final int[] tabIds = {R.id.rbHome, R.id.rbMode, R.id.rbStudy, R.id.rbMe};

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public VersionPresenter createPresenter() {
        return new VersionPresenter(this);
    }

    @Override
    public void initView() {
        if (TextUtils.isEmpty(getToken())) {
            showPrivacyDialog(() -> {
                openActivity(LoginActivity.class);
                finish();
            });
            return;
        }
        viewPager = findViewById(R.id.viewPager);
        rgTab = findViewById(R.id.rgTab);
        List<Fragment> fragments = Arrays.asList(new HomeFragment(), new ModeFragment(), new StudyFragment(), new MeFragment());
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < tabIds.length; i++) {
                if (tabIds[i] == checkedId) {
                    viewPager.setCurrentItem(i, false);
                }
            }
        });
        showPrivacyDialog(() -> { });
        presenter.checkVersion();
    }

    /**
     * Offers the update when the server's version is newer than this app's version code.
     */
    @Override
    public void showVersion(VersionBean bean) {
        try {
            if (bean.getVersion() > getPackageManager().getPackageInfo(getPackageName(), 0).versionCode) {
                new XPopup.Builder(context).dismissOnTouchOutside(false)
                        .asCustom(new UpdateDialog(this, bean.getDownloadUrl())).show();
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    /**
     * Asked once: the consent is stored when the user confirms, and then comes the next step.
     */
    private void showPrivacyDialog(Runnable next) {
        if ((boolean) SpUtils.getValue(context, "privacy_agreed", false)) {
            next.run();
            return;
        }
        new XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asCustom(new PrivacyDialog(context, () -> {
                    SpUtils.putValue(context, "privacy_agreed", true);
                    next.run();
                })).show();
    }
}
