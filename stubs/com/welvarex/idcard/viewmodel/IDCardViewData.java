// Stand-in for the ID card SDK's display model (the SDK is not served): a card's fields as text.
package com.welvarex.idcard.viewmodel;

import cn.welvarex.idcard.LFIDCard;

public class IDCardViewData {
    private final LFIDCard card;

    public IDCardViewData(LFIDCard card) { this.card = card; }
    public String getStrName() { return card.getName(); }
    public String getStrSex() { return card.getSex(); }
    public String getStrNation() { return card.getNation(); }
    public String getStrDate() { return card.getYear() + "." + card.getMonth() + "." + card.getDay(); }
    public String getStrAddress() { return card.getAddress(); }
    public String getStrID() { return card.getNumber(); }
}
