/*
 * Holds one parsed ID card OCR reply: the side and image id from the server, the extracted card,
 * per-field validity flags and retry hints. IdCardResultParser fills it through the setters, while
 * requestId has a getter but no setter.
 */
package app.idcard;

import cn.welvarex.idcard.LFIDCard;

/**
 * 身份证识别返回结果类
 */
public class IdCardResult {
	public String imageId;
	public String side;
	public LFIDCard card;
	public ValidityInfo validity;
	public String type;
	public boolean retry;
	public int retryInterval;
	public String requestId;
	
	public String getRequestId() {
		return requestId;
	}
	public LFIDCard getCard() {
		return card;
	}
	public void setCard(LFIDCard card) {
		this.card = card;
	}
	public String getSide() {
		return side;
	}
	public void setSide(String side) {
		this.side = side;
	}
	public ValidityInfo getValidity() {
		return validity;
	}
	public void setValidity(ValidityInfo validity) {
		this.validity = validity;
	}
	public void setRetry(boolean retry) {
		this.retry = retry;
	}
	public void setRetryInterval(int retryInterval) {
		this.retryInterval = retryInterval;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setImageId(String imageId) {
		this.imageId = imageId;
	}
}
