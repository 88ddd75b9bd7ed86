/*
 * Changes the account's phone number in two steps that share one phone field: first a request for
 * an SMS code, then a submit of the number with the code. Both buttons go through onClick, and
 * both steps check the number the same way. The presenter's callbacks start the resend timer after
 * the code request and close the page on success.
 */
package com.px.hfhrsercomp.feature.user.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.UpdateEvent;

import app.account.CodeLoginPresenter;
import app.account.LoginView;
import app.base.UserBaseActivity;
import app.misc.ResendCodeTimer;
import app.util2.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class ChangeMobileActivity extends UserBaseActivity<CodeLoginPresenter> implements LoginView {

    @BindView(R.id.edtPhone)
    public EditText edtPhone;

    @BindView(R.id.edtCode)
    public EditText edtCode;

    @BindView(R.id.tvGetCode)
    public TextView tvGetCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_mobile;
    }

    @Override
    public void initView() {
        initTitleBar(R.id.titleBar);
    }

    @OnClick({R.id.tvGetCode, R.id.submit})
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                submitPhoneChange();
                break;
            case R.id.tvGetCode:
                sendVerificationCode();
                break;
        }
    }

    public void sendVerificationCode() {
        final String phone = edtPhone.getText().toString().trim();
        // Only the length is checked. After the outer spaces are trimmed the text must be exactly
        // 11 characters, so "123 4567 8901", which has inner spaces and 13 characters, is
        // rejected.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showToastRes(R.string.txt_input_right_phone);
            return;
        }
        // 发送验证码请求
        presenter.requestCaptcha(context, 1, phone);
    }

    public void submitPhoneChange() {
        final String phone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showToastRes(R.string.txt_input_right_phone);
            return;
        }
        final String smsCode = edtCode.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showToastRes(R.string.txt_input_code);
            return;
        }
        // 提交新手机号和验证码
        presenter.changePhone(phone, smsCode);
    }

    @Override
    public void onCaptchaVerified(String token) {
        // The timer starts only here, after the code request is acknowledged, so a number rejected
        // by the local check leaves the button usable.
        new ResendCodeTimer(tvGetCode).start();
    }

    @Override
    public void onLoginSuccess(String msg) {
        ToastUtils.showCenterResToast(R.string.modify_success);

        // 更新用户信息
        EventBus.getDefault().post(new UpdateEvent().updateUserInfo());
        // Finishing is posted 500 ms later on tvGetCode's message queue rather than done at once.
        tvGetCode.postDelayed(this::finish, 500);
    }

    @Override
    public CodeLoginPresenter createPresenter() {
        return new CodeLoginPresenter(this);
    }

}
