// Stand-in for XPopup's SmartGlideImageLoader (com.lxj.xpopup is served by no registry here),
// written from its subclass app/misc/ImagePreviewLoader: loads the viewer's images with Glide
// (com.bumptech.glide, served).
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

/**
 * Loads each viewer image into a new PhotoView with Glide and hides the progress bar on success or
 * on failure. getImageFile blocks on a Glide download and gives null on any exception.
 */
public class SmartGlideImageLoader implements XPopupImageLoader {

    public SmartGlideImageLoader() {
    }

    @Override
    public View loadImage(int position, @NonNull Object uri, @NonNull ImageViewerPopupView popupView,
                          @NonNull PhotoView snapshotView, @NonNull ProgressBar progressBar) {
        PhotoView photoView = new PhotoView(popupView.getContext());
        progressBar.setVisibility(View.VISIBLE);
        Glide.with(photoView).load(uri).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                        boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }
        }).into(photoView);
        return photoView;
    }

    @Override
    public void loadSnapshot(@NonNull Object uri, @NonNull PhotoView snapshot) {
        Glide.with(snapshot).load(uri).into(snapshot);
    }

    @Override
    public File getImageFile(@NonNull Context context, @NonNull Object uri) {
        try {
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
