/*
 * Last step of the password reset: it reads the phone and code passed on by the code step, lets a
 * checkbox toggle whether the password is visible, checks the new password's length and hands all
 * three to the presenter. On success it shows a toast and closes the host activity half a second
 * later.
 */
package com.px.hfhrsercomp.feature.user.view.pwd;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvarex.card.R;

import app.base.UserBaseFragment;
import app.account.ResetPwdPresenter;
import app.account.ResetPwdView;
import app.util2.ToastUtils;

public class NewPwdFragment extends UserBaseFragment<ResetPwdPresenter> implements ResetPwdView {

    @BindView(R.id.cb_pwd_eye)
    public CheckBox cbPwdEye;
    @BindView(R.id.edt_pwd)
    public EditText edtPwd;
    public String phone;
    public String verifyCode;

    /**
     * The system recreates the step through this empty constructor; the values then come from the
     * saved arguments.
     */
    public NewPwdFragment() {
    }

    // Both are kept in the arguments, so that the step recreated by the system has them too.
    public NewPwdFragment(String phone, String verifyCode){
        Bundle args = new Bundle();
        args.putString("phone", phone);
        args.putString("verifyCode", verifyCode);
        setArguments(args);
    }
    @Override
    public ResetPwdPresenter createPresenter() {
        return new ResetPwdPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_pwd;
    }

    @Override
    public void initView() {
        // Read here rather than kept from the constructor, so a new and a recreated instance both
        // take them from the arguments; requireArguments throws if none were set.
        phone = requireArguments().getString("phone");
        verifyCode = requireArguments().getString("verifyCode");
        cbPwdEye.setOnCheckedChangeListener((compoundButton, isChecked) -> onPasswordVisibilityChanged(compoundButton, isChecked));
    }

    private void onPasswordVisibilityChanged(CompoundButton compoundButton, boolean isChecked) {
        setPasswordVisible(isChecked, edtPwd);
    }

    public final void setPasswordVisible(boolean visible, EditText editText) {
        editText.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Puts the cursor after the last character, so typing goes on at the end after a toggle.
        editText.setSelection(editText.getText().length());
    }

    @Override
    public void onPasswordReset(String msg) {
        ToastUtils.showCenterToast("重置成功");
        // The screen closes 500 ms after the toast; posting through the view runs the close on the
        // UI thread.
        edtPwd.postDelayed(() -> finishActivity(), 500L);
    }

    // Back within the delay has already taken this step off its activity; then there is none to
    // close.
    private void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @OnClick(R.id.btn_next)
    @SuppressLint("NonConstantResourceId")
    public void onClick() {
        // Surrounding spaces are trimmed first, so a value of only spaces counts as empty.
        String pwd = edtPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showCenterResToast(R.string.hint_password);
            return;
        }

        // Allowed length is 8 to 20 characters inclusive: 7 or 21 show the hint, while 8 and 20
        // pass.
        if (pwd.length() < 8 || pwd.length() > 20) {
            ToastUtils.showCenterToast(getString(R.string.password_hint));
            return;
        }

        presenter.resetPassword(phone,pwd,verifyCode);
    }
}
