// Stand-in for the ID card SDK's two-sided scan screen (the SDK is not served): scans like
// IDCardActivity, the portrait side and then the emblem side from the camera's next picture.
package com.welvarex.idcard.activity;

import cn.welvarex.idcard.LFIDCard;

import com.welvarex.idcard.IDCardActivity;

public class IDCardBothActivity extends IDCardActivity {
    @Override
    protected void sideDone(LFIDCard card) {
        if (card.getSide() == 0) {
            scan(1);
        } else {
            super.sideDone(card);
        }
    }
}
