// Stand-in for XPopup's OnSrcViewUpdateListener (com.lxj.xpopup is served by no registry here),
// written from the app's callers: the image viewer calls it when the shown image changes, so the
// caller can hand over the thumbnail of the new position with updateSrcView(ImageView).
package com.lxj.xpopup.interfaces;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(@NonNull ImageViewerPopupView popupView, int position);
}
