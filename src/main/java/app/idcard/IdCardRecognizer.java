/*
 * Sends an ID card image to a cloud OCR endpoint and turns the reply into a RecognizeCallback
 * result. upload builds the form fields with buildRequestParams, which signs the request from the
 * static SdkConfig credentials and a timestamp and adds encrypted options from encryptExtra.
 * IdCardResultParser parses the reply data, and the result is checked before the card and request
 * id reach the callback. Each failure maps to a string error code. Every callback is skipped when
 * listener is null.
 */
package app.idcard;

import android.content.Context;

import cn.welvarex.idcard.LFIDCard;
import cn.welvarex.transformation.AffineJNI;

import app.detector.SdkConfig;

import http.BaseResult;
import http.DeviceInfo;
import http.HttpClient;
import http.ResultCallback;

import util.SignUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 身份证识别类
 */
public class IdCardRecognizer {

	public Context context;
	public RecognizeCallback listener;

	/**
	 * 识别结果回调接口
	 */
	public interface RecognizeCallback {
		/** 识别成功，返回身份证信息 */
		void onSuccess(LFIDCard card, String requestId);
		/** 失败，返回错误码和描述 */
		void fail(String errorCode, String message);
	}

	public IdCardRecognizer(Context context, RecognizeCallback listener) {
		this.context = context;
		this.listener = listener;
	}

	/**
	 * 执行识别请求
	 * @param img 身份证图片 byte[] 类型
	 * @param side 正反面：0 正面，1 反面
	 * @param detectionType 检测模式
	 * @param isAuto 自适应check
	 */
	public void upload(byte[] img, final int side, String detectionType, int isAuto, boolean isVertical) {
		// The endpoint is the base URL from a string resource with the OCR path appended directly,
		// so the resource must end with a slash.
		HttpClient.post(context, context.getString(com.welvarex.card.R.string.vendor_cloud_url) + "v2/sdk/ocr/idcard", buildRequestParams(img, side, detectionType, isAuto, isVertical), new ResultCallback() {
			@Override
			public void onSuccess(BaseResult baseResult) {
				// Checks run in order: unparsable data or no validity give 16, no valid field
				// gives 17, a wrong side gives 18 or 19, and a missing card gives 16. The side is
				// checked only when 0 or 1 was requested, so an auto request accepts any side.
				IdCardResult idResult = IdCardResultParser.parse(baseResult.getData());
				if (idResult == null) {
					if (listener != null) {
						listener.fail("16", "解析数据失败");
					}
					return;
				}
				ValidityInfo validityInfo = idResult.getValidity();
				if (validityInfo == null) {
					if (listener != null) {
						listener.fail("16", "解析数据失败");
					}
					return;
				}
				else if (!validityInfo.isValid()) {
					if (listener != null) {
						listener.fail("17", "身份证识别有误");
					}
					return;
				}
				else if (side == 0 && !"front".equals(idResult.getSide())) {
					if (listener != null) {
						listener.fail("18", "请提供身份证人像面");
					}
					return;
				} else if (side == 1 && !"back".equals(idResult.getSide())) {
					if (listener != null) {
						listener.fail("19", "请提供身份证国徽面");
					}
					return;
				}
				LFIDCard card = idResult.getCard();
				if (card == null) {
					if (listener != null) {
						listener.fail("16", "解析数据失败");
					}
					return;
				}
				if (listener != null) {
					listener.onSuccess(card, idResult.getRequestId());
				}
			}

			@Override
			public void onFail(BaseResult errorResult, String errorCode, String errorDescription, String userMsg) {
				if (listener == null) {
					return;
				}
				// 错误码1018的返回结果仍需解析，其他错误码调用listener.fail()
				if ("1018".equals(errorCode) && errorResult != null) {
					IdCardResult idResult = IdCardResultParser.parse(errorResult.getData());
					if (idResult != null) {
						listener.onSuccess(idResult.getCard(), idResult.getRequestId());
					} else {
						listener.fail(errorCode, errorDescription);
					}
				} else {
					listener.fail(errorCode, errorDescription);
				}
			}
		});
	}

	public final String encryptExtra(String detectionType, int isAuto, boolean isVertical) {
		try {
			Map<String, Object> params = new HashMap<>();
			params.put("detection_type", detectionType);
			params.put("is_auto", isAuto);
			// is_vertical is sent as 1 or 0 rather than as a boolean.
			params.put("is_vertical", isVertical ? 1: 0);
			return AffineJNI.encrypt(DeviceInfo.buildRequestBody(params));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * 封装请求参数
	 * @param img 照片数据 byte[]
	 * @param side 正反面：0 正面，1 反面，其他 自动
	 * @return 请求参数
	 */
	public final Map<String, Object> buildRequestParams(byte[] img, int side, String detectionType, int isAuto, boolean isVertical) {
		long timestamp = new Date().getTime();
		
		// Insertion order is kept, so fields appear in the order added here, with the image file
		// last.
		Map<String, Object> params = new LinkedHashMap<>();
		params.put("sequence_id", DeviceInfo.generateRequestId());
		params.put("api_id", SdkConfig.appId);
		params.put("side", (1 == side ? "back" :(0 == side ? "front" : "auto")));
		params.put("return_type", Boolean.TRUE);
		params.put("extra", encryptExtra(detectionType, isAuto, isVertical));

		params.put("timestamp", String.valueOf(timestamp));
		// The signature input is appId, appSecret and the same timestamp sent above, joined
		// without separators.
		params.put("sign", SignUtils.sign(SdkConfig.appId + SdkConfig.appSecret + timestamp));
		
		params.put("file", img);
		return params;
	}
}
