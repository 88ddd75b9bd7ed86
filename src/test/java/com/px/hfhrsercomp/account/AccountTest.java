/*
 * Robolectric tests of the signed-in account screens: profile and avatar, account security and
 * phone change, company switching, messages, feedback, settings, the operation guide and app
 * updates. Each test logs a seeded user in, then opens a screen directly or clicks through from
 * the main screen. It checks shown texts, toasts, started intents, values kept with SpUtils and
 * the backend state read back as JSON. Replies from the backend come off the main thread, so
 * checks on them poll with waitFor.
 */
package com.px.hfhrsercomp.account;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.px.hfhrsercomp.AppTest;
import com.px.hfhrsercomp.MainActivity;
import com.px.hfhrsercomp.feature.sybx.view.FilePreviewActivity;
import com.px.hfhrsercomp.feature.user.view.AboutActivity;
import com.px.hfhrsercomp.feature.user.view.AccountSecurityActivity;
import com.px.hfhrsercomp.feature.user.view.ChangeAccountActivity;
import com.px.hfhrsercomp.feature.user.view.ChangeMobileActivity;
import com.px.hfhrsercomp.feature.user.view.CompanyInfoActivity;
import com.px.hfhrsercomp.feature.user.view.FeedbackActivity;
import com.px.hfhrsercomp.feature.user.view.MessageActivity;
import com.px.hfhrsercomp.feature.user.view.SettingActivity;
import com.px.hfhrsercomp.feature.user.view.UserInfoActivity;
import com.welvarex.card.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util2.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

    @Test
    public void meTabShowsTheProfileFromTheServer() {
        loginAs("u1");
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.rbMe).performClick();
        // The role text appears only once the profile reply has arrived, so the name and the
        // stored user_info, which must include the phone number, are checked after it.
        waitFor(() -> texts(main).contains("企业管理员"));
        assertTrue(texts(main).contains("张经理"));
        assertTrue(((String) SpUtils.getValue(app, "user_info", "")).contains("13800000001"));
    }

    /** A new avatar picked on the info screen, opened from the Me tab, shows on the tab and on the screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewAvatarShowsOnTheMeTabAndTheInfoScreen() throws Exception {
        loginAs("u1");
        // Marks the user as certified; without this the info screen stops at an authentication
        // dialog before the picker, as the uncertified test below shows.
        SpUtils.putValue(app, "is_certified_user", true);
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.rbMe).performClick();
        waitFor(() -> texts(main).contains("张经理"));
        click(main, R.id.ivHeadImg);
        UserInfoActivity info = next(main, UserInfoActivity.class);
        assertTrue(texts(info).containsAll(List.of("张经理", "男", "310101********1234", "上海市浦东新区")));

        click(info, R.id.ivHead);
        // The picker's intent is kept so that its result can be handed back as if a picture had
        // been chosen.
        Intent picker = shadowOf(info).getNextStartedActivity();
        File image = new File(app.getCacheDir(), "head.png");
        // An 8x8 bitmap filled red and written as PNG, so that after loading, pixel 0,0 of either
        // view tells whether the new picture is shown.
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(image)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        // The compress path is the only path set on the media item, so the screen has to read the
        // picture from there.
        media.setCompressPath(image.getPath());
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        waitFor(() -> info.getString(R.string.head_img_updated).equals(ShadowToast.getTextOfLatestToast()));
        // The Me tab's avatar must change while the info screen is still open on top of it.
        waitFor(() -> showsRed(main.findViewById(R.id.ivHeadImg)));
        // Finishing this screen and opening a new one checks that a freshly created info screen
        // also loads the new avatar, not only the instance that picked it.
        info.finish();
        click(main, R.id.ivHeadImg);
        UserInfoActivity again = next(main, UserInfoActivity.class);
        waitFor(() -> showsRed(again.ivHead));
    }

    private static boolean showsRed(ImageView view) {
        // Any other drawable type, such as a placeholder, counts as not red; reading real pixels
        // from the source bitmap needs the native graphics mode this test runs in.
        Drawable d = view.getDrawable();
        return d instanceof RoundedDrawable && ((RoundedDrawable) d).getSourceBitmap().getPixel(0, 0) == Color.RED;
    }

    @Test
    public void uncertifiedUserIsStoppedBeforeAvatarPhoneAndPassword() {
        loginAs("u1");
        UserInfoActivity info = open(UserInfoActivity.class);
        click(info, R.id.ivHead);
        // With no certification stored, the avatar tap shows a dialog carrying msg_auth instead of
        // starting the picker.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(info.getString(R.string.msg_auth)));
        assertNull(shadowOf(info).getNextStartedActivity());

        AccountSecurityActivity security = open(AccountSecurityActivity.class);
        click(security, R.id.tvChangePhone);
        // One check follows both taps, so neither of them may have started a screen.
        click(security, R.id.tvModifyPwd);
        assertNull(shadowOf(security).getNextStartedActivity());
    }

    @Test
    public void accountSecurityLoadsThePhoneWhenNothingIsStored() {
        loginAs("u1");
        AccountSecurityActivity security = open(AccountSecurityActivity.class);
        // Nothing of the phone is stored at this point, so the number must come from a request the
        // screen makes itself.
        waitFor(() -> texts(security).contains("13800000001"));
    }

    @Test
    public void changeMobileChecksPhoneAndCodeThenBindsTheNewNumber() {
        loginAs("u1");
        ChangeMobileActivity change = open(ChangeMobileActivity.class);
        EditText phone = change.findViewById(R.id.edtPhone);
        EditText code = change.findViewById(R.id.edtCode);
        // Seven digits is not a valid mobile number, so no code is requested and the phone toast
        // shows.
        phone.setText("1390000");
        click(change, R.id.tvGetCode);
        assertEquals(change.getString(R.string.txt_input_right_phone), ShadowToast.getTextOfLatestToast());
        phone.setText("13900000009");
        // A valid 11-digit number with an empty code field is refused before any request.
        click(change, R.id.submit);
        assertEquals(change.getString(R.string.txt_input_code), ShadowToast.getTextOfLatestToast());

        click(change, R.id.tvGetCode);
        solveCaptcha();
        TextView getCode = change.findViewById(R.id.tvGetCode);
        // The resend label shows once the code was sent and the countdown started.
        waitFor(() -> getCode.getText().toString().startsWith("重新发送"));
        // The code is read from backend state under login.smsCodes, keyed by the phone, so the
        // test never depends on which code was generated.
        String sent = state().getJSONObject("login").getJSONObject("smsCodes").getJSONObject("13900000009").getString("code");
        // Picks a code sure to differ from the sent one: 1111 if the sent code is 0000, 0000
        // otherwise.
        code.setText(sent.equals("0000") ? "1111" : "0000");
        click(change, R.id.submit);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        code.setText(sent);
        click(change, R.id.submit);
        waitFor(() -> change.getString(R.string.modify_success).equals(ShadowToast.getTextOfLatestToast()));
        // The seeded user is the first element of users, where the newly bound number must be
        // stored.
        assertEquals("13900000009", state().getJSONArray("users").getJSONObject(0).getString("mobilePhone"));
    }

    @Test
    public void switchingCompanyChangesWhatTheTokenSees() {
        loginAs("u1");
        CompanyInfoActivity before = open(CompanyInfoActivity.class);
        waitFor(() -> texts(before).contains("汇丰人力示范企业有限公司"));

        ChangeAccountActivity accounts = open(ChangeAccountActivity.class);
        RecyclerView list = accounts.findViewById(R.id.recyclerView);
        // Two rows, one per company of the user; the second row's mark is hidden since it is not
        // the current company.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertFalse(list.getChildAt(1).findViewById(R.id.ivSign).getVisibility() == android.view.View.VISIBLE);
        list.getChildAt(1).performClick();
        waitFor(() -> "切换成功".equals(ShadowToast.getTextOfLatestToast()));

        // A new instance fetches the company again, now under the switched token, and must show
        // the other company's name.
        CompanyInfoActivity after = open(CompanyInfoActivity.class);
        waitFor(() -> texts(after).contains("汇丰物流科技有限公司"));
    }

    @Test
    public void messagesOfTheCurrentCompanyInOnePage() {
        loginAs("u1");
        MessageActivity messages = open(MessageActivity.class);
        // Waits for one message title, then reads the texts once; exactly three messages come back
        // and the title asserted absent is not among them.
        waitFor(() -> texts(messages).contains("结算单已支付"));
        List<String> shown = texts(messages);
        assertTrue(shown.toString(), shown.containsAll(List.of("任务待确认", "系统通知")));
        assertFalse(shown.contains("请完成企业认证"));
        assertEquals(3, messages.adapter.getData().size());
    }

    @Test
    public void aPageThatFailedToLoadComesOnTheNextPullUp() {
        loginAs("u1");
        // Adds 20 copies of m1 to the 3 seeded messages, 23 in all: the first page stops at 20,
        // the failed load-more must not lose the last 3, and the next pull brings the list to 23.
        backend().apply("copy account messages m1 20");
        MessageActivity messages = open(MessageActivity.class);
        waitFor(() -> messages.adapter.getData().size() == 20);
        loadMoreFailsThenAgain(messages.refreshLayout);
        waitFor(() -> messages.adapter.getData().size() == 23);
    }

    @Test
    public void feedbackNeedsContentAndIsStored() {
        loginAs("u1");
        FeedbackActivity feedback = open(FeedbackActivity.class);
        click(feedback, R.id.btnSubmit);
        // An empty content only toasts and sends nothing.
        assertEquals(feedback.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.edtContent)).setText("希望增加批量导出");
        click(feedback, R.id.btnSubmit);
        waitFor(() -> feedback.getString(R.string.feedback_success).equals(ShadowToast.getTextOfLatestToast()));
        // The feedback lands as the first element of account.feedbacks in backend state.
        assertEquals("希望增加批量导出", state().getJSONObject("account").getJSONArray("feedbacks").getJSONObject(0).getString("content"));
    }

    @Test
    public void settingsAndAboutShowTheVersion() {
        loginAs("u1");
        SettingActivity setting = open(SettingActivity.class);
        assertTrue(texts(setting).contains("V1.0.0"));
        click(setting, R.id.aboutUs);
        // About is started from the intent the click produced, so it gets whatever extras Settings
        // put in it.
        Intent about = shadowOf(setting).getNextStartedActivity();
        AboutActivity page = start(AboutActivity.class, about);
        // About shows the app name followed by the version in parentheses, e.g. name(V1.0.0).
        assertTrue(texts(page).contains(page.getString(R.string.app_name) + "(V1.0.0)"));
    }

    @Test
    public void operationGuideIsDownloadedForPreview() {
        loginAs("u1");
        // Write permission is granted first so the download is not held up by a permission
        // request.
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.rbMe).performClick();
        click(main, R.id.tvOperation);
        Intent preview = shadowOf(main).getNextStartedActivity();
        FilePreviewActivity page = start(FilePreviewActivity.class, preview);
        File guide = new File(page.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "操作指南.pdf");
        // guide.length() is read on every poll, so the wait ends only when the shown size matches
        // the file's size on disk, e.g. a 2048-byte file shows "2048 B".
        waitFor(() -> texts(page).contains("操作指南.pdf\n" + guide.length() + " B"));
        assertTrue(guide.length() > 100);
    }

    @Test
    public void newerServerVersionIsOfferedAndDownloaded() {
        loginAs("u1");
        SpUtils.putValue(app, "privacy_agreed", true);
        // Version code 0 makes whatever version the backend reports count as newer.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        MainActivity main = open(MainActivity.class);
        waitFor(() -> dialogWith("发现新版本") != null);
        Dialog update = dialogWith("发现新版本");
        // By the time the update dialog shows, the main screen has also stored the certification
        // flag from the profile.
        assertEquals(true, SpUtils.getValue(app, "is_certified_user", false));
        TextView progress = update.findViewById(R.id.upProgress);
        progress.performClick();
        // The end of the download is the progress text at 100% with the button enabled again.
        waitFor(() -> "100%".equals(progress.getText().toString()) && progress.isEnabled());
        assertTrue(new File(main.getCacheDir(), "download/app-release.apk").length() > 0);
    }

    private <T extends Activity> T open(Class<T> type) {
        // A null intent leaves start to build the screen without extras.
        return start(type, null);
    }

    private static Dialog dialogWith(String text) {
        // Returns the first dialog still showing whose texts include the text, or null, so waitFor
        // can poll on it.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) {
                return d;
            }
        }
        return null;
    }
}
