/*
 * Runs the same corner-model checks as the bank-card path, then makes sure the crop succeeded and
 * hands the inherited expandedBitmap to IdCardRecognizer for upload. Either answer from the
 * recognizer resets the static IdCardStats before reaching the listener. A success also decodes
 * the optional Base64 face image into a bitmap. Failure codes run from "10" for missing model
 * output to "15" for a failed crop.
 */
package idcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import cn.welvarex.idcard.LFIDCard;

import app.detector.CardDetector;
import app.detector.CardResultListener;
import app.detector.InitListener;
import app.idcard.IdCardRecognizer;
import util.ImageUtils;
import util.Logger;

import java.util.Map;

/**
 * 光学检测角点
 */
public class IdCardDetector extends CardDetector {
    public IdCardDetector(Context context, InitListener listener) {
        super(context, listener);
    }

    @Override
    public void detect(int orientation, boolean isFullCard, boolean isPreview, Bitmap bitmap, int cardType, Map<String, Object> params, final CardResultListener listener) {
        // Indexes 1, 2 and 7 to 14 are read below, so the output needs at least 15 floats;
        // anything shorter, or null, takes the else branch with code "10".
        float[] output = runModel(bitmap);
        if (output != null && output.length >= 15) {
            Logger.error("LFCardDetector,score:" + output[2]);
            Logger.error("LFCardDetector,label:" + output[1]);
            Logger.error("LFCardDetector,corner:" + output[7] + "," + output[8] + "," + output[9] + "," + output[10] + "," + output[11] + "," + output[12] + "," + output[13] + "," + output[14]);
            float score = output[2];
            // A score equal to the threshold passes; only a strictly lower one fails.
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
                Logger.error("LFCardDetector,invalid location");
                if (listener != null) listener.onRecognizeFail("13", "角点模型返回坐标信息不正确");
                return;
            }
            if (!isSharp(bitmap)) {
                Logger.error("LFCardDetector,is blur");
                if (listener != null) listener.onRecognizeFail("14", "图片太模糊");
                return;
            }
            // Corners are output[7] through output[14], copied in order into loc[0..7].
            float[] loc = new float[8];
            System.arraycopy(output, 7, loc, 0, 8);
            // A false crop result stops here with code "15", so no upload is made.
            boolean cropSuccess = cropCard(loc, isPreview, bitmap);
            if (!cropSuccess) {
                if (listener != null) listener.onRecognizeFail("15", "图片获取失败");
                return;
            }

            //通过IdCardRecognizer来调用身份证识别
            IdCardRecognizer recognizer = new IdCardRecognizer(context, new IdCardRecognizer.RecognizeCallback() {
                @Override
                public void onSuccess(LFIDCard lfidCard, String faceImage) {
                    // Both callbacks reset the shared IdCardStats values, so the next detection
                    // starts from zero however this one ended.
                    IdCardStats.reset();

                    Bitmap faceImgBitmap = null;
                    if (faceImage != null) {
                        // The string is decoded with Base64.DEFAULT. If the bytes are not an
                        // image, decodeByteArray yields null and the listener gets a null face
                        // bitmap.
                        byte[] bytes = Base64.decode(faceImage, Base64.DEFAULT);
                        faceImgBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    }

                    // getSourceImage returns expandedBitmap rather than the raw input bitmap, so
                    // the listener sees the same image that was uploaded.
                    if (listener != null)
                        listener.onRecognizeSuccess(getSourceImage(IdCardDetector.this),
                                getCropImage(IdCardDetector.this),
                                faceImgBitmap, lfidCard);
                }

                @Override
                public void fail(String code, String msg) {
                    IdCardStats.reset();

                    if (listener != null)
                        listener.onRecognizeFail(code, msg);
                }
            });
            // Sends expandedBitmap as it stands after cropCard has run, together with the card
            // type, the fixed "idcard_ocr" string, the orientation and the full-card flag.
            recognizer.upload(ImageUtils.toBytes(expandedBitmap), cardType, "idcard_ocr",orientation,isFullCard);
        } else {
            Logger.error("LFCardDetector,output error");
            if (listener != null) listener.onRecognizeFail("10", "角点模型识别错误");
        }
    }

    /**
     * Static accessors read the inherited fields so the anonymous callback can pass them on.
     */
    public static Bitmap getCropImage(IdCardDetector idCardDetector) {
        return idCardDetector.cropBitmap;
    }

    public static Bitmap getSourceImage(IdCardDetector idCardDetector) {
        return idCardDetector.expandedBitmap;
    }
}
