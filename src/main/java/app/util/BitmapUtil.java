/*
 * Decodes bitmaps from Base64 text or from resources. The resource path decodes at the resource's
 * own density, so the bitmap keeps its pixel size.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.TypedValue;

public class BitmapUtil {

    /**
     * 解码base64的图片
     * @param srcBase64
     * @return
     */
    public static Bitmap decodeBase64Bitmap(String srcBase64) {
        byte[] decodedBytes = Base64.decode(srcBase64, Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    /**
     *  加载资源文件取得Bitmap，不按屏幕密度缩放
     * @param context
     * @param id
     * @return
     */
    public static Bitmap loadResourceBitmap(Context context, int id)
    {
        BitmapFactory.Options o = new BitmapFactory.Options();

        TypedValue value = new TypedValue();
        context.getResources().getValue(id, value, true);
        // Setting the target density to the resource's density and turning off inScaled stops
        // scaling to the screen density.
        o.inTargetDensity = value.density;
        o.inScaled = false;

        return BitmapFactory.decodeResource(context.getResources(), id, o);
    }

}
