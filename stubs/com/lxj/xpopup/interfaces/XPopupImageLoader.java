// Stand-in for XPopup's XPopupImageLoader (com.lxj.xpopup is served by no registry here),
// written from the app's callers (app/misc/ImagePreviewLoader overrides these three methods).
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

public interface XPopupImageLoader {

    /** Returns the view that shows image {@code uri} at {@code position} of the viewer. */
    View loadImage(int position, @NonNull Object uri, @NonNull ImageViewerPopupView popupView,
                   @NonNull PhotoView snapshotView, @NonNull ProgressBar progressBar);

    /** Shows a quick picture of {@code uri} while the full image loads. */
    void loadSnapshot(@NonNull Object uri, @NonNull PhotoView snapshot);

    /** Returns the image as a local file (blocking; call it off the main thread), or null. */
    File getImageFile(@NonNull Context context, @NonNull Object uri);
}
