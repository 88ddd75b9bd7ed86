/*
 * Shows the signed-in user's account and phone number and opens the screens that change them.
 * loadData fills both fields from the cached user, or asks UserInfoPresenter to fetch the user.
 * The activity stays subscribed to EventBus from initView until onDestroy, and any UpdateEvent
 * flagged as a user-info update triggers another fetch. Both change actions open a screen only
 * when checkCertified returns true.
 */
package com.px.hfhrsercomp.feature.user.view;

import android.annotation.SuppressLint;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.UpdateEvent;
import com.px.hfhrsercomp.bean.response.UserBean;
import com.px.hfhrsercomp.feature.user.view.pwd.ForgetPasswordActivity;

import app.account.UserInfoPresenter;
import app.account.UserInfoView;
import app.base.UserBaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des:  账号安全页
 */

public class AccountSecurityActivity extends UserBaseActivity<UserInfoPresenter> implements UserInfoView {
    @BindView(R.id.tvAccountId)
    public TextView tvAccountId;

    @BindView(R.id.tvPhone)
    public TextView tvPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public void showUserInfo(UserBean bean) {
        tvAccountId.setText(bean.getAccount());
        tvPhone.setText(bean.getMobilePhone());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // This is paired with the unregister in onDestroy; events reach onUpdateEvent only between
        // the two calls.
        EventBus.getDefault().register(this);
        initTitleBar(R.id.titleBar);
    }

    @Override
    public void loadData() {
        // Uses the cached user when present. Otherwise it fetches the user, and showUserInfo then
        // fills the account and the phone.
        UserBean bean = getUserInfo();
        if (bean == null) {
            presenter.loadUserInfo(true);
        } else {
            tvAccountId.setText(bean.getAccount());
            tvPhone.setText(bean.getMobilePhone());
        }
    }

    // 修改手机号
    @OnClick(R.id.tvChangePhone)
    @SuppressLint("NonConstantResourceId")
    public void onChangePhone() {
        // When checkCertified returns false, nothing opens from this handler.
        if (checkCertified()) {
            openActivity(ChangeMobileActivity.class);
        }
    }

    // 修改登录密码
    @OnClick(R.id.tvModifyPwd)
    @SuppressLint("NonConstantResourceId")
    public void onModifyPwd() {
        if (checkCertified()) {
            // The login password change opens ForgetPasswordActivity.
            openActivity(ForgetPasswordActivity.class);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode delivers the event on the main thread, whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateEvent event) {
        if (event.isUpdateUserInfo()) {
            presenter.loadUserInfo(true);
        }
    }
}
