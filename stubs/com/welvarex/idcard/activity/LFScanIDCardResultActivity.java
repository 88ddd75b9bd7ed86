// Stand-in for the ID card SDK's result screen (the SDK is not served): the title and the fields
// of the cards left in LFIntentTransportData.
package com.welvarex.idcard.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import cn.welvarex.idcard.LFIDCard;

import com.welvarex.utils.LFIntentTransportData;

public class LFScanIDCardResultActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder(String.valueOf(getIntent().getStringExtra("key_card_result_title")));
        for (String key : new String[]{"key_card_front_data", "key_card_back_data"}) {
            LFIDCard card = (LFIDCard) LFIntentTransportData.getInstance().getData(key);
            if (card != null) {
                text.append('\n').append(card.getName()).append(' ').append(card.getNumber()).append(' ')
                        .append(card.getAuthority()).append(' ').append(card.getTimelimit());
            }
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
