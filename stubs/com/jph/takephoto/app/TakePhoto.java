// Stand-in for TakePhoto's TakePhoto interface (com.jph.takephoto is served by no registry here),
// written from the app's callers (LFBaseTakePhotoActivity). onPickFromGallery starts the system
// picker; the picked image comes back through onActivityResult to TakeResultListener.takeSuccess.
package com.jph.takephoto.app;

import android.content.Intent;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.model.TakeResult;

public interface TakePhoto {

    /** Opens the system image picker for one image. */
    void onPickFromGallery();

    void setTakePhotoOptions(TakePhotoOptions options);

    /** Keeps the compression settings; the stand-in does not compress (null turns it off). */
    void enableCompress(CompressConfig config, boolean showCompressDialog);

    /** Hand every activity result here; results of other requests are ignored. */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TakeResult result);

        void takeFail(TakeResult result, String msg);

        void takeCancel();
    }
}
