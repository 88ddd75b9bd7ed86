// Stand-in for the ID card SDK's scan screen (the SDK is not served: camera and native code). The
// camera is cameraPictures, the pictures the tester puts in front of it in turn: as the SDK hands
// its frames to the app's detector, each is handed to the app's IdCardDetector (local checks,
// crop, IdCardRecognizer upload to the vendor_cloud_url and side check) for the side asked for
// (recognizeMode 1 portrait side, 0 emblem side, else either), the corner model seeing the card's
// type as AffineJNI.labelOf tells. Result codes as the SDK's: 1 with
// the card and its pictures in LFIntentTransportData, 5 with "code" and "userMsg", 0 on back. A
// caller that asks for the sides' pictures (key_front_camera_aperture_bitmap) reads the sides'
// keys (key_front_card_data...), the others com.welvarex.card.scanResult and .image.
package com.welvarex.idcard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.TextView;

import cn.welvarex.idcard.LFIDCard;
import cn.welvarex.ocr.LFCard;
import cn.welvarex.transformation.AffineJNI;

import com.welvarex.utils.LFIntentTransportData;

import app.detector.CardResultListener;
import idcard.IdCardDetector;
import util.ImageUtils;

import java.util.ArrayDeque;
import java.util.Queue;

public class IDCardActivity extends Activity {
    public static final Queue<byte[]> cameraPictures = new ArrayDeque<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tips = new TextView(this);
        tips.setText(getIntent().getStringExtra("com.welvarex.card.scanTips"));
        setContentView(tips);
        int mode = getIntent().getIntExtra("com.welvarex.idcard.recognizeMode", 3);
        scan(mode == 1 ? 0 : mode == 0 ? 1 : 3);
    }

    /** Hands the camera's next picture to the app's detector; with none, the screen waits. */
    protected void scan(int side) {
        byte[] picture = cameraPictures.poll();
        if (picture == null) {
            return;
        }
        AffineJNI.cardLabel = AffineJNI.labelOf(picture, side);
        IdCardDetector detector = new IdCardDetector(this, null);
        boolean vertical = getIntent().getIntExtra("com.welvarex.card.orientation", 1) == 1;
        int auto = getIntent().getBooleanExtra("com.welvarex.card.scan.auto.recognize", false) ? 1 : 0;
        detector.detect(auto, vertical, true, BitmapFactory.decodeByteArray(picture, 0, picture.length), side, null, new CardResultListener() {
            @Override
            public void onRecognizeSuccess(Bitmap source, Bitmap crop, Bitmap face, LFCard card) {
                detector.close();
                scanned((LFIDCard) card, ImageUtils.toBytes(source), ImageUtils.toBytes(crop));
            }

            @Override
            public void onRecognizeFail(String code, String msg) {
                detector.close();
                setResult(5, new Intent().putExtra("code", code).putExtra("userMsg", msg));
                finish();
            }
        });
    }

    /** Leaves the card and its pictures under the keys the caller reads, and returns. */
    protected void scanned(LFIDCard card, byte[] image, byte[] standard) {
        LFIntentTransportData data = LFIntentTransportData.getInstance();
        if (getIntent().hasExtra("key_front_camera_aperture_bitmap")) {
            String side = card.getSide() == 0 ? "front" : "back";
            data.putData("key_" + side + "_card_data", card);
            data.putData("key_" + side + "_camera_aperture_bitmap", image);
            data.putData("key_standard_" + side + "_card_bitmap", standard);
        } else {
            data.putData("com.welvarex.card.scanResult", card);
            data.putData("com.welvarex.card.image", image);
            data.putData("key_standard_card_bitmap", standard);
        }
        sideDone(card);
    }

    protected void sideDone(LFIDCard card) {
        setResult(1);
        finish();
    }
}
