/*
 * Turns the recognition reply into a ParseResult with org.json, copying three fields of its result
 * object into an LFBankCard.
 */
package app.sdk.parser;

import cn.welvarex.bankcard.LFBankCard;

import org.json.JSONObject;

/**
 * 解析银行卡识别返回：{"status":"OK","message":"","result":{"number","bank_name","card_type"}}，失败时返回null
 */
public class ResultParser {
    public static ParseResult parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            ParseResult parseResult = new ParseResult();
            // optString gives "" for a missing key, so status and message are never null.
            parseResult.setStatus(object.optString("status"));
            parseResult.setMessage(object.optString("message"));
            // Null when "result" is missing or is not an object; the card is then left unset.
            JSONObject result = object.optJSONObject("result");
            if (result != null) {
                LFBankCard card = new LFBankCard();
                card.setNumber(result.optString("number"));
                card.setBankName(result.optString("bank_name"));
                card.setCardType(result.optString("card_type"));
                parseResult.setCard(card);
            }
            return parseResult;
        } catch (Exception e) {
            return null;
        }
    }
}
