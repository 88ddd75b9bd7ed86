/*
 * Middle step of the reset: it shows which number the code went to and starts a resend countdown
 * on open and after each successful resend. Once a four-character code is entered, it pushes the
 * new-password step with phone and code. The code is not sent to the server here; it goes on to
 * the last step, which passes it to the presenter with the new password.
 */
package com.px.hfhrsercomp.feature.user.view.pwd;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.fragment.app.FragmentTransaction;

import com.welvarex.card.R;
import com.px.hfhrsercomp.widget.PhoneCode;

import app.misc.ResendCodeTimer;
import app.base.UserBaseFragment;
import app.account.CaptchaPresenter;
import app.account.CaptchaView;
import app.util2.ToastUtils;

public class VerifyCodeFragment extends UserBaseFragment<CaptchaPresenter> implements CaptchaView {

    @BindView(R.id.tv_message)
    public TextView tvMessage;
    @BindView(R.id.phone_code)
    public PhoneCode phoneCode;
    @BindView(R.id.tv_sendCode)
    public TextView tvSendCode;
    public String phone;

    public VerifyCodeFragment() {
    }

    // The phone is kept in the arguments, so that the step recreated by the system has it too.
    public VerifyCodeFragment(String phone){
        Bundle args = new Bundle();
        args.putString("phone", phone);
        setArguments(args);
    }

    @Override
    public CaptchaPresenter createPresenter() {
        return new CaptchaPresenter<>(this);
    }

    @Override
    public void onCaptchaVerified(String token) {
        // Reached after a tap on the resend label succeeds; the countdown starts again on that
        // label.
        new ResendCodeTimer(tvSendCode).start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_verifycode;
    }

    @OnClick(R.id.tv_sendCode)
    @SuppressLint("NonConstantResourceId")
    public void sendVerifyCode() {
        presenter.requestCaptcha(context, 1, phone);
    }

    @OnClick(R.id.btn_next)
    @SuppressLint("NonConstantResourceId")
    public void onPwdNext() {
        String code = phoneCode.getPhoneCode();
        // Exactly four characters are required: an empty field, or 3 or 5 characters, show the
        // hint.
        if (TextUtils.isEmpty(code) || code.length() != 4) {
            ToastUtils.showCenterResToast(R.string.dialog_verifycode_hint);
            return;
        }
        FragmentTransaction fts = getParentFragmentManager().beginTransaction();
        // Enter and exit animations for the push, and the reverse pair used when Back pops back to
        // this step.
        fts.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out);
        fts.addToBackStack(null);
        fts.replace(R.id.container, new NewPwdFragment(phone,code));
        fts.commit();
    }
    @Override
    public void initView() {
        phone = requireArguments().getString("phone");
        // The number arrives already checked as 11 characters, so taking the last four is in
        // range; for 12345678901 the message gets 8901.
        String hintMsg=getString(R.string.dialog_sendcode_msg);
        // show only the last four digits of the phone number
        tvMessage.setText(String.format(hintMsg,phone.substring(phone.length() - 4)));
        //一打开界面就开始倒计时
        new ResendCodeTimer(tvSendCode).start();
    }

}
