/*
 * Runs the corner model on a card frame and passes the result through score, label, corner and
 * sharpness checks. It then crops the card, sends the full frame to BankCardRequest and relays the
 * answer to the listener. Each failed check reports its own code, from "10" to "14", and stops. On
 * success the listener gets the original bitmap and the inherited cropBitmap.
 */
package bankcard;

import android.content.Context;
import android.graphics.Bitmap;

import cn.welvarex.bankcard.LFBankCard;

import app.detector.CardDetector;
import app.detector.CardResultListener;
import app.detector.InitListener;
import app.card.bankcard.BankCardRequest;
import util.DebugLog;
import util.ImageUtils;
import util.Logger;

import java.util.Map;

/**
 * 光学检测角点
 */
public class BankCardDetector extends CardDetector {
    public BankCardDetector(Context context, InitListener listener) {
        super(context, listener);
    }

    /**
     * Static accessor so the anonymous request callback can read the inherited cropBitmap; it
     * returns whatever the field holds when the callback runs.
     */
    public static Bitmap getCropImage(BankCardDetector bankCardDetector) {
        return bankCardDetector.cropBitmap;
    }

    @Override
    public void detect(int orientation, boolean isFullCard, boolean isPreview, Bitmap bitmap, int cardType, Map<String, Object> params, final CardResultListener listener) {
        // Indexes 1 (label), 2 (score) and 7 to 14 (four corner coordinate pairs) are read below,
        // so the output needs at least 15 floats. A null or shorter array takes the else branch
        // with code "10".
        float[] output = runModel(bitmap);
        if (output != null && output.length >= 15) {
            // These debug lines print only when DebugLog is enabled, unlike the Logger.error
            // calls, which follow Logger's own flag.
            DebugLog.debug("LFCardDetector,score:" + output[2]);
            DebugLog.debug("LFCardDetector,label:" + output[1]);
            DebugLog.debug("LFCardDetector,corner:" + output[7] + "," + output[8] + "," + output[9]
                    + "," + output[10] + "," + output[11] + "," + output[12] + "," + output[13]
                    + "," + output[14]);
            float score = output[2];
            // Only a score strictly below the threshold fails; a score equal to it passes.
            if (score < getConfidenceThreshold()) {
                Logger.error("LFCardDetector,low score");
                if (listener != null) listener.onRecognizeFail("11", "角点模型评分过低");
                return;
            }
            float label = output[1];
            if (!checkCardType(label, cardType)) {
                if (listener != null) listener.onRecognizeFail("12", "身份证放反了");
                return;
            }
            if (!isCornersValid(output)) {
                DebugLog.debug("LFCardDetector,invalid location");
                if (listener != null) listener.onRecognizeFail("13", "角点模型返回坐标信息不正确");
                return;
            }
            if (!isSharp(bitmap)) {
                DebugLog.debug("LFCardDetector,is blur");
                if (listener != null) listener.onRecognizeFail("14", "图片太模糊");
                return;
            }
            // The eight corner values, output[7] through output[14], are copied in order into
            // loc[0..7] for cropCard.
            float[] loc = new float[8];
            System.arraycopy(output, 7, loc, 0, 8);
            cropCard(loc, isPreview, bitmap);
            // The request uploads the whole original bitmap, not the crop; the crop only reaches
            // the caller through the listener on success.
            new BankCardRequest().request(orientation, isFullCard, ImageUtils.toBytes(bitmap), params, new BankCardRequest.RequestCallback() {
                @Override
                public void onSuccess(LFBankCard card) {
                    DebugLog.debug("isResponse ok");
                    if (listener != null)
                        listener.onRecognizeSuccess(bitmap, getCropImage(BankCardDetector.this), null, card);
                }

                @Override
                public void fail(String code, String errorMsg) {
                    DebugLog.debug("isResponse fail");
                    if (listener != null)
                        listener.onRecognizeFail(code, errorMsg);
                }
            });
        } else {
            Logger.error("LFCardDetector,output error");
            if (listener != null) listener.onRecognizeFail("10", "角点模型识别错误");
        }
    }
}
