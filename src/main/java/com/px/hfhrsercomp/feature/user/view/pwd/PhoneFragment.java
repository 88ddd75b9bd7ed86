/*
 * First step of the reset: it checks the typed phone number, asks the presenter to send a code,
 * and when that request succeeds replaces itself with the code step, passing the number on.
 */
package com.px.hfhrsercomp.feature.user.view.pwd;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.fragment.app.FragmentTransaction;

import com.welvarex.card.R;

import app.base.UserBaseFragment;
import app.account.CaptchaPresenter;
import app.account.CaptchaView;
import app.util2.ToastUtils;

public class PhoneFragment extends UserBaseFragment<CaptchaPresenter> implements CaptchaView {

    @BindView(R.id.edt_phone)
    public EditText edtPhone;
    /**
     * Set only after a number passes both checks.
     */
    private String phone;

    @Override
    public CaptchaPresenter createPresenter() {
        return new CaptchaPresenter<>(this);
    }


    /**
     * Runs once the code request succeeds. It pushes the code step onto the back stack so Back
     * returns here, with the number that was checked and sent.
     */
    @Override
    public void onCaptchaVerified(String token) {
        FragmentTransaction fts = getParentFragmentManager().beginTransaction();
        fts.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out);
        fts.addToBackStack(null);
        fts.replace(R.id.container, new VerifyCodeFragment(phone));
        fts.commit();
    }

    @OnClick(R.id.btn_next)
    @SuppressLint("NonConstantResourceId")
    public void onClick() {
        String phone = edtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showCenterResToast(R.string.prompt_phone);
            return;
        }

        // Only the length is checked: exactly 11 characters pass, while 10 or 12 show the error.
        if (phone.length() != 11) {
            ToastUtils.showCenterResToast(R.string.user_phone_error);
            return;
        }

        // Saved before the request, so onCaptchaVerified hands the same number to the next step.
        this.phone = phone;
        presenter.requestCaptcha(context, 1, phone);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pwdphone;
    }


}
