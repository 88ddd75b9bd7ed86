/*
 * Robolectric tests of code and password login, the captcha, password reset, the agreement and
 * privacy links, and logout. Screens are built with Robolectric.buildActivity, and the codes the
 * backend sent are read back from state(). A code login goes from phone number to captcha, then to
 * a PhoneCode step that is filled one digit at a time. Success is judged by the next started
 * activity and by the token and certification flag stored in SpUtils. Rotation tests recreate the
 * controller and check that the later step survives without the phone field. The private helpers
 * type digits, fill the password form and compare the next Intent's class.
 */
package com.px.hfhrsercomp.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.px.hfhrsercomp.AppTest;
import com.px.hfhrsercomp.MainActivity;
import com.px.hfhrsercomp.feature.user.view.AndroidWebViewActivity;
import com.px.hfhrsercomp.feature.user.view.CertifiedActivity;
import com.px.hfhrsercomp.feature.user.view.SettingActivity;
import com.px.hfhrsercomp.feature.user.view.WebViewActivity;
import com.px.hfhrsercomp.feature.user.view.login.LoginActivity;
import com.px.hfhrsercomp.feature.user.view.pwd.ForgetPasswordActivity;
import com.px.hfhrsercomp.widget.PhoneCode;
import com.px.hfhrsercomp.widget.PrivacyDialog;
import com.welvarex.card.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.util2.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    @Test
    public void codeLoginOfACertifiedCompanyLandsOnTheMainScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_phone)).setText("13800000001");
        ((CheckBox) login.findViewById(R.id.cb_service)).setChecked(true);
        // With the number and the agreement set, next raises the captcha. Solving it sends the
        // code and swaps the layout to the code step.
        login.findViewById(R.id.btn_next).performClick();
        solveCaptcha();
        waitFor(() -> login.findViewById(R.id.pc_code) != null);
        // The hint shows only the number's last four digits, 0001.
        assertTrue(texts(login).contains("验证码已发送至 0001"));
        String code = sentCode("13800000001");
        PhoneCode phoneCode = login.findViewById(R.id.pc_code);

        // Three digits are too few, so the length error is toasted at once without calling the
        // backend.
        type(phoneCode, code.substring(0, 3));
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.code_length_error), ShadowToast.getTextOfLatestToast());

        // The fourth digit is the real one plus one, mod 10, so it is wrong but still a digit: 7
        // becomes 8 and 9 becomes 0.
        type(phoneCode, String.valueOf((code.charAt(3) - '0' + 1) % 10));
        click(login, R.id.btn_login);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // Four deletes clear all four boxes before the right code is typed.
        for (int i = 0; i < 4; i++) {
            phoneCode.codeInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
        type(phoneCode, code);
        click(login, R.id.btn_login);
        waitFor(() -> startedNext(login, MainActivity.class));
        // A certified company leaves a non-empty token and is_certified_user true.
        assertTrue(((String) SpUtils.getValue(app, "user_token", "")).length() > 0);
        assertEquals(true, SpUtils.getValue(app, "is_certified_user", false));
    }

    @Test
    public void codeStepStaysAfterRotationAndLogsIn() {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity first = screen.get();
        ((EditText) first.findViewById(R.id.edt_phone)).setText("13800000001");
        ((CheckBox) first.findViewById(R.id.cb_service)).setChecked(true);
        click(first, R.id.btn_next);
        solveCaptcha();
        waitFor(() -> first.findViewById(R.id.pc_code) != null);
        // recreate rotates the screen. The code step is restored, and edt_phone is gone from the
        // layout.
        LoginActivity login = screen.recreate().get();
        assertTrue(texts(login).contains("验证码已发送至 0001"));
        assertNull(login.findViewById(R.id.edt_phone));
        type(login.findViewById(R.id.pc_code), sentCode("13800000001"));
        click(login, R.id.btn_login);
        waitFor(() -> startedNext(login, MainActivity.class));
    }

    @Test
    public void captchaRefreshBringsANewPuzzle() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_phone)).setText("13800000001");
        ((CheckBox) login.findViewById(R.id.cb_service)).setChecked(true);
        click(login, R.id.btn_next);
        // The captcha dialog has loaded once its puzzle carries a token.
        waitFor(() -> puzzle() != null && puzzle().token != null);
        String first = puzzle().token;
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_captcha_refresh).performClick();
        // Refresh has to bring a puzzle with a different token before it is solved.
        waitFor(() -> !first.equals(puzzle().token));
        solveCaptcha();
        waitFor(() -> login.findViewById(R.id.pc_code) != null);
    }

    @Test
    public void phoneStepChecksAgreementThenEmptyThenLength() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView message = login.findViewById(R.id.tv_message);
        // Checks run in order: agreement, then an empty number, then its length. Each one writes
        // to tv_message.
        click(login, R.id.btn_next);
        assertEquals(login.getString(R.string.please_agree_protocol), message.getText().toString());
        ((CheckBox) login.findViewById(R.id.cb_service)).setChecked(true);
        click(login, R.id.btn_next);
        assertEquals(login.getString(R.string.phone_empty), message.getText().toString());
        ((EditText) login.findViewById(R.id.edt_phone)).setText("1380000");
        click(login, R.id.btn_next);
        assertEquals(login.getString(R.string.phone_length_error), message.getText().toString());
        // No captcha dialog opens while any check fails.
        assertTrue(ShadowDialog.getLatestDialog() == null);
    }

    @Test
    public void passwordLoginOfAnUncertifiedCompanyLandsOnCertification() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The password mode reports the empty number as a toast, not in tv_message.
        click(login, R.id.tv_pwd_login);
        click(login, R.id.btn_next);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(login.getString(R.string.phone_empty)));

        passwordLogin(login, "13800000002", "wrong123");
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        passwordLogin(login, "13800000002", "abc12345");
        // The right password of the uncertified 13800000002 lands on certification and stores
        // is_certified_user false.
        waitFor(() -> startedNext(login, CertifiedActivity.class));
        assertEquals(false, SpUtils.getValue(app, "is_certified_user", true));
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        ActivityController<ForgetPasswordActivity> screen = Robolectric.buildActivity(ForgetPasswordActivity.class).setup();
        ForgetPasswordActivity first = screen.get();
        ((EditText) first.findViewById(R.id.edt_phone)).setText("13800000001");
        click(first, R.id.btn_next);
        solveCaptcha();
        // the number edited while its code is being sent
        ((EditText) first.findViewById(R.id.edt_phone)).setText("138");
        // Waits for the code step that the first, unedited number started.
        waitFor(() -> first.findViewById(R.id.phone_code) != null);
        // rotated on the code step and on the new-password step
        ForgetPasswordActivity codeStep = screen.recreate().get();
        // The hint still ends in 0001, so the code went to the number read before the edit.
        assertTrue(texts(codeStep).contains("验证码已发送至尾号为0001的手机"));
        assertNull(codeStep.findViewById(R.id.edt_phone));
        type(codeStep.findViewById(R.id.phone_code), sentCode("13800000001"));
        // A right code moves the screen on to the new-password step.
        click(codeStep, R.id.btn_next);
        waitFor(() -> codeStep.findViewById(R.id.edt_pwd) != null);
        ForgetPasswordActivity forget = screen.recreate().get();

        ((EditText) forget.findViewById(R.id.edt_pwd)).setText("short");
        // A too-short password is refused with the password_hint toast.
        click(forget, R.id.btn_next);
        assertEquals(forget.getString(R.string.password_hint), ShadowToast.getTextOfLatestToast());
        ((EditText) forget.findViewById(R.id.edt_pwd)).setText("newpass123");
        click(forget, R.id.btn_next);
        waitFor(() -> "重置成功".equals(ShadowToast.getTextOfLatestToast()));
        // The looper runs 600 ms further, so the screen's delayed finish after the success toast
        // has taken place.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(forget.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_pwd_login);
        // The old password 123456 is refused now, and only the new one logs in.
        passwordLogin(login, "13800000001", "123456");
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        passwordLogin(login, "13800000001", "newpass123");
        waitFor(() -> startedNext(login, MainActivity.class));
    }

    @Test
    public void agreementLinkOpensItsPage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        CheckBox agreement = login.findViewById(R.id.cb_service);
        Spanned text = (Spanned) agreement.getText();
        // The first clickable span in the agreement text opens WebViewActivity with the register
        // agreement.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(agreement);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertTrue(texts(page).contains(login.getString(R.string.register_agreement)));
    }

    @Test
    public void privacyPopupLinkOpensItsPage() {
        // The consent popup as the main screen shows it.
        Activity main = Robolectric.buildActivity(LoginActivity.class).setup().get();
        new XPopup.Builder(main).asCustom(new PrivacyDialog(main, () -> { })).show();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // Span 1 in the popup's text opens AndroidWebViewActivity with the privacy agreement.
        text.getSpans(0, text.length(), ClickableSpan.class)[1].onClick(content);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AndroidWebViewActivity.class.getName(), intent.getComponent().getClassName());
        AndroidWebViewActivity page = Robolectric.buildActivity(AndroidWebViewActivity.class, intent).setup().get();
        assertTrue(texts(page).contains(main.getString(R.string.plain_privacy_agreement)));
    }

    @Test
    public void logoutClearsTheLoginAndOpensLogin() {
        loginAs("u1");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.exitUser);
        Dialog confirm = ShadowDialog.getLatestDialog();
        TextView ok = null;
        // The confirm button is found by its text among the dialog's touchables. The last match
        // wins, and if none matches, ok stays null.
        for (android.view.View v : confirm.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && setting.getString(R.string.text_confirm).equals(((TextView) v).getText().toString())) {
                ok = (TextView) v;
            }
        }
        ok.performClick();
        // Idling the looper lets the logout finish before the token and the next screen are
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals("", SpUtils.getValue(app, "user_token", ""));
        assertTrue(startedNext(setting, LoginActivity.class));
    }

    private String sentCode(String phone) {
        // The code the backend stored for this phone, under login.smsCodes.
        return state().getJSONObject("login").getJSONObject("smsCodes").getJSONObject(phone).getString("code");
    }

    private static void type(PhoneCode phoneCode, String digits) {
        // Each digit is set as the input's whole text, one call per character, as separate key
        // presses would arrive.
        for (char c : digits.toCharArray()) {
            phoneCode.codeInput.setText(String.valueOf(c));
        }
    }

    private static void passwordLogin(Activity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edt_pwd)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_service)).setChecked(true);
        click(login, R.id.btn_next);
    }

    private static boolean startedNext(Activity from, Class<?> to) {
        // Peeking leaves the Intent queued, so a later check or getNextStartedActivity still sees
        // it.
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next != null && to.getName().equals(next.getComponent().getClassName());
    }
}
