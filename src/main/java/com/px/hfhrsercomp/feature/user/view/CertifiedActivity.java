/*
 * Drives identity-card capture. On start it asks for storage and camera permissions. Each tap on a
 * card image fetches a scan token and launches the scanner for that side. Results come back
 * through onActivityResult: the result code picks success, message or cancel handling, and the
 * request code picks the side. A front scan fills the shared CertifiedRequest with personal
 * fields. The next button uploads both local images, and the upload callback adds the returned
 * object keys to that request before passing it on as JSON. Back and skip both go to the main
 * screen.
 */
package com.px.hfhrsercomp.feature.user.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welvarex.idcard.presenter.LFGetTokenPresenter;
import com.px.hfhrsercomp.MainActivity;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.request.CertifiedRequest;
import com.px.hfhrsercomp.bean.response.IdCardScanBean;
import com.px.hfhrsercomp.bean.response.OssPushBean;
import com.szld.titlebar.widget.TitleBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.account.CertifiedPresenter;
import app.account.CertifiedView;
import app.base.UserBaseActivity;
import app.misc.IdCardScanUtils;
import app.util2.LogUtils;
import app.util2.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CertifiedActivity extends UserBaseActivity<CertifiedPresenter> implements CertifiedView {

    @BindView(R.id.titleBar)
    public TitleBar titleBar;

    @BindView(R.id.ivFont)
    public ImageView ivFont;

    @BindView(R.id.ivBack)
    public ImageView ivBack;

    @BindView(R.id.tvNext)
    public TextView tvNext;

    /**
     * Built in initView and filled step by step: personal fields come from the front scan and
     * image keys from the upload callback. Its JSON is what the next screen receives.
     */
    public CertifiedRequest certifiedRequest;

    /**
     * Local paths from the last successful scan of each side. Each stays null until that side is
     * scanned, which is what onBtnNext checks.
     */
    public String backImagePath, fontImagePath;

    public final int backRequestCode = 100, fontRequestCode = 101;

    @Override
    public void initView() {
        requestCameraPermissions();
        certifiedRequest = new CertifiedRequest();
    }

    @Override
    public CertifiedPresenter createPresenter() {
        return new CertifiedPresenter(this);
    }

    @SuppressLint("CheckResult")
    public void requestCameraPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {

            }
        });
    }

    @OnClick(R.id.ivBack)
    @SuppressLint("NonConstantResourceId")
    public void onAddBackImg() {
        // A new presenter per tap fetches a token for "idcard_ocr" and is given scanBackCard as
        // the callback that receives it, so the scanner starts only once a token is in hand.
        new LFGetTokenPresenter(this, this::scanBackCard).getToken("idcard_ocr");
    }

    @OnClick(R.id.ivFont)
    @SuppressLint("NonConstantResourceId")
    public void onAddFontImg() {
        new LFGetTokenPresenter(this, this::scanFontCard).getToken("idcard_ocr");
    }

    private void scanFontCard(String token) {
        Intent i = IdCardScanUtils.buildScanIntent(context, token, 1, getString(R.string.scan_font_tip));
        startActivityForResult(i, fontRequestCode);
    }

    private void scanBackCard(String token) {
        Intent i = IdCardScanUtils.buildScanIntent(context, token, 0, getString(R.string.scan_back_tip));
        startActivityForResult(i, backRequestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_certified;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.logWarn("onActivityResultresultCode   " + resultCode);
        // Branches on the scanner's result code first. The request code matters only in the
        // success case, where onScanResult uses it to pick the side. Codes not listed are ignored
        // without any message.
        switch (resultCode) {
            // scan succeeded
            case 1:
                onScanResult(requestCode);
                break;

            // message from the scanner
            case 5:
                String errorMsg = data.getStringExtra("userMsg");
                ToastUtils.showCenterToast(errorMsg);
                break;

            // Result code 2 shows a camera-permission toast, and codes 0 and 4 share the
            // scan-cancelled toast.
            case 2:
                ToastUtils.showCenterToast("相机权限未获得");
                break;

            case 0:
            case 4:
                ToastUtils.showCenterToast("扫描被取消");
                break;

            default:
                break;
        }
    }

    /**
     * For example, result code 1 with requestCode 101 reads the front-side data, shows its image
     * and copies name, number, address and sex into certifiedRequest. requestCode 100 only shows
     * and records the back image path. A rescan overwrites the earlier values.
     */
    public void onScanResult(int requestCode) {
        if (requestCode == fontRequestCode) {
            IdCardScanBean bean = IdCardScanUtils.buildFrontSideBean(context);
            // Memory and disk caching are off, so a rescan written to the same path shows the new
            // image rather than a cached one.
            Glide.with(ivFont).load(bean.getPath()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivFont);
            this.certifiedRequest.setUserName(bean.getName());
            certifiedRequest.setIdCard(bean.getNumber());
            certifiedRequest.setAddress(bean.getAddress());
            certifiedRequest.setSex(bean.getSex());
            fontImagePath = bean.getPath();
        }
        if (requestCode == backRequestCode) {
            IdCardScanBean bean = IdCardScanUtils.buildBackSideBean(context);
            Glide.with(ivBack).load(bean.getPath()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivBack);
            backImagePath = bean.getPath();
        }
    }

    /**
     * Back behaves like skip: the main screen opens and this one finishes.
     */
    @Override
    public void onBackPressed() {
        onSkipCertified();
    }

    @OnClick(R.id.tvNext)
    @SuppressLint("NonConstantResourceId")
    public void onBtnNext() {
        // TextUtils.isEmpty also covers the initial null, so both sides must have been scanned
        // before any upload.
        if (TextUtils.isEmpty(fontImagePath)) {
            ToastUtils.showCenterResToast(R.string.idcard_front_empty);
            return;
        }

        if (TextUtils.isEmpty(backImagePath)) {
            ToastUtils.showCenterResToast(R.string.idcard_back_empty);
            return;
        }

        List<String> imageList = new ArrayList<>();
        imageList.add(fontImagePath);
        imageList.add(backImagePath);

        presenter.uploadAll(imageList);
    }

    @Override
    public void onImagesUploaded(List<OssPushBean> list) {
        // Each upload result is matched to a side by whether its original path contains front.png
        // or back.png, not by list order. The scan file names must keep those parts, and a result
        // matching neither is skipped.
        for (OssPushBean bean : list) {
            if (bean.getOrgPath().contains("front.png")) {
                certifiedRequest.setIdCardheadImg(bean.getObjectKey());
            } else if (bean.getOrgPath().contains("back.png")) {
                certifiedRequest.setIdCardblackImg(bean.getObjectKey());
            }
        }

        // If either key is still empty, for example when one upload result is missing from the
        // list, a toast names the side and nothing is opened.
        if (TextUtils.isEmpty(certifiedRequest.getIdCardheadImg())) {
            ToastUtils.showCenterToast(getString(R.string.please_upload_font_img));
            return;
        }

        if (TextUtils.isEmpty(certifiedRequest.getIdCardblackImg())) {
            ToastUtils.showCenterToast(getString(R.string.please_upload_back_img));
            return;
        }

        // The request travels as a JSON string under the "CertifiedRequest" key, which the
        // receiving screen must read by the same name. This screen stays open underneath.
        Bundle bundle = new Bundle();
        bundle.putString("CertifiedRequest", JSON.toJSONString(certifiedRequest));
        openActivity(IdentifyResultActivity.class, bundle);
    }

    @OnClick(R.id.tvSkip)
    @SuppressLint("NonConstantResourceId")
    public void onSkipCertified() {
        openActivity(MainActivity.class);
        finish();
    }

    @Override
    public void onCertifiedSuccess(String result) {

    }
}
