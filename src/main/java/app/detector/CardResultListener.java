/*
 * Callback through which detect reports the original and cropped card images with the recognized
 * card, or an error.
 */
package app.detector;

import android.graphics.Bitmap;

import cn.welvarex.ocr.LFCard;

public interface CardResultListener {

    void onRecognizeSuccess(Bitmap originalImage, Bitmap cropFrontBitmap, Bitmap cropBackBitmap, LFCard card);

    void onRecognizeFail(String errorMessage, String errorCode);
}
