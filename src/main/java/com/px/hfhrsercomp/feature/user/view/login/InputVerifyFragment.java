/*
 * Shows where the code was sent and starts the resend countdown. On login it passes the number and
 * code to the presenter and hands a successful result to LoginActivity. The resend link asks for a
 * new code, and the countdown restarts when that request is confirmed.
 */
package com.px.hfhrsercomp.feature.user.view.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvarex.card.R;
import com.px.hfhrsercomp.widget.PhoneCode;

import app.account.VerifyCodePresenter;
import app.account.VerifyCodeView;
import app.base.UserBaseFragment;
import app.misc.ResendCodeTimer;
import app.util2.ToastUtils;

/**
 * Second step: the user enters the code sent to phone. The number comes in through the constructor,
 * kept in the arguments so that the step recreated by the system has it too, and never changes.
 */
public class InputVerifyFragment extends UserBaseFragment<VerifyCodePresenter> implements VerifyCodeView {

    @BindView(R.id.tv_message)
    public TextView tvMessage;

    @BindView(R.id.pc_code)
    public PhoneCode phoneCode;

    @BindView(R.id.tv_send_code)
    public TextView tvSendCode;

    /**
     * This field is filled only in initView from the arguments, so it is null before then.
     */
    public String phone;

    /**
     * The system uses the empty constructor when it recreates the fragment, and it restores the
     * saved arguments along with it.
     */
    public InputVerifyFragment() {
    }

    public InputVerifyFragment(String phone) {
        Bundle args = new Bundle();
        args.putString("phone", phone);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_input_verify;
    }

    @Override
    public VerifyCodePresenter createPresenter() {
        return new VerifyCodePresenter(this);
    }

    @Override
    public void initView() {
        ((LoginActivity) getActivity()).showBackButton();
        // requireArguments throws if no bundle was set, for example if the empty constructor is
        // called directly.
        phone = requireArguments().getString("phone");

        String format = getString(R.string.verify_code_sent_format);
        // Only the last four characters are shown, so phone must hold at least four or substring
        // throws. For an 11-digit number this is substring(7).
        tvMessage.setText(String.format(format, phone.substring(phone.length() - 4)));

        new ResendCodeTimer(tvSendCode).start();
    }

    @Override
    public void onLoginSuccess(String jsonResponse) {
        ((LoginActivity) getActivity()).onLoginSuccess(jsonResponse);
    }

    @Override
    public void onCaptchaVerified(String captchaVerifyParam) {
        // The countdown restarts only once the new code request is confirmed, not on the click
        // itself.
        new ResendCodeTimer(tvSendCode).start();
    }

    @OnClick({R.id.btn_login, R.id.tv_send_code})
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.btn_login:
                String code = phoneCode.getPhoneCode();
                // Exactly four characters are accepted, and a null or empty code also fails this
                // check.
                if (TextUtils.isEmpty(code) || code.length() != 4) {
                    ToastUtils.showCenterResToast(R.string.code_length_error);
                    return;
                }
                presenter.loginByCode(phone, code);
                break;
            case R.id.tv_send_code:
                presenter.requestCaptcha(context, 1, phone);
                break;
        }
    }
}
