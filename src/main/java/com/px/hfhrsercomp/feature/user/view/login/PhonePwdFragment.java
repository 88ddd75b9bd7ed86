/*
 * Logs in with a number and a password. The next button runs the annotation-driven Validator over
 * the fields. On success the agreement box is checked and the presenter receives the number and
 * password, and on failure the first error is shown. The eye box toggles password masking, and a
 * successful login is handed to LoginActivity, as in the code step.
 */
package com.px.hfhrsercomp.feature.user.view.login;

import android.annotation.SuppressLint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvarex.card.R;
import com.px.hfhrsercomp.feature.user.view.pwd.ForgetPasswordActivity;

import app.base.UserBaseFragment;
import app.account.PasswordLoginView;
import app.account.PasswordLoginPresenter;
import app.util2.ToastUtils;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

public class PhonePwdFragment extends UserBaseFragment<PasswordLoginPresenter> implements PasswordLoginView, Validator.ValidationListener {

    @BindView(R.id.cb_service)
    public CheckBox cbService;

    /**
     * Validator reads these annotations: the number must be non-empty and exactly 11 characters
     * long, and each rule has its own message.
     */
    @BindView(R.id.edt_phone)
    @Length(min = 11, max = 11, messageResId = R.string.phone_length_error)
    @NotEmpty(messageResId = R.string.phone_empty)
    public EditText edtPhone;

    @BindView(R.id.edt_pwd)
    @NotEmpty(messageResId = R.string.password_empty)
    public EditText edtPwd;

    @BindView(R.id.cb_pwd_eye)
    public CheckBox cbPwdEye;

    /**
     * This is created in initView, so it exists only once the view has been set up.
     */
    public Validator verifier;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phone_pwd;
    }

    @Override
    public PasswordLoginPresenter createPresenter() {
        return new PasswordLoginPresenter(this);
    }

    @Override
    public void initView() {
        verifier = new Validator(this);
        // With this fragment as the listener, validate() calls back either onValidationSucceeded
        // or onValidationFailed.
        verifier.setValidationListener(this);

        ((LoginActivity) getActivity()).showBackButton();
        ((LoginActivity) getActivity()).setupAgreementLinks(cbService);


        // A checked box shows the password as plain text, and an unchecked box masks it.
        cbPwdEye.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setPasswordVisible(isChecked, edtPwd);
        });
    }

    public final void setPasswordVisible(boolean visible, EditText editText) {
        editText.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance() :
                PasswordTransformationMethod.getInstance());
        // The cursor is put back at the end after the switch. With 8 characters it goes to
        // position 8.
        editText.setSelection(editText.getText().length());
    }

    @Override
    public void onLoginSuccess(String json) {
        ((LoginActivity) getActivity()).onLoginSuccess(json);
    }

    @Override
    public void onValidationSucceeded() {
        // The agreement box is checked only after the fields pass, so field errors are reported
        // first.
        if (!cbService.isChecked()) {
            ToastUtils.showCenterToast(getString(R.string.please_agree_protocol));
            return;
        }

        String phone = edtPhone.getText().toString();
        String pwd = edtPwd.getText().toString();
        presenter.loginByPassword(phone, pwd);
    }

    @OnClick({R.id.iv_help, R.id.btn_next, R.id.tv_back, R.id.tv_forget_pwd})
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_help:

                break;
            case R.id.btn_next:
                verifier.validate();
                break;
            case R.id.tv_back:
                // This goes through LoginActivity's onBackPressed, which pops this step off the
                // back stack.
                getActivity().onBackPressed();
                break;
            case R.id.tv_forget_pwd:
                openActivity(ForgetPasswordActivity.class);
                break;
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only the first field's messages are shown, so the list must not be empty.
        ToastUtils.showCenterToast(errors.get(0).getCollatedErrorMessage(context));
    }
}
