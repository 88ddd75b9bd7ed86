package com.welvarex.bankcard;

import android.content.Context;
import android.graphics.Bitmap;

import com.welvarex.card.CardRecognizer;

import app.detector.CardDetector;
import app.detector.CardResultListener;
import app.detector.InitListener;

import bankcard.BankCardDetector;

import java.util.Map;

/**
 * Adapts BankCardDetector to the CardRecognizer contract. The detector is built once in the
 * constructor with the caller's init listener, and every recognizeCard call forwards its arguments
 * to detect with a fixed extra argument of 2. releaseRecognizer closes the detector when one
 * exists.
 */
public class BankCardRecognizer extends CardRecognizer {

    private CardDetector detector;

    public BankCardRecognizer(Context context, InitListener listener) {
        super(context);
        detector = new BankCardDetector(mContext, listener);
    }

    @Override
    public void recognizeCard(int cardType, Bitmap bitmap, boolean bankCardVertical, boolean hasCropBitmap, Map<String, Object> params, CardResultListener listener) {

        detector.detect(cardType, bankCardVertical, hasCropBitmap, bitmap, 2, params, listener);
    }

    @Override
    public void releaseRecognizer() {
        if (detector != null) {
            detector.close();
        }
    }
}
