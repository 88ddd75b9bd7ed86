/*
 * Turns the JSON string of a recognition reply into an IdCardResult. Top-level fields are read
 * first. A card is built only if an info object exists, and a ValidityInfo only if a validity
 * object exists, so either can stay null. Missing keys fall back to the org.json opt defaults:
 * empty string, false or 0. Null input or malformed JSON returns null.
 */
package app.idcard;

import cn.welvarex.idcard.LFIDCard;

import org.json.JSONObject;

/**
 * 解析身份证识别返回参数的类
 */
public class IdCardResultParser {
	/**
	 *
	 * @param result 服务器返回的JSONObject.toString()
	 * @return 解析结果，失败时返回null
	 */
	public static IdCardResult parse(String result) {
		if (result == null) {
			return null;
		}
		IdCardResult idResult = null;
		try {
			idResult = new IdCardResult();
			JSONObject json = new JSONObject(result);
			idResult.setImageId(json.optString("image_id"));
			idResult.setSide(json.optString("side"));
			idResult.setType(json.optString("type"));
			idResult.setRetry(json.optBoolean("retry"));
			idResult.setRetryInterval(json.optInt("retry_interval"));

			JSONObject infoJson = json.optJSONObject("info");
			if (infoJson != null) {
				LFIDCard idCard = new LFIDCard();
				idCard.setName(infoJson.optString("name"));
				idCard.setSex(infoJson.optString("sex"));
				idCard.setNation(infoJson.optString("nation"));
				idCard.setYear(infoJson.optString("year"));
				idCard.setMonth(infoJson.optString("month"));
				idCard.setDay(infoJson.optString("day"));
				idCard.setAddress(infoJson.optString("address"));
				idCard.setNumber(infoJson.optString("number"));
				idCard.setAuthority(infoJson.optString("authority"));
				idCard.setTimelimit(infoJson.optString("timelimit"));
				// Depends on setSide above having run: only "front" gives 0, and any other value,
				// including a missing side that reads as empty, gives 1.
				idCard.setSide("front".equals(idResult.getSide())? 0 : 1);
				idResult.setCard(idCard);
			}
			JSONObject validityJson = json.optJSONObject("validity");
			if (validityJson != null) {
				ValidityInfo validity = new ValidityInfo();
				validity.setName(validityJson.optBoolean("name"));
				validity.setSex(validityJson.optBoolean("sex"));
				validity.setBirthday(validityJson.optBoolean("birthday"));
				validity.setAddress(validityJson.optBoolean("address"));
				validity.setNumber(validityJson.optBoolean("number"));
				validity.setAuthority(validityJson.optBoolean("authority"));
				validity.setTimelimit(validityJson.optBoolean("timelimit"));
				validity.setNation(validityJson.optBoolean("nation"));
				idResult.setValidity(validity);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return idResult;
	}
}
