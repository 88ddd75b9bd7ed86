package app.misc;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.px.hfhrsercomp.R;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.io.File;

/**
 * Each url passed to these three overrides is an object key. All three prepend the oss_url host
 * before delegating, so they must change together.
 */
public class ImagePreviewLoader extends SmartGlideImageLoader {

    @Override
    public File getImageFile(Context context, Object url) {
        return super.getImageFile(context, context.getString(R.string.oss_url) + url);
    }

    @Override
    public void loadSnapshot(Object url, PhotoView photoView) {
        super.loadSnapshot(photoView.getContext().getString(R.string.oss_url) + url, photoView);
    }

    @Override
    public View loadImage(int position, Object url, ImageViewerPopupView popupView, PhotoView snapshotView, ProgressBar progressView) {
        return super.loadImage(position, popupView.getContext().getString(R.string.oss_url) + url, popupView, snapshotView, progressView);
    }
}
