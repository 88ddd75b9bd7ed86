// Stand-in for the vendor SDK's bank card result (the SDK is not served): card number, bank name
// and card type, as the app's ResultParser fills them.
package cn.welvarex.bankcard;

import cn.welvarex.ocr.LFCard;

public class LFBankCard extends LFCard {
    private String number, bankName, cardType;

    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public String getCardType() { return cardType; }
    public void setCardType(String cardType) { this.cardType = cardType; }
}
