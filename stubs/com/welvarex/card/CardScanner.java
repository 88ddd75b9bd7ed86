// Stand-in for the card SDK's camera scanner (the SDK is not served: camera and native code). It
// only makes the recognizer and keeps its init outcome; frames come from CardActivity's stand-in
// camera.
package com.welvarex.card;

import android.content.Context;

import app.detector.InitListener;

public abstract class CardScanner {
    private final CardRecognizer recognizer;
    String initError;
    long startDetectTime = System.currentTimeMillis();

    public CardScanner(Context context, int deviceRotation, boolean isVertical) {
        recognizer = initRecognizer(context, new InitListener() {
            @Override
            public void success() {
            }

            @Override
            public void error(String errorCode, String message) {
                initError = message;
            }
        });
    }

    public abstract CardRecognizer initRecognizer(Context context, InitListener initListener);

    public CardRecognizer getCardRecognizer() {
        return recognizer;
    }

    public void resetStartDetectTime() {
        startDetectTime = System.currentTimeMillis();
    }
}
