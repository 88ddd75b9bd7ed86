package com.welvarex.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.ContextUtils;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.model.TakeResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoProxy;

import util.Logger;

import java.io.File;

/**
 * Base activity that wires the TakePhoto library into an Activity, acting as both the library's
 * result listener and its permission InvokeListener. getTakePhoto lazily builds a proxied
 * TakePhotoImpl and reapplies its options on each call. When a permission check must wait, invoke
 * stores the pending InvokeParam, and onRequestPermissionsResult later passes it to
 * PermissionManager to continue. onActivityResult forwards camera and gallery results to TakePhoto
 * before the framework handles them, while the take callbacks here only log.
 */
public class LFBaseTakePhotoActivity extends Activity implements InvokeListener, TakePhoto.TakeResultListener {

    private static final String TAG = "LFBaseTakePhotoActivity";
    private TakePhoto mTakePhoto;
    private InvokeParam mInvokeParam;

    /**
     * Any existing tmp.jpg in the external storage root is deleted, so each capture starts without
     * a stale file at the returned file URI.
     */
    public Uri createTmpUri() {
        String fileName = Environment.getExternalStorageDirectory() + "/tmp.jpg";
        File file = new File(fileName);
        if (file.exists()) {
            file.delete();
        }
        return Uri.fromFile(file);
    }


    /**
     * 裁剪
     */
    public CropOptions getCropOptions(int maxWidth, int maxHeight, int scaleX, int scaleY) {
        CropOptions.Builder builder = new CropOptions.Builder();
        // The aspect ratio comes from scaleX:scaleY and the output size from maxWidth by
        // maxHeight; for example, 1, 1, 800, 800 gives a square 800x800 crop using the library's
        // own crop screen.
        builder.setAspectX(scaleX).setAspectY(scaleY).setWithOwnCrop(true);
        builder.setOutputX(maxWidth).setOutputY(maxHeight);
        return builder.build();
    }

    public TakePhoto getTakePhoto() {
        if (mTakePhoto == null) {
            // Created once and reused, with this activity bound through TakePhotoProxy as the
            // InvokeListener.
            mTakePhoto = (TakePhoto) TakePhotoProxy.of(this).bind(new TakePhotoImpl(this, this));
        }
        //拍照是否使用TakePhoto自带相册
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);

        mTakePhoto.setTakePhotoOptions(builder.build());

        mTakePhoto.enableCompress(null, true);
        return mTakePhoto;
    }

    @Override
    public PermissionManager.TPPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPPermissionType type = PermissionManager.checkPermissions(ContextUtils.getContext(this), invokeParam.getMethod());
        // Only a WAIT result is stored, because onRequestPermissionsResult needs this InvokeParam
        // to resume the pending call.
        if (PermissionManager.TPPermissionType.WAIT.equals(type)) {
            this.mInvokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 处理图片
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto gets the result first, so its capture, crop and compress steps run before the
        // superclass handles the result.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPPermissionType type = PermissionManager.parsePermissionResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, mInvokeParam, this);
    }

    @Override
    public void takeSuccess(TakeResult result) {
        Logger.info(TAG, "takeSuccess");
    }

    @Override
    public void takeFail(TakeResult result, String msg) {
        Logger.info(TAG, "takeFail");

    }

    @Override
    public void takeCancel() {
        Logger.info(TAG, "takeCancel");
    }
}
