package com.welvarex.bankcard;

import android.content.Context;

import com.welvarex.card.CardRecognizer;
import com.welvarex.card.CardScanner;

import app.detector.InitListener;

/**
 * CardScanner subclass that changes only initRecognizer, which returns a BankCardRecognizer; its
 * constructor arguments pass straight to the base scanner.
 */
public class BankCardScanner extends CardScanner {

    public BankCardScanner(Context context, int deviceRotation, boolean isVertical) {
        super(context, deviceRotation, isVertical);
    }

    @Override
    public CardRecognizer initRecognizer(Context context, InitListener initListener) {
        return new BankCardRecognizer(context, initListener);
    }
}
