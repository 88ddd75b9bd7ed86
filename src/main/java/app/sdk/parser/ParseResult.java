/*
 * Holder that ResultParser fills and BankCardRequest reads. status and message are "" when
 * missing, and card stays null when the reply has no result object, whatever the status.
 */
package app.sdk.parser;

import cn.welvarex.bankcard.LFBankCard;

/**
 * 银行卡识别结果：status 为 "OK" 时 card 有值
 */
public class ParseResult {
    private String status;
    private String message;
    private LFBankCard card;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public LFBankCard getCard() { return card; }
    public void setCard(LFBankCard card) { this.card = card; }
}
