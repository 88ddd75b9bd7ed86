/*
 * Static helpers on Bitmap: scaling by a percentage with filtering, building a grey NV21 byte
 * array, and encoding JPEG bytes at quality 90.
 */
package util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 图片工具类
 */
public class ImageUtils {

    /**
     * 按百分比缩放
     */
    public static Bitmap scale(Bitmap bitmap, int percent) {
        // Uses integer maths with a floor of 1: 1000×800 at 25 gives 250×200, and 0 percent still
        // gives 1×1.
        return resize(bitmap, Math.max(1, bitmap.getWidth() * percent / 100), Math.max(1, bitmap.getHeight() * percent / 100));
    }

    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * NV21 数据，亮度在前，色度置为 128
     */
    public static byte[] getImageData(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] yuv = new byte[w * h * 3 / 2];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            // The +128 binds before >>8, so the weighted sum is rounded and then offset by 16:
            // white gives 235 and black gives 16.
            yuv[i] = (byte) ((66 * ((c >> 16) & 255) + 129 * ((c >> 8) & 255) + 25 * (c & 255) + 128 >> 8) + 16);
        }
        // The remaining w*h/2 bytes are chroma set to the neutral 128, so the image comes out
        // grey.
        java.util.Arrays.fill(yuv, w * h, yuv.length, (byte) 128);
        return yuv;
    }

    /**
     * JPEG 编码
     */
    public static byte[] toBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
