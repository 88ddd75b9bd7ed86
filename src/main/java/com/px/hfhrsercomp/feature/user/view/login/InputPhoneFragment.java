/*
 * Checks the agreement box and the typed number, asks the presenter for a code, and when the
 * request is confirmed pushes InputVerifyFragment with that number. The number is written to the
 * phone field only after the checks pass, and onCaptchaVerified reads it back, so the click must
 * come before the callback. A second link swaps in the password login step. Both moves go through
 * replaceFragment and can be undone with Back.
 */
package com.px.hfhrsercomp.feature.user.view.login;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvarex.card.R;

import app.account.CaptchaPresenter;
import app.account.CaptchaView;
import app.base.UserBaseFragment;

/**
 * First login step: it takes the phone number and asks for a code. It works only inside
 * LoginActivity, because initView casts the host activity to it.
 */
public class InputPhoneFragment extends UserBaseFragment<CaptchaPresenter> implements CaptchaView {
    @BindView(R.id.cb_service)
    public CheckBox cbService;
    @BindView(R.id.tv_message)
    public TextView tvMessage;
    @BindView(R.id.edt_phone)
    public EditText edtPhone;
    /**
     * Holds the last number that passed the checks in onClick, and it is null until then.
     */
    private String phone;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_input_phone;
    }

    @Override
    public void showError(int code, String msg) {
        // Errors from the presenter land in the same message line that the local checks use.
        tvMessage.setText(msg);
    }

    @Override
    public void initView() {
        ((LoginActivity) getActivity()).hideBackButton();
        ((LoginActivity) getActivity()).setupAgreementLinks(cbService);
    }

    @Override
    public CaptchaPresenter createPresenter() {
        return new CaptchaPresenter<>(this);
    }

    @Override
    public void onCaptchaVerified(String s) {
        // The number is the one the click checked and sent the request for.
        InputVerifyFragment fragment = new InputVerifyFragment(phone);
        replaceFragment(fragment);
    }

    public final void replaceFragment(Fragment fragment) {

        // The parent manager is the one that holds this step, so the new step replaces this one in
        // the activity's container rather than nesting inside it.
        FragmentManager manager = getParentFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out,
                R.anim.slide_left_in, R.anim.slide_right_out);
        // The back stack entry lets LoginActivity's onBackPressed pop back to this step. The four
        // animations are, in order, enter, exit, pop-enter and pop-exit.
        transaction.addToBackStack(null);
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    @OnClick({R.id.btn_next, R.id.tv_pwd_login})
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                String phone = edtPhone.getText().toString();
                // The checks run in order and stop at the first failure: agreement, then empty,
                // then length. For example, "12345" with the box checked fails only on length,
                // because 5 is not 11.
                if (!cbService.isChecked()) {
                    tvMessage.setText(R.string.please_agree_protocol);
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    tvMessage.setText(R.string.phone_empty);
                    return;
                }
                // Only the character count is checked here, so any 11 characters pass.
                if (phone.length() != 11) {
                    tvMessage.setText(R.string.phone_length_error);
                    return;
                }

                // The number is stored before the request because onCaptchaVerified builds the
                // next step from this field.
                this.phone = phone;
                presenter.requestCaptcha(context, 1, phone);
                break;
            case R.id.tv_pwd_login:
                replaceFragment(new PhonePwdFragment());
                break;
        }
    }
}
