/*
 * Loads a path into an image view with Glide; for a video, the frame at 1,000,000 microseconds,
 * one second in, is shown.
 */
package app.misc;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {

    @SuppressLint("CheckResult")
    public static void loadImage(String path, ImageView imageView) {
        Glide.with(imageView)
                .applyDefaultRequestOptions(new RequestOptions().frame(1000000L))
                .load(path)
                .into(imageView);
    }
}
