package app.misc;

import android.annotation.SuppressLint;
import android.widget.ImageView;

public class ImageLoader {

    /**
     * The path is used as given, unlike the adapters, which prefix the OSS host.
     */
    @SuppressLint("CheckResult")
    public static void loadImage(String path, ImageView imageView) {
        f.a.a.b_2.u(imageView)
                .p(new f.a.a.s.h_2().j(1000000L))
                .k(path)
                .t0(imageView);
    }
}
