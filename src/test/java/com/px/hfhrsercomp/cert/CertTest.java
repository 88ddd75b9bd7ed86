/*
 * Robolectric tests of identity certification and of the bundled card-scanning screens, run
 * without a camera. Each test queues PNG pictures in static fields of the scan screens, taps a
 * button, runs the screen started for a result and hands its result back to the caller. The
 * pictures are built here with ZXing and AWT: a card carries its fields as JSON in a QR code,
 * blurred() averages that code away, and png() is noise with PNG text chunks, used as the face
 * picture for the liveness check. Backend state read back as JSON shows what certification stored,
 * and await advances the main looper's clock while it polls.
 */
package com.px.hfhrsercomp.cert;

import android.app.Activity;
import android.content.Intent;
import android.Manifest;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.welvarex.bankcard.LFBankCard;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.px.hfhrsercomp.AppTest;
import com.px.hfhrsercomp.MainActivity;
import com.px.hfhrsercomp.bean.request.CertifiedRequest;
import com.px.hfhrsercomp.bean.response.OssKeyBean;
import com.px.hfhrsercomp.bean.response.OssPushBean;
import com.px.hfhrsercomp.feature.user.view.CertifiedActivity;
import com.px.hfhrsercomp.feature.user.view.CertifiedResultActivity;
import com.px.hfhrsercomp.feature.user.view.IdentifyResultActivity;
import com.welvarex.bankcard.BankCardActivity;
import com.welvarex.card.CardActivity;
import com.welvarex.card.ConfirmPictureActivity;
import com.welvarex.card.HelpActivity;
import com.welvarex.card.R;
import com.welvarex.idcard.IDCardActivity;
import com.welvarex.idcard.activity.IDCardBothActivity;
import com.welvarex.idcard.activity.LFMainActivity;
import com.welvarex.idcard.activity.LFScanIDCardResultActivity;
import com.welvarex.idcard.activity.LFSettingActivity;
import com.welvarex.idcard.activity.MyIDCardActivity;
import com.welvarex.idcard.utils.LFSpUtils;
import com.welvarex.ui.LFLivenessManager;
import com.welvarex.utils.LFIntentTransportData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeoutException;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;

import app.account.CertifiedPresenter;
import app.misc.OssUploader;
import app.thread.LooperExecutor;
import app.util2.FastClickUtils;
import app.util2.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CertTest extends AppTest {
    /**
     * Two different 18-character numbers, so a test can tell which card's fields reached the
     * screens.
     */
    private static final String ID = "310115199001010011";
    private static final String ID2 = "110101198502020022";

    @Before
    public void vendorAccount() {
        // Static fields keep their values from one test to the next in the same JVM: zeroing
        // lastClickTime lets the first tap through, and the picture queue and face picture start
        // empty so no picture from an earlier test gets scanned.
        FastClickUtils.lastClickTime = 0;
        IDCardActivity.cameraPictures.clear();
        LFLivenessManager.cameraFace = null;
    }

    @Test
    public void certifyFromTheScanThroughLivenessToTheMainScreen() {
        loginAs("u1");
        CertifiedActivity cert = Robolectric.buildActivity(CertifiedActivity.class).setup().get();
        // Result code 1 is what an accepted scan returns, 5 what a refused one returns, as the
        // tests below show.
        assertEquals(1, scan(cert, R.id.ivFont, MyIDCardActivity.class, card("side", "front", "name", "王小明", "number", ID)));
        assertEquals(1, scan(cert, R.id.ivBack, MyIDCardActivity.class, card("side", "back")));
        IdentifyResultActivity identify = identified(cert);
        assertEquals("王小明", text(identify, R.id.tv_name));
        assertEquals(ID, text(identify, R.id.tv_id_number));

        // The face picture for liveness carries the same number as the scanned card.
        LFLivenessManager.cameraFace = png("number", ID);
        click(identify, R.id.btnConfirm);
        await(() -> started(identify, MainActivity.class));
        assertEquals(true, SpUtils.getValue(app, "is_certified_user", false));
        JSONObject stored = company("c1").getJSONObject("certification");
        assertEquals("王小明", stored.getString("userName"));
        assertEquals(ID, stored.getString("idCard"));
        // A passed check is stored with livestatus 0, and both image fields hold the uploaded
        // keys.
        assertEquals(0, stored.getIntValue("livestatus"));
        assertTrue(stored.getString("idCardheadImg").length() > 0 && stored.getString("idCardblackImg").length() > 0);
    }

    /** The card pictures go up while the main thread stays free; their keys then open the identity screen. */
    @Test
    public void theCardPicturesUploadWithoutTheMainThread() throws InterruptedException {
        loginAs("u1");
        CertifiedActivity cert = Robolectric.buildActivity(CertifiedActivity.class).setup().get();
        scan(cert, R.id.ivFont, MyIDCardActivity.class, card("side", "front", "name", "王小明", "number", ID));
        scan(cert, R.id.ivBack, MyIDCardActivity.class, card("side", "back"));
        List<OssPushBean> pictures = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        for (String path : Arrays.asList(cert.fontImagePath, cert.backImagePath)) {
            OssPushBean bean = new OssPushBean(path);
            bean.setOrgPath(path);
            pictures.add(bean);
        }
        // Object keys are read right after upload returns, so they must already be assigned by the
        // time the call comes back.
        new CertifiedPresenter(cert).upload("oss_key_user", pictures, state().getJSONObject("account").getObject("ossKey", OssKeyBean.class));
        pictures.forEach(p -> keys.add(p.getObjectKey()));
        // the main looper does not run meanwhile
        long end = System.currentTimeMillis() + 10000;
        while (!state().getJSONObject("account").getJSONObject("objects").keySet().containsAll(keys)) {
            assertTrue("the pictures were not stored", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
        // Only now is the main looper driven, letting the screen act on the finished upload.
        Intent next = await(() -> started(cert, IdentifyResultActivity.class));
        CertifiedRequest request = JSON.parseObject(next.getStringExtra("CertifiedRequest"), CertifiedRequest.class);
        // The request carries the keys in picture order, front then back.
        assertEquals(keys, Arrays.asList(request.getIdCardheadImg(), request.getIdCardblackImg()));
    }

    /** Pictures of one type uploaded together get keys of their own, so that none overwrites another. */
    @Test
    public void picturesOfOneTypeGetKeysOfTheirOwn() {
        List<OssPushBean> pictures = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            pictures.add(new OssPushBean("picture" + i + ".png"));
        }
        // Only build() runs, with no upload, so the keys must be assigned while building.
        new OssUploader.Builder().setAccessKeyId("key").setAccessKeySecret("secret").setModule("oss_key_user").setBeans(pictures).build();
        // 50 distinct keys for 50 pictures means no two share an object name.
        assertEquals(50, pictures.stream().map(OssPushBean::getObjectKey).distinct().count());
    }

    @Test
    public void eachIdCardGivesItsOwnFields() {
        loginAs("u1");
        CertifiedActivity cert = Robolectric.buildActivity(CertifiedActivity.class).setup().get();
        scan(cert, R.id.ivFont, MyIDCardActivity.class, card("side", "front", "name", "王小明", "number", ID, "address", "上海市浦东新区世纪大道1号"));
        scan(cert, R.id.ivBack, MyIDCardActivity.class, card("side", "back"));
        assertEquals(ID, text(identified(cert), R.id.tv_id_number));
        // A second front scan without an address; the back is not scanned again and its earlier
        // picture is kept.
        scan(cert, R.id.ivFont, MyIDCardActivity.class, card("side", "front", "name", "赵丽", "number", ID2, "sex", "女"));
        IdentifyResultActivity identify = identified(cert);
        assertEquals("赵丽", text(identify, R.id.tv_name));
        assertEquals(ID2, text(identify, R.id.tv_id_number));
        CertifiedRequest request = JSON.parseObject(identify.getIntent().getStringExtra("CertifiedRequest"), CertifiedRequest.class);
        assertEquals("女", request.getSex());
        // An empty address rather than the first card's shows that a new front scan replaces all
        // fields of the old one.
        assertEquals("", request.getAddress());
    }

    @Test
    public void nextNeedsTheFrontThenTheBackImage() {
        loginAs("u1");
        CertifiedActivity cert = Robolectric.buildActivity(CertifiedActivity.class).setup().get();
        click(cert, R.id.tvNext);
        assertEquals(cert.getString(R.string.idcard_front_empty), ShadowToast.getTextOfLatestToast());
        scan(cert, R.id.ivFont, MyIDCardActivity.class, card("side", "front"));
        click(cert, R.id.tvNext);
        assertEquals(cert.getString(R.string.idcard_back_empty), ShadowToast.getTextOfLatestToast());
        // started drains the started intents, so null confirms no identity screen was started.
        assertEquals(null, started(cert, IdentifyResultActivity.class));
    }

    @Test
    public void theEmblemSideUnderThePortraitScanIsRefused() {
        loginAs("u1");
        CertifiedActivity cert = Robolectric.buildActivity(CertifiedActivity.class).setup().get();
        // A back-side card scanned at the front button is refused with code 5.
        assertEquals(5, scan(cert, R.id.ivFont, MyIDCardActivity.class, card("side", "back")));
        assertEquals("身份证放反了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBlurredPictureIsRefused() {
        loginAs("u1");
        CertifiedActivity cert = Robolectric.buildActivity(CertifiedActivity.class).setup().get();
        // The blurred picture's QR code can no longer be read, so the scan is refused.
        assertEquals(5, scan(cert, R.id.ivFont, MyIDCardActivity.class, blurred(card("side", "front", "name", "王小明"))));
        assertEquals("图片太模糊", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPictureWithoutACardIsNotRecognised() {
        loginAs("u1");
        CertifiedActivity cert = Robolectric.buildActivity(CertifiedActivity.class).setup().get();
        // Noise with no QR code holds no card.
        assertEquals(5, scan(cert, R.id.ivFont, MyIDCardActivity.class, png()));
        assertEquals("未识别到身份证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyNameOrIdNumberIsRefusedBeforeLiveness() {
        loginAs("u1");
        IdentifyResultActivity identify = identify("李明", ID);
        ((EditText) identify.findViewById(R.id.tv_name)).setText("");
        click(identify, R.id.btnConfirm);
        assertEquals(identify.getString(R.string.name_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) identify.findViewById(R.id.tv_name)).setText("李明");
        ((EditText) identify.findViewById(R.id.tv_id_number)).setText("");
        // Reset so the second tap, close behind the first, is not ignored as a fast repeat.
        FastClickUtils.lastClickTime = 0;
        click(identify, R.id.btnConfirm);
        assertEquals(identify.getString(R.string.id_number_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedLivenessCheckIsNotSubmitted() {
        loginAs("u1");
        IdentifyResultActivity identify = identify("李明", ID);
        // The hack_score text in the face picture makes the liveness check refuse, so neither the
        // backend nor the preferences may record certification.
        LFLivenessManager.cameraFace = png("number", ID, "hack_score", "0.99");
        click(identify, R.id.btnConfirm);
        String refused = identify.getString(R.string.ylsbsbcs);
        await(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, company("c1").getJSONObject("certification"));
        assertEquals(false, SpUtils.getValue(app, "is_certified_user", false));
    }

    @Test
    public void aWrongIdNumberAsksToCheckIt() {
        loginAs("u1");
        // Fourteen digits instead of eighteen.
        IdentifyResultActivity identify = identify("李明", "31011519900101");
        LFLivenessManager.cameraFace = png("number", ID);
        click(identify, R.id.btnConfirm);
        await(() -> "姓名或身份证号有误，请检查姓名身份证号".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void resultScreenShowsThePassAndReturnsToMain() {
        Bundle extras = new Bundle();
        // The score comes as an extra, so the result screen is built without any liveness check.
        extras.putDouble("HackScore", 0.99);
        CertifiedResultActivity result = Robolectric.buildActivity(CertifiedResultActivity.class,
                new Intent(app, CertifiedResultActivity.class).putExtras(extras)).setup().get();
        assertTrue(texts(result).contains(result.getString(R.string.certified_success)));
        click(result, R.id.tvFinish);
        assertTrue(started(result, MainActivity.class) != null && result.isFinishing());
    }

    @Test
    public void twoBankCardsGiveTheirOwnNumberAndBank() {
        // Two cards in a row must each give their own number and bank, nothing of the first
        // carrying over.
        assertEquals("6217000011112222 中国工商银行", bankCard("拍照", card("number", "6217000011112222", "bank_name", "中国工商银行")));
        assertEquals("6228480012345678 中国农业银行", bankCard("拍照", card("number", "6228480012345678", "bank_name", "中国农业银行")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void bankCardRecognitionFromTheAlbum() {
        assertEquals("6217000011112222 中国工商银行", bankCard("相册", card("number", "6217000011112222", "bank_name", "中国工商银行")));
    }

    @Test
    public void vendorDemoScreensScanAndShowTheCard() {
        // Permissions are granted before building so the demo screens do not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LFMainActivity main = Robolectric.buildActivity(LFMainActivity.class).setup().get();
        byte[] back = card("side", "back", "authority", "北京市公安局东城分局", "timelimit", "20150101-20350101");
        scan(main, R.id.id_tv_main_scan_back, IDCardActivity.class, card("side", "front", "name", "钱七", "number", ID));
        assertTrue(shown(main).startsWith("扫描人像面\n钱七 " + ID));
        scan(main, R.id.id_tv_main_scan_front_and_back, IDCardBothActivity.class, card("side", "front", "name", "孙八", "number", ID2), back);
        // The pattern allows runs of spaces on both sides of the line break between the front's
        // fields and the back's.
        assertTrue(shown(main).matches("连续扫描\n孙八 " + ID2 + " +\n +北京市公安局东城分局 20150101-20350101"));
        scan(main, R.id.id_tv_main_scan_custom_front, MyIDCardActivity.class, card("side", "front", "name", "周九", "number", ID));
        assertTrue(shown(main).startsWith("自定义界面\n周九 " + ID));
        // Each of these screens must stay open when built without extras.
        for (Class<? extends Activity> screen : Arrays.asList(LFSettingActivity.class, HelpActivity.class, ConfirmPictureActivity.class)) {
            assertTrue(!Robolectric.buildActivity(screen).setup().get().isFinishing());
        }
    }

    /** Manual recognition sets the scan back to vertical; turned off again, the setting shows vertical. */
    @Test
    public void manualRecognitionShowsTheOrientationItStores() {
        LFSettingActivity settings = Robolectric.buildActivity(LFSettingActivity.class).setup().get();
        click(settings, R.id.id_rlyt_sacn_orientation);
        // Picks item 1 of the orientation list, and the label then shows that choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("横向左", text(settings, R.id.id_tv_scan_orientation));
        CheckBox manual = settings.findViewById(R.id.id_cb_is_start_manual_recognize);
        manual.performClick();
        manual.performClick();
        // After manual recognition is switched on and off again, orientation 0 is stored and the
        // label shows vertical.
        assertEquals(0, LFSpUtils.getScanOrientation(settings, -1));
        assertEquals("竖向", text(settings, R.id.id_tv_scan_orientation));
    }

    /** A scan timeout typed past what a number holds is not kept: back leaves with the default. */
    @Test
    public void aTimeoutTooLongIsLeftAtTheDefault() {
        LFSettingActivity settings = Robolectric.buildActivity(LFSettingActivity.class).setup().get();
        ((EditText) settings.findViewById(R.id.id_et_scan_time_out)).setText("99999999999");
        // A back press takes both the down and the up event.
        settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(settings.isFinishing());
        assertEquals(30, LFSpUtils.getScanTimeOut(settings, 0));
    }

    /** A call whose answer comes after its timeout leaves the next call its own answer, in time. */
    @Test
    public void aLateAnswerIsNotTheNextCallsAnswer() throws TimeoutException {
        LooperExecutor executor = LooperExecutor.create("detector");
        try {
            // The first call sleeps 500 ms against a 100 ms timeout, so its answer comes while the
            // second call waits and must not be taken for the second call's answer.
            executor.callWithTimeout(() -> {
                Thread.sleep(500);
                return "first";
            }, 100);
            fail("no timeout");
        } catch (TimeoutException expected) {
            assertEquals("second", executor.callWithTimeout(() -> "second", 3000));
        } finally {
            // quitSafely ends the looper's thread so it does not outlive the test.
            executor.getLooper().quitSafely();
        }
    }

    /** Puts the pictures before the stand-in camera, taps, runs the scan screen started and hands its result back. */
    private int scan(Activity from, int button, Class<? extends Activity> screen, byte[]... pictures) {
        // Pictures are queued in argument order; IDCardBothActivity takes two, front then back.
        IDCardActivity.cameraPictures.addAll(Arrays.asList(pictures));
        click(from, button);
        ShadowActivity.IntentForResult request = await(() -> {
            // Drains the screens started for a result until one of the given class turns up;
            // others are dropped, and null keeps await polling.
            for (ShadowActivity.IntentForResult r; (r = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
                if (screen.getName().equals(r.intent.getComponent().getClassName())) {
                    return r;
                }
            }
            return null;
        });
        Activity scanner = Robolectric.buildActivity(screen, request.intent).setup().get();
        await(scanner::isFinishing);
        // The scanner's result code and intent go back to the caller as its activity result, and
        // idling the main looper runs what the caller posts on receiving it.
        shadowOf(from).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        ShadowLooper.idleMainLooper();
        return shadowOf(scanner).getResultCode();
    }

    /** Taps next on the certification screen and opens the identity screen it starts. */
    private IdentifyResultActivity identified(CertifiedActivity cert) {
        click(cert, R.id.tvNext);
        Intent next = await(() -> started(cert, IdentifyResultActivity.class));
        return Robolectric.buildActivity(IdentifyResultActivity.class, next).setup().get();
    }

    /** The text of the demo's result screen that its scan started. */
    private static String shown(Activity main) {
        // The result screen's first text, which holds the title line followed by the card's
        // fields.
        Intent result = await(() -> started(main, LFScanIDCardResultActivity.class));
        return texts(Robolectric.buildActivity(LFScanIDCardResultActivity.class, result).setup().get()).get(0);
    }

    /** Scans the picture on the bank card screen with its button; the card's number and bank. */
    private static String bankCard(String button, byte[] picture) {
        // The screen reads its picture from this static field rather than from a camera.
        CardActivity.cameraPicture = picture;
        BankCardActivity scan = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        // The button is found by its label, since no id is used for it here.
        clickText(scan.getWindow().getDecorView(), button);
        await(scan::isFinishing);
        assertEquals(1, shadowOf(scan).getResultCode());
        // The result is read from the LFIntentTransportData singleton under that key, not from the
        // result intent.
        LFBankCard card = (LFBankCard) LFIntentTransportData.getInstance().getData("com.welvarex.card.scanResult");
        return card.getNumber() + " " + card.getBankName();
    }

    private IdentifyResultActivity identify(String name, String id) {
        CertifiedRequest request = new CertifiedRequest();
        request.setUserName(name);
        request.setIdCard(id);
        // Builds the identity screen straight from a request, skipping the scans.
        Intent intent = new Intent(app, IdentifyResultActivity.class).putExtra("CertifiedRequest", JSON.toJSONString(request));
        return Robolectric.buildActivity(IdentifyResultActivity.class, intent).setup().get();
    }

    private JSONObject company(String id) {
        // Returns the company's object from the whole state, or null if no company has that id.
        for (Object c : JSON.parseObject(backend().apply("state")).getJSONArray("companies")) {
            if (id.equals(((JSONObject) c).getString("id"))) {
                return (JSONObject) c;
            }
        }
        return null;
    }

    /** Waits like waitFor, moving the clock too (the screens post delayed steps). */
    private static <T> T await(java.util.function.Supplier<T> value) {
        long end = System.currentTimeMillis() + 15000;
        T v;
        // A null or Boolean.FALSE value both mean not ready, so the supplier can return either a
        // flag or the awaited object; the deadline is 15 s.
        while ((v = value.get()) == null || Boolean.FALSE.equals(v)) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            // Each pass moves the main looper's clock by 50 ms so delayed posts fire, and the real
            // 20 ms sleep gives background threads time.
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return v;
    }

    /** The next started screen of that class (the scanners started for a result come first). */
    private static Intent started(Activity from, Class<?> to) {
        // Every intent looked at is taken off the queue, so a later call only sees intents started
        // after the match.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (to.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }


    private static void clickText(View view, String text) {
        // Walks the tree depth first and clicks every TextView whose text is exactly equal, not
        // only the first.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** A sharp 1000x640 photo of a card on a table; a QR code printed on it holds its fields (key, value, ...). */
    private static byte[] card(String... fields) {
        // LinkedHashMap keeps the fields in the given order in the JSON; an odd number of
        // arguments throws ArrayIndexOutOfBoundsException.
        JSONObject data = new JSONObject(new LinkedHashMap<>());
        for (int i = 0; i < fields.length; i += 2) {
            data.put(fields[i], fields[i + 1]);
        }
        try {
            // The UTF-8 hint lets non-ASCII values come back unchanged when the code is read.
            BitMatrix qr = new QRCodeWriter().encode(data.toJSONString(), BarcodeFormat.QR_CODE, 400, 400,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            BufferedImage image = new BufferedImage(1000, 640, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.GRAY);
            g.fillRect(0, 0, 1000, 640);
            g.setColor(Color.WHITE);
            // The white card spans x 100 to 899 and y 64 to 575; the 400x400 code drawn from (300,
            // 120) ends at (699, 519), inside the card.
            g.fillRoundRect(100, 64, 800, 512, 40, 40);
            for (int y = 0; y < 400; y++) {
                for (int x = 0; x < 400; x++) {
                    // Dark modules are black (0) and light ones white.
                    image.setRGB(300 + x, 120 + y, qr.get(x, y) ? 0 : 0xffffff);
                }
            }
            return encode(image);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The picture taken out of focus. */
    private static byte[] blurred(byte[] picture) {
        try {
            BufferedImage sharp = ImageIO.read(new ByteArrayInputStream(picture));
            BufferedImage image = new BufferedImage(1000, 640, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            // 1000x640 shrinks to 25x16, one pixel per 40x40 block, and is stretched back with
            // bilinear interpolation; the code's modules, plus its quiet zone, fit in 400 pixels,
            // so each module is narrower than a block and averages away.
            g.drawImage(sharp.getScaledInstance(25, 16, Image.SCALE_SMOOTH), 0, 0, 1000, 640, null);
            return encode(image);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] encode(BufferedImage image) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A sharp 1000x640 PNG picture of no card, carrying the given texts (key, value, ...) as tEXt chunks. */
    private static byte[] png(String... text) {
        try {
            BufferedImage image = new BufferedImage(1000, 640, BufferedImage.TYPE_INT_RGB);
            // The fixed seed 7 gives the same noise on every run; pixel-sized black and white
            // noise keeps the picture sharp while holding no QR code.
            Random random = new Random(7);
            for (int y = 0; y < 640; y++) {
                for (int x = 0; x < 1000; x++) {
                    image.setRGB(x, y, random.nextBoolean() ? 0xffffff : 0);
                }
            }
            byte[] plain = encode(image);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // 33 bytes are the 8-byte PNG signature plus the IHDR chunk (4 length + 4 type + 13
            // data + 4 CRC = 25), and IHDR must come first, so the text chunks go right after it.
            png.write(plain, 0, 33);
            for (int i = 0; i < text.length; i += 2) {
                // A tEXt chunk's data is the keyword, a NUL byte, then the text.
                byte[] data = (text[i] + "\0" + text[i + 1]).getBytes(StandardCharsets.UTF_8);
                CRC32 crc = new CRC32();
                crc.update("tEXt".getBytes(StandardCharsets.ISO_8859_1));
                crc.update(data);
                // The big-endian length counts the data only, while the CRC covers type and data,
                // as the PNG format lays out.
                png.write(ByteBuffer.allocate(4).putInt(data.length).array());
                png.write("tEXt".getBytes(StandardCharsets.ISO_8859_1));
                png.write(data);
                png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
            }
            // The rest of the file, image data and end chunk, follows unchanged.
            png.write(plain, 33, plain.length - 33);
            return png.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
