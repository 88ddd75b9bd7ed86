package com.px.hfhrsercomp.feature;

import android.Manifest;
import android.annotation.SuppressLint;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.welvarex.card.R;

import app.base.UserBaseActivity;

import e.b.a.a.e_2;

import app.util2.n;
import f.s.a.b_2;

/**
 * Scanner screen. The camera calls run only after the permission check, and each result is passed
 * to n.e as text.
 */
public class ScanActivity extends UserBaseActivity implements e_2.e_3 {

    @BindView(R.id.zxingView)
    public ZXingView zxingView;

    @SuppressLint("CheckResult")
    public final void requestCameraAndStart() {
        // The zxingView calls run only when the CAMERA permission is granted. On denial, only the
        // message is passed on.
        new b_2(this)
                .n(Manifest.permission.CAMERA)
                .B(new g.a.r.d_2<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            zxingView.t();
                            zxingView.x();
                        } else {
                            n.e("扫码需要摄像头权限");
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return 2131558483;
    }

    @Override
    public void w(boolean isDark) {

    }

    @Override
    public void f() {
        n.e("打开相机时出错");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        requestCameraAndStart();
        setTitleBar(R.id.titleBar);
        zxingView.setDelegate(this);


    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, while the bound zxingView field is still set.
        zxingView.j();
        super.onDestroy();
    }

    @Override
    public boolean isFitsSystemWindows() {
        return false;
    }

    @Override
    public void r(String result) {
        zxingView.A();
        n.e("扫描结果：" + result);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same two calls as the granted branch. They run on every start without rechecking the
        // permission, and onStop pairs them with y and z.
        zxingView.t();
        zxingView.x();
    }

    @Override
    public void onStop() {
        super.onStop();
        zxingView.y();
        zxingView.z();
    }
}
