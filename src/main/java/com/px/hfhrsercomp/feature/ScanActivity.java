/*
 * Runs a camera code scanner whose view is bound from the layout and which reports back to this
 * activity as its delegate. initView asks for the camera permission and starts the camera and spot
 * detection only if it is granted. onStart and onStop start and stop the same view for each
 * visible period, and onDestroy releases it. Each decoded result restarts spotting, so scanning
 * continues after every hit.
 */
package com.px.hfhrsercomp.feature;

import android.Manifest;
import android.annotation.SuppressLint;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.welvarex.card.R;

import app.base.UserBaseActivity;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import app.util2.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * Scanner screen. The camera calls run only after the permission check, and each result is shown
 * as a toast.
 */
public class ScanActivity extends UserBaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.zxingView)
    public ZXingView zxingView;

    /**
     * The subscription's return value is not kept, which is why the lint check is suppressed; the
     * grant arrives later through accept.
     */
    @SuppressLint("CheckResult")
    public final void requestCameraAndStart() {
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            zxingView.startCamera();
                            zxingView.startSpotAndShowRect();
                        } else {
                            ToastUtils.showCenterToast("扫码需要摄像头权限");
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.showCenterToast("打开相机时出错");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        requestCameraAndStart();
        initTitleBar(R.id.titleBar);
        // Without this the view has nothing to report decoded results or camera errors to.
        zxingView.setDelegate(this);


    }

    @Override
    public void onDestroy() {
        // Releases the scanner view itself; onStop, which comes earlier in the lifecycle, has
        // already stopped the camera.
        zxingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean isFitsSystemWindows() {
        return false;
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // startSpot resumes detection, so the next code can be read without leaving the screen.
        zxingView.startSpot();
        ToastUtils.showCenterToast("扫描结果：" + result);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same two calls as the granted branch. They run on every start without rechecking the
        // permission, and onStop pairs them with stopSpotAndHiddenRect and stopCamera.
        zxingView.startCamera();
        zxingView.startSpotAndShowRect();
    }

    @Override
    public void onStop() {
        super.onStop();
        zxingView.stopSpotAndHiddenRect();
        zxingView.stopCamera();
    }
}
