package app.misc;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

import f.k.b.k.e_2;

import java.io.File;

/**
 * Each url passed to these three overrides is an object key. All three prepend the same host
 * before delegating, so they must change together.
 */
public class ImagePreviewLoader extends e_2 {

    @Override
    public File a(Context context, Object url) {
        return super.a(context, "http://osstest.example/" + url);
    }

    @Override
    public void b(Object url, PhotoView photoView) {
        super.b("http://osstest.example/" + url, photoView);
    }

    @Override
    public View c(int position, Object url, ImageViewerPopupView popupView, PhotoView snapshotView, ProgressBar progressView) {
        return super.c(position, "http://osstest.example/" + url, popupView, snapshotView, progressView);
    }
}
