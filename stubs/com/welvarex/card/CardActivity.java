// Stand-in for the card SDK's scan screen (the SDK is not served: camera and native code). The
// camera is cameraPicture, the picture bytes the tester puts in front of it: "拍照" captures it
// (the corner model seeing its type as AffineJNI.labelOf tells) and hands it to
// processManualRecognize, "相册" saves it as a file and hands its path to localBitmapRecognize.
// Results go to LFIntentTransportData under "com.welvarex.card.scanResult" with result code 1, as
// the SDK does.
package com.welvarex.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welvarex.ocr.LFCard;
import cn.welvarex.transformation.AffineJNI;

import com.welvarex.base.LFGlobalVar;
import com.welvarex.utils.LFIntentTransportData;

import java.io.File;
import java.io.FileOutputStream;

public abstract class CardActivity extends Activity {
    public static byte[] cameraPicture;
    protected ImageView mIvTitleRight;
    protected TextView mTvTitleRight;
    private TextView mCapture;
    private boolean vertical;
    private CardScanner scanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vertical = getIntent().getIntExtra("com.welvarex.card.orientation", 1) == 1;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mIvTitleRight = new ImageView(this);
        mTvTitleRight = new TextView(this);
        mTvTitleRight.setText("横竖切换");
        mTvTitleRight.setOnClickListener(this::onClickRotateCardBtn);
        mCapture = new TextView(this);
        mCapture.setText("拍照");
        mCapture.setOnClickListener(v -> {
            setCaptureButtonClickable(false);
            AffineJNI.cardLabel = AffineJNI.labelOf(cameraPicture, 2);
            LFGlobalVar.setCardBitmap(cameraPicture == null ? null : BitmapFactory.decodeByteArray(cameraPicture, 0, cameraPicture.length));
            processManualRecognize();
        });
        TextView album = new TextView(this);
        album.setText("相册");
        album.setOnClickListener(v -> localBitmapRecognize(savePicture()));
        root.addView(mIvTitleRight);
        root.addView(mTvTitleRight);
        root.addView(mCapture);
        root.addView(album);
        setContentView(root);
        scanner = initCardScanner(this, 0, vertical);
        refreshRightTitleBtnView();
        if (scanner.initError != null) {
            onCardDetectedError("21", scanner.initError);
        }
    }

    private String savePicture() {
        File file = new File(getCacheDir(), "album.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(cameraPicture == null ? new byte[0] : cameraPicture);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file.getPath();
    }

    public abstract String getDetectionType();

    public abstract CardScanner initCardScanner(Context context, int deviceRotation, boolean isVertical);

    public abstract void onCardDetectedError(String error, String message);

    public abstract void onClickRotateCardBtn(View view);

    public abstract void refreshRightTitleBtnView();

    public abstract void processManualRecognize();

    public abstract void localBitmapRecognize(String path);

    public boolean getCardOrientationVertical() { return vertical; }

    public void setCardOrientationVertical(boolean vertical) { this.vertical = vertical; }

    public void clearOverlayView() { }

    public void initOverlayView() { }

    public void showFlashLightButton() { }

    public CardScanner getCardScanner() { return scanner; }

    public void setCaptureButtonClickable(boolean clickable) { mCapture.setEnabled(clickable); }

    public void restartCardScan() { setCaptureButtonClickable(true); }

    public void setResultAndFinish(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }

    public void goToResultActivity(LFCard card, Bitmap originBitmap, Bitmap standardBitmap, Bitmap smallBitmap) {
        LFIntentTransportData.getInstance().putData("com.welvarex.card.scanResult", card);
        setResultAndFinish(1, new Intent());
    }

    @Override
    protected void onDestroy() {
        if (scanner != null) {
            scanner.getCardRecognizer().releaseRecognizer();
        }
        super.onDestroy();
    }
}
