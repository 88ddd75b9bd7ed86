/*
 * Drives a menu of ID card scan modes. Each scan button checks the camera permission, fetches a
 * token through LFGetTokenPresenter, then starts a scanner activity for that mode with options
 * read from LFSpUtils settings. The scanner's answer comes back in onActivityResult, where the
 * result code leads to a toast, an alert, a retry dialog or a hand-off to
 * LFScanIDCardResultActivity. Card data and image bytes are not carried in Intents; they are taken
 * from and put into the LFIntentTransportData singleton under fixed string keys. The permission
 * and scan request constants share the values 100 to 104, and the code relies on this when one
 * code serves both roles.
 */
package com.welvarex.idcard.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.welvarex.idcard.LFIDCard;

import com.welvarex.card.R;
import com.welvarex.idcard.IDCardActivity;
import com.welvarex.idcard.presenter.LFGetTokenPresenter;
import com.welvarex.idcard.utils.LFSpUtils;
import com.welvarex.utils.LFAlertUtil;
import com.welvarex.utils.LFIntentTransportData;

import app.detector.SdkConfig;

public class LFMainActivity extends Activity implements View.OnClickListener {

    public static final String TAG = "LFMainActivity";
    private TextView mTvScanBack;
    private TextView mTvScanFront;
    private ImageView mIvSetting;
    private TextView mTvScanFrontAndBack;
    private TextView mTvScanFrontCustom;
    private TextView mTvScanSmart;
    private TextView mTvVersion;

    /**
     * Request codes for startActivityForResult, one per scan mode. dealScanIDCardResult switches
     * on them to pick the handler that reads back that mode's results.
     */
    private static final int LF_SCAN_ID_CARD_FRONT_REQUEST = 100;
    private static final int LF_SCAN_ID_CARD_BACK_REQUEST = 101;
    private static final int LF_SCAN_ID_CARD_BOTH_REQUEST = 102;
    private static final int LF_SCAN_ID_CARD_SMART_REQUEST = 103;
    private static final int LF_SCAN_ID_CARD_CUSTOM_REQUEST = 104;

    /**
     * Permission request codes, one per scan mode. Each equals the scan request code of the same
     * mode. Because of this, showNoNetworkDialog can match a scan request code from
     * onActivityResult against these cases to retry the same mode.
     */
    private static final int KEY_PERMISSION_REQUEST_ID_CARD_FRONT = 100;
    private static final int KEY_PERMISSION_REQUEST_ID_CARD_BACK = 101;
    private static final int KEY_PERMISSION_REQUEST_ID_CARD_BOTH = 102;
    private static final int KEY_PERMISSION_REQUEST_ID_CARD_SMART = 103;
    private static final int KEY_PERMISSION_REQUEST_ID_CARD_CUSTOM = 104;
    /**
     * Storage request code. Its value lies outside 100 to 104, so onRequestPermissionsResult can
     * tell the storage prompt apart from a camera prompt tied to a scan mode.
     */
    private static final int PERMISSION_REQUEST_WRITE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main_scan);
        initView();
        // Storage is requested once, at creation. The answer arrives in onRequestPermissionsResult
        // with code 1, and only a denial is reported to the user.
        requestPermission();
    }

    private void initView() {
        mIvSetting = findViewById(R.id.id_iv_main_setting);
        mTvScanSmart = findViewById(R.id.id_tv_main_scan_smart);
        mTvScanFront = findViewById(R.id.id_tv_main_scan_front);
        mTvScanBack = findViewById(R.id.id_tv_main_scan_back);
        mTvScanFrontAndBack = findViewById(R.id.id_tv_main_scan_front_and_back);
        mTvScanFrontCustom = findViewById(R.id.id_tv_main_scan_custom_front);
        mTvVersion = findViewById(R.id.id_tv_version);
        mIvSetting.setOnClickListener(this);
        mTvScanSmart.setOnClickListener(this);
        mTvScanFront.setOnClickListener(this);
        mTvScanBack.setOnClickListener(this);
        mTvScanFrontAndBack.setOnClickListener(this);
        mTvScanFrontCustom.setOnClickListener(this);
        mTvVersion.setText("version: " + SdkConfig.version);
    }

    private void requestPermission() {
        // Below API 23 this condition is false and nothing is requested, because runtime
        // permission checks only apply from that level on.
        if (isMarshmallow() && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_WRITE);
        }
    }

    private boolean isHavePermission(int requestCode) {
        // Returns true when the camera may be used now. Otherwise it sends the camera request with
        // the scan mode's code and returns false, so the caller does not start the scan.
        // onRequestPermissionsResult starts that mode later if the user grants it.
        boolean isHave = true;
        if (isMarshmallow() && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
            requestPermissions(new String[]{Manifest.permission.CAMERA}, requestCode);
            isHave = false;
        }
        return isHave;
    }

    private static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }


    @Override
    public void onClick(View v) {
        // Guards the id lookup below against a null view.
        if (v == null) {
            return;
        }

        int id = v.getId();
        // Settings opens without a permission check. Each scan button passes its own code to
        // isHavePermission, so the clicked mode can resume after the prompt.
        if (id == R.id.id_iv_main_setting) {
            toSetting();
        } else if (id == R.id.id_tv_main_scan_smart) {
            if (isHavePermission(KEY_PERMISSION_REQUEST_ID_CARD_SMART)) {
                toScanIdCardSmart();
            }
        } else if (id == R.id.id_tv_main_scan_front) {
            if (isHavePermission(KEY_PERMISSION_REQUEST_ID_CARD_FRONT)) {
                toScanIdCardFront();
            }
        } else if (id == R.id.id_tv_main_scan_back) {
            if (isHavePermission(KEY_PERMISSION_REQUEST_ID_CARD_BACK)) {
                toScanIdCardBack();
            }
        } else if (id == R.id.id_tv_main_scan_front_and_back) {
            if (isHavePermission(KEY_PERMISSION_REQUEST_ID_CARD_BOTH)) {
                toScanIdCardBoth();
            }
        } else if (id == R.id.id_tv_main_scan_custom_front) {
            if (isHavePermission(KEY_PERMISSION_REQUEST_ID_CARD_CUSTOM)) {
                toScanIdCardFrontCustom();
            }
        }
    }

    private void toSetting() {
        Intent intent = new Intent(LFMainActivity.this, LFSettingActivity.class);
        startActivity(intent);
    }

    private void toScanActivity(final int requestCode) {
        // Reached only after the camera permission is granted. It maps the permission code back to
        // the scan mode that was clicked; any code outside 100 to 104 does nothing.
        switch (requestCode) {
            case KEY_PERMISSION_REQUEST_ID_CARD_FRONT:
                toScanIdCardFront();
                break;
            case KEY_PERMISSION_REQUEST_ID_CARD_BACK:
                toScanIdCardBack();
                break;
            case KEY_PERMISSION_REQUEST_ID_CARD_BOTH:
                toScanIdCardBoth();
                break;
            case KEY_PERMISSION_REQUEST_ID_CARD_SMART:
                toScanIdCardSmart();
                break;
            case KEY_PERMISSION_REQUEST_ID_CARD_CUSTOM:
                toScanIdCardFrontCustom();
                break;
        }
    }

    private void toScanIdCardSmart() {
        // Scanning needs a token first. getToken is called on a new presenter, and only its
        // callback builds the scanner Intent with the received token and starts it for a result.
        new LFGetTokenPresenter(this, new LFGetTokenPresenter.GetTokenCallback() {
            @Override
            public void callback(String token) {
                String tips;
                // The manual-recognize setting, and so the tips text, is read when the token
                // arrives, not when the button was clicked.
                if (!getScanIsManualRecognize()) {
                    tips = "请将身份证放入扫描框内，\n并保证合适光源避免图片曝光";
                } else {
                    tips = "请将身份证置于拍照框内，\n并保证合适光源避免图片曝光";
                }
                // Mode 3 with request code 103. The result handler later decides from the
                // recognized card's side whether to show it as a front or back result.
                Intent intent = getScanIdCardIntent(3, tips, false, token);
                startActivityForResult(intent, LF_SCAN_ID_CARD_SMART_REQUEST);
            }
        }).getToken("idcard_ocr");
    }

    private void toScanIdCardFront() {
        new LFGetTokenPresenter(this, new LFGetTokenPresenter.GetTokenCallback() {
            @Override
            public void callback(String token) {
                String tips;
                if (!getScanIsManualRecognize()) {
                    tips = "请将身份证国徽面放入扫描框内，\n并保证合适光源避免图片曝光";
                } else {
                    tips = "请将身份证置于拍照框内，\n并保证合适光源避免图片曝光";
                }
                // Mode 0, preview off, request code 100.
                Intent intent = getScanIdCardIntent(0, tips, false, token);
                startActivityForResult(intent, LF_SCAN_ID_CARD_FRONT_REQUEST);
            }
        }).getToken("idcard_ocr");
    }

    private void toScanIdCardFrontCustom() {
        new LFGetTokenPresenter(this, new LFGetTokenPresenter.GetTokenCallback() {
            @Override
            public void callback(String token) {
                // This tips text is fixed and does not depend on the manual-recognize setting. The
                // scan opens MyIDCardActivity in mode 1 with request code 104.
                String tips = "请将身份证人像面放入扫描框内，\n并保证合适光源避免图片曝光";
                Intent intent = getScanIdCardCustomIntent(1, tips, token);
                startActivityForResult(intent, LF_SCAN_ID_CARD_CUSTOM_REQUEST);
            }
        }).getToken("idcard_ocr");
    }

    private void toScanIdCardBack() {
        new LFGetTokenPresenter(this, new LFGetTokenPresenter.GetTokenCallback() {
            @Override
            public void callback(String token) {
                String tips;
                if (!getScanIsManualRecognize()) {
                    tips = "请将身份证人像面放入扫描框内，\n并保证合适光源避免图片曝光";
                } else {
                    tips = "请将身份证置于拍照框内，\n并保证合适光源避免图片曝光";
                }
                // Mode 1, preview off, request code 101.
                Intent intent = getScanIdCardIntent(1, tips, false, token);
                startActivityForResult(intent, LF_SCAN_ID_CARD_BACK_REQUEST);
            }
        }).getToken("idcard_ocr");
    }

    private void toScanIdCardBoth() {
        new LFGetTokenPresenter(this, new LFGetTokenPresenter.GetTokenCallback() {
            @Override
            public void callback(String token) {
                // Fixed tips text; opens IDCardBothActivity in mode 1 with request code 102.
                String tips = "请将身份证人像面放入扫描框内，\n并保证合适光源避免图片曝光";
                Intent intent = getScanBothIdCardIntent(1, tips, token);
                startActivityForResult(intent, LF_SCAN_ID_CARD_BOTH_REQUEST);
            }
        }).getToken("idcard_ocr");
    }

    private Intent getScanIdCardIntent(int recognizeMode, String scanTips, boolean isPreview, String token) {
        // Builds the single-side scanner Intent for IDCardActivity. The same Intent serves both
        // the manual and the automatic setting; only the title, the tips and the scan-line extras
        // differ between them.
        Intent intent = new Intent(LFMainActivity.this, IDCardActivity.class);
        intent.putExtra("com.welvarex.card.backDrawable", R.mipmap.icon_scan_back); //设置返回按钮样式
        intent.putExtra("com.welvarex.idcard.recognizeMode", recognizeMode);
        intent.putExtra("com.welvarex.card.scanTips", scanTips);

        // The title extra is added only when manual recognize is set and preview is off. In every
        // other case the scanner uses whatever title it has by default.
        if (getScanIsManualRecognize() && !isPreview) {
            intent.putExtra("com.welvarex.card.title", "请拍摄身份证");
        }

        intent.putExtra("com.welvarex.card.orientation", getScanOrientation());
        // Asks the scanner to return the camera image. The result handlers read it back from
        // LFIntentTransportData under the same key name.
        intent.putExtra("com.welvarex.card.image", true);
        intent.putExtra("key_standard_card_bitmap", true);
        intent.putExtra("key_face_card_bitmap", false);
        intent.putExtra("com.welvarex.card.guideColor", Color.parseColor("#78FFFFFF")); //引导框颜色
        intent.putExtra("com.welvarex.card.scan.time.out", getScanTimeOut());  //超时参数
        intent.putExtra("com.welvarex.card.scan.auto.focus", getScanIsAutoFocus()); //设置自动对焦
        // The blur threshold is passed only by this builder; the custom and both builders leave it
        // out.
        intent.putExtra("com.welvarex.card.blur.threshold", LFSpUtils.getBlurThreshold(this));//模糊阈值
        intent.putExtra("com.welvarex.card.token", token);
        // With preview off, the stored manual-recognize flag goes into the auto-recognize extra as
        // is. When that flag is false, the scan line follows the user's cursor setting; when it is
        // true, the line is turned off.
        if (!isPreview) {
            boolean isAutoRecognize = getScanIsManualRecognize();
            intent.putExtra("com.welvarex.card.scan.auto.recognize", isAutoRecognize); //设置自动识别
            if (!isAutoRecognize) {
                intent.putExtra("com.welvarex.card.scan.line.status", LFSpUtils.getIsShowScanCursor(this));
            } else {
                intent.putExtra("com.welvarex.card.scan.line.status", false);
            }
        }
        return intent;
    }

    private Intent getScanIdCardCustomIntent(int recognizeMode, String scanTips, String token) {
        // Builds the custom-screen Intent for MyIDCardActivity. Unlike the single-side builder, it
        // asks for both front and back aperture bitmaps and always takes the scan line from the
        // settings. It adds no title, no blur threshold and no manual-recognize extras.
        Intent intent = new Intent(LFMainActivity.this, MyIDCardActivity.class);
        intent.putExtra("com.welvarex.card.backDrawable", R.mipmap.icon_scan_back); //设置返回按钮样式
        intent.putExtra("com.welvarex.idcard.recognizeMode", recognizeMode);
        intent.putExtra("com.welvarex.card.scanTips", scanTips);

        intent.putExtra("com.welvarex.card.orientation", getScanOrientation());
        // These keys match the ones dealScanIDCardCustomResult reads back after a successful scan.
        intent.putExtra("key_front_camera_aperture_bitmap", true);
        intent.putExtra("key_back_camera_aperture_bitmap", true);
        intent.putExtra("key_standard_card_bitmap", true);
        intent.putExtra("key_face_card_bitmap", false);
        intent.putExtra("com.welvarex.card.scan.line.status", LFSpUtils.getIsShowScanCursor(this));
        intent.putExtra("com.welvarex.card.guideColor", Color.parseColor("#78FFFFFF")); //引导框颜色
        intent.putExtra("com.welvarex.card.scan.time.out", getScanTimeOut());  //超时参数
        intent.putExtra("com.welvarex.card.scan.auto.focus", getScanIsAutoFocus()); //设置自动对焦
        intent.putExtra("com.welvarex.card.token", token);
        return intent;
    }

    private Intent getScanBothIdCardIntent(int recognizeMode, String scanTips, String token) {
        // Same extras as the custom builder, but it targets IDCardBothActivity.
        // dealScanIDCardBothResult later reads the front and back data and images.
        Intent intent = new Intent(LFMainActivity.this, IDCardBothActivity.class);
        intent.putExtra("com.welvarex.card.backDrawable", R.mipmap.icon_scan_back); //设置返回按钮样式
        intent.putExtra("com.welvarex.idcard.recognizeMode", recognizeMode);
        intent.putExtra("com.welvarex.card.scanTips", scanTips);
        intent.putExtra("com.welvarex.card.orientation", getScanOrientation());
        intent.putExtra("key_front_camera_aperture_bitmap", true);
        intent.putExtra("key_back_camera_aperture_bitmap", true);
        intent.putExtra("key_standard_card_bitmap", true);
        intent.putExtra("key_face_card_bitmap", false);
        intent.putExtra("com.welvarex.card.scan.line.status", LFSpUtils.getIsShowScanCursor(this));
        intent.putExtra("com.welvarex.card.guideColor", Color.parseColor("#78FFFFFF")); //引导框颜色
        intent.putExtra("com.welvarex.card.scan.time.out", getScanTimeOut());  //超时参数
        intent.putExtra("com.welvarex.card.scan.auto.focus", getScanIsAutoFocus()); //设置自动对焦
        intent.putExtra("com.welvarex.card.token", token);
        return intent;
    }

    private int getScanTimeOut() {
        // Passes 30 to LFSpUtils as the fallback timeout.
        return LFSpUtils.getScanTimeOut(this, 30);
    }

    // Maps the stored orientation setting to the value passed to the scanner; unknown settings fall back to 1
    private int getScanOrientation() {
        // Example: a stored 1 yields 4, a stored 2 yields 2, and a stored 0 or a missing value
        // yields 1.
        int orientationType = LFSpUtils.getScanOrientation(this, 0);
        int orientation = 1;
        switch (orientationType) {
            case 0:
                orientation = 1;
                break;
            case 1:
                orientation = 4;
                break;
            case 2:
                orientation = 2;
                break;
        }
        return orientation;
    }

    private boolean getScanIsAutoFocus() {
        return LFSpUtils.getScanAutoFocus(this);
    }

    private boolean getScanIsManualRecognize() {
        return LFSpUtils.getManualRecognize(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 leads on to the result screen. Codes 0 and 4 show a cancel toast, 2
        // reports a missing camera permission, and 5 reads a code and a user message from the
        // returned Intent. Any other code is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResultresultCode   " + resultCode);
        switch (resultCode) {
            case 1: // 成功
                dealScanIDCardResult(requestCode);
                break;
            case 0:
            case 4: // 扫描取消
                showToast("扫描被取消");
                break;
            case 2:
                showToast("相机权限未获得");
                break;
            case 5:
                // When the returned code is "1", a retry dialog is shown with the scan's request
                // code. Any other code gets a one-button alert, and that button only dismisses the
                // alert.
                if ("1".equals(data.getStringExtra("code"))) {
                    showNoNetworkDialog(data.getStringExtra("userMsg"), requestCode);
                } else {
                    LFAlertUtil.showOneButtonAlert(this, data.getStringExtra("userMsg"), "退出", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                }
                break;
        }
    }

    private void showToast(final String msg) {
        // Posting to the UI thread lets this be called from callbacks that may run on other
        // threads.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(LFMainActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showNoNetworkDialog(String msg, final int requestCode) {
        // The first button only closes the dialog. The second restarts the same scan mode, which
        // fetches a new token before the scanner opens.
        LFAlertUtil.showTwoButtonAlert(this, msg, "退出", "再试一次", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        }, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // requestCode here is a scan request code from onActivityResult. It still matches
                // these permission cases because both sets of constants share the values 100 to
                // 104.
                switch (requestCode) {
                    case KEY_PERMISSION_REQUEST_ID_CARD_FRONT:
                        toScanIdCardFront();
                        break;
                    case KEY_PERMISSION_REQUEST_ID_CARD_BACK:
                        toScanIdCardBack();
                        break;
                    case KEY_PERMISSION_REQUEST_ID_CARD_BOTH:
                        toScanIdCardBoth();
                        break;
                    case KEY_PERMISSION_REQUEST_ID_CARD_SMART:
                        toScanIdCardSmart();
                        break;
                    case KEY_PERMISSION_REQUEST_ID_CARD_CUSTOM:
                        toScanIdCardFrontCustom();
                        break;
                }
            }
        });

    }

    private void dealScanIDCardResult(int requestCode) {
        // Routes a successful scan to the reader for its mode; an unknown request code does
        // nothing.
        switch (requestCode) {
            case LF_SCAN_ID_CARD_FRONT_REQUEST:
                dealScanIDCardFrontResult();
                break;
            case LF_SCAN_ID_CARD_BACK_REQUEST:
                dealScanIDCardBackResult();
                break;
            case LF_SCAN_ID_CARD_BOTH_REQUEST:
                dealScanIDCardBothResult();
                break;
            case LF_SCAN_ID_CARD_SMART_REQUEST:
                dealScanIDCardSmartResult();
                break;
            case LF_SCAN_ID_CARD_CUSTOM_REQUEST:
                dealScanIDCardCustomResult();
                break;
        }
    }

    private void dealScanIDCardFrontResult() {
        // Each getReturnResult call takes its entry out of the shared store. The card is passed as
        // the front result with type 1, together with its aperture, standard and face images.
        LFIDCard idCardResult = (LFIDCard) getReturnResult("com.welvarex.card.scanResult");
        byte[] cameraApertureImage = (byte[]) getReturnResult("com.welvarex.card.image");
        byte[] standardImage = (byte[]) getReturnResult("key_standard_card_bitmap");
        byte[] realCardImage = (byte[]) getReturnResult("key_face_card_bitmap");

        Intent intent = getToCardResultIntent(idCardResult, null, "扫描国徽面", 1, cameraApertureImage, null, standardImage, null, realCardImage);
        startActivity(intent);
    }

    private void dealScanIDCardBackResult() {
        LFIDCard idCardResult = (LFIDCard) getReturnResult("com.welvarex.card.scanResult");
        byte[] cameraApertureImage = (byte[]) getReturnResult("com.welvarex.card.image");
        byte[] standardImage = (byte[]) getReturnResult("key_standard_card_bitmap");

        // The card and its images go into the back slots with type 2. No face image is read for
        // this mode.
        Intent intent = getToCardResultIntent(null, idCardResult, "扫描人像面", 2, null, cameraApertureImage, null, standardImage, null);
        startActivity(intent);
    }

    private void dealScanIDCardBothResult() {
        // The both mode returns separate front and back cards and images under their own keys. All
        // of them are forwarded with type 3.
        LFIDCard frontIDCardResult = (LFIDCard) getReturnResult("key_front_card_data");
        LFIDCard backIDCardResult = (LFIDCard) getReturnResult("key_back_card_data");
        byte[] frontCameraApertureImage = (byte[]) getReturnResult("key_front_camera_aperture_bitmap");
        byte[] backCameraApertureImage = (byte[]) getReturnResult("key_back_camera_aperture_bitmap");
        byte[] standardFrontImage = (byte[]) getReturnResult("key_standard_front_card_bitmap");
        byte[] standardBackImage = (byte[]) getReturnResult("key_standard_back_card_bitmap");
        byte[] realImage = (byte[]) getReturnResult("key_face_card_bitmap");

        Intent intent = getToCardResultIntent(frontIDCardResult, backIDCardResult, "连续扫描", 3, frontCameraApertureImage, backCameraApertureImage, standardFrontImage, standardBackImage, realImage);
        startActivity(intent);
    }

    private void dealScanIDCardSmartResult() {
        LFIDCard idCardResult = (LFIDCard) getReturnResult("com.welvarex.card.scanResult");
        byte[] cameraApertureImage = (byte[]) getReturnResult("com.welvarex.card.image");
        byte[] standardImage = (byte[]) getReturnResult("key_standard_card_bitmap");

        Intent intent;
        // side of the recognized card; 1 is shown as the back result
        if (idCardResult.getSide() == 1) {
            // A card with side 1 is shown the way a back scan is, with type 2. Any other side is
            // shown as a front scan with type 1, and only then is the face image read from the
            // store.
            intent = getToCardResultIntent(null, idCardResult, "扫描人像面", 2, null, cameraApertureImage, null, standardImage, null);
        } else {
            byte[] realCardImage = (byte[]) getReturnResult("key_face_card_bitmap");
            intent = getToCardResultIntent(idCardResult, null, "扫描国徽面", 1, cameraApertureImage, null, standardImage, null, realCardImage);
        }
        startActivity(intent);
    }

    private void dealScanIDCardCustomResult() {
        // Reads the same keys as dealScanIDCardBothResult and also forwards type 3; only the title
        // passed on differs.
        LFIDCard frontIDCardResult = (LFIDCard) getReturnResult("key_front_card_data");
        LFIDCard backIDCardResult = (LFIDCard) getReturnResult("key_back_card_data");
        byte[] frontCameraApertureImage = (byte[]) getReturnResult("key_front_camera_aperture_bitmap");
        byte[] backCameraApertureImage = (byte[]) getReturnResult("key_back_camera_aperture_bitmap");
        byte[] standardFrontImage = (byte[]) getReturnResult("key_standard_front_card_bitmap");
        byte[] standardBackImage = (byte[]) getReturnResult("key_standard_back_card_bitmap");
        byte[] realImage = (byte[]) getReturnResult("key_face_card_bitmap");

        Intent intent = getToCardResultIntent(frontIDCardResult, backIDCardResult, "自定义界面", 3, frontCameraApertureImage, backCameraApertureImage, standardFrontImage, standardBackImage, realImage);
        startActivity(intent);
    }

    private Object getReturnResult(String dataKey) {
        // Reads the entry and then calls removeData for the same key, so each result is taken out
        // of the singleton as it is consumed.
        Object result = LFIntentTransportData.getInstance().getData(dataKey);
        LFIntentTransportData.getInstance().removeData(dataKey);
        return result;
    }

    private Intent getToCardResultIntent(LFIDCard frontResult, LFIDCard backResult, String title, int innerType, byte[] frontCameraApertureImage, byte[] backCameraApertureImage, byte[] standardFrontImage, byte[] standardBackImage, byte[] realImage) {
        // Only the title and the type (1 front, 2 back, 3 both) travel as Intent extras. Cards and
        // byte arrays are put into LFIntentTransportData under fixed keys before the caller starts
        // the activity, and each argument is put even when it is null.
        Intent intent = new Intent(LFMainActivity.this, LFScanIDCardResultActivity.class);
        intent.putExtra("key_card_result_title", title);
        intent.putExtra("key_card_result_type", innerType);
        LFIntentTransportData.getInstance().putData("key_camera_aperture_front_image", frontCameraApertureImage);
        LFIntentTransportData.getInstance().putData("key_camera_aperture_back_image", backCameraApertureImage);
        LFIntentTransportData.getInstance().putData("key_card_front_data", frontResult);
        LFIntentTransportData.getInstance().putData("key_card_back_data", backResult);
        LFIntentTransportData.getInstance().putData("key_standard_card_front_image", standardFrontImage);
        LFIntentTransportData.getInstance().putData("key_standard_card_back_image", standardBackImage);
        LFIntentTransportData.getInstance().putData("key_face_card_image", realImage);
        return intent;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A storage answer only raises a toast when it is denied. Any other code is treated as a
        // camera request for a scan mode, and a granted result starts that mode through
        // toScanActivity.
        if (requestCode == PERMISSION_REQUEST_WRITE) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showToast("存储权限未获得");
            }
        } else {
            // An empty grantResults array, for example when the prompt is interrupted, is handled
            // as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                toScanActivity(requestCode);
            } else {
                showToast("相机权限未获得");
            }
        }
    }
}
