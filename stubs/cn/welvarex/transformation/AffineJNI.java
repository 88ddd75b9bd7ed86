// Stand-in for the vendor SDK's native helper (JNI, Android only). Written from the app's callers:
// blurDetection is a Laplacian variance of the grey plane; precessDetections reports one card of
// full confidence filling the middle of the picture, of the type cardLabel (the corner model is a
// stand-in too); encrypt passes the text through as Base64.
package cn.welvarex.transformation;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import server.VendorRoutes;

public class AffineJNI {
    /** The type of the card before the camera, as the corner model labels it: 1 an ID card's portrait side, 2 its emblem side, 3 a bank card. */
    public static float cardLabel;

    /**
     * What the stand-in scan screens put in cardLabel for a picture: the type that the fields printed
     * on its card name (read as the OCR stand-in reads them); a picture whose fields it cannot read
     * (out of focus, no card) it takes for the type asked, checkCardType's 0 portrait side, 1 emblem
     * side, 2 bank card, 3 either side.
     */
    public static float labelOf(byte[] picture, int asked) {
        JSONObject card = picture == null ? null : VendorRoutes.card(picture);
        if (card == null) {
            return new float[]{1, 2, 3, 1}[asked];
        }
        return "front".equals(card.get("side")) ? 1 : "back".equals(card.get("side")) ? 2 : 3;
    }

    public static double blurDetection(byte[] yuv, int width, int height) {
        double sum = 0, sq = 0;
        int n = 0;
        for (int y = 1; y < height - 1; y++) {
            for (int x = 1; x < width - 1; x++) {
                int i = y * width + x;
                int l = (yuv[i - 1] & 255) + (yuv[i + 1] & 255) + (yuv[i - width] & 255) + (yuv[i + width] & 255) - 4 * (yuv[i] & 255);
                sum += l;
                sq += (double) l * l;
                n++;
            }
        }
        return n == 0 ? 0 : sq / n - (sum / n) * (sum / n);
    }

    public static float[] precessDetections(int batch, int classes, int anchors, int count, float[] boxes,
                                           float[] scores, float[] points, float[] angles) {
        return new float[]{0, cardLabel, 1f, 0.1f, 0.1f, 0.9f, 0.9f, 0.1f, 0.1f, 0.1f, 0.9f, 0.9f, 0.9f, 0.9f, 0.1f};
    }

    public static String encrypt(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
