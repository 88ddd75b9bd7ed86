/*
 * Settings page that shows the app version and cache size, opens sub-pages on taps, clears the
 * cache and logs out after a confirm dialog. Each handler is reached through the debounced
 * listeners set up by SettingActivity_ViewBinding. The cache label doubles as state: an empty
 * label means there is nothing to clear.
 */
package com.px.hfhrsercomp.feature.user.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvarex.card.R;
import com.px.hfhrsercomp.feature.user.view.login.LoginActivity;

import app.base.UserBaseActivity;
import app.util2.CacheUtils;
import app.util2.ScreenUtils;
import app.util2.ToastUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class SettingActivity extends UserBaseActivity {

    @BindView(R.id.tvCacheSize)
    public TextView tvCacheSize;
    @BindView(R.id.tvVersion)
    public TextView tvVersion;


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        initTitleBar(R.id.titleBar);
        tvVersion.setText("V"+ScreenUtils.getVersionName(context));
        // The label holds the string CacheUtils.getTotalCacheSize returns, and onCacheClear reads
        // it back to decide whether to act.
        tvCacheSize.setText(CacheUtils.getTotalCacheSize(context));
    }

    @OnClick(R.id.aboutUs)
    @SuppressLint("NonConstantResourceId")
    public void onAboutUs() {
        openActivity(AboutActivity.class);
    }

    @OnClick(R.id.changeAccount)
    @SuppressLint("NonConstantResourceId")
    public void onChangeAccount() {
        openActivity(ChangeAccountActivity.class);
    }

    @OnClick(R.id.safety)
    @SuppressLint("NonConstantResourceId")
    public void onSafety() {
        openActivity(AccountSecurityActivity.class);
    }

    @OnClick(R.id.cacheClear)
    @SuppressLint("NonConstantResourceId")
    public void onCacheClear() {
        // Once a clear has emptied the label, further taps do nothing until initView runs again.
        if (TextUtils.isEmpty(tvCacheSize.getText().toString())){
            return;
        }
        CacheUtils.clearCache(context);
        tvCacheSize.setText("");
        ToastUtils.showCenterToast(getString(R.string.clear_cache_success));
    }

    @OnClick(R.id.userInfo)
    @SuppressLint("NonConstantResourceId")
    public void onUserInfo() {
        openActivity(UserInfoActivity.class);
    }

    @OnClick(R.id.exitUser)
    @SuppressLint("NonConstantResourceId")
    public void onExitUser(){
        showConfirmDialog(getString(R.string.logout_confirm), new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Login info and stored data are both cleared before LoginActivity is opened.
                clearLoginInfo();
                clearAllData();
                openActivity(LoginActivity.class);
            }
        });
    }
}
