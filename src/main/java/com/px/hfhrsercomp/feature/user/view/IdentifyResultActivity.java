/*
 * Confirms a user's name and ID number, runs a LivenesAuth check on them, and submits the
 * CertifiedRequest through CertifiedPresenter. initView fills the request from a JSON intent
 * extra. onClick copies the edited fields back and starts detection. The detection success
 * callback completes the request and submits it, and onCertifiedSuccess records the status and
 * returns to MainActivity.
 */
package com.px.hfhrsercomp.feature.user.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.welvarex.card.R;
import com.welvarex.livenes.LivenesAuth;
import com.px.hfhrsercomp.MainActivity;
import com.px.hfhrsercomp.bean.request.CertifiedRequest;
import com.px.hfhrsercomp.bean.response.OssPushBean;

import app.base.UserBaseActivity;
import app.account.CertifiedPresenter;
import app.account.CertifiedView;
import app.util2.FastClickUtils;
import app.util2.ScreenUtils;
import app.util2.ToastUtils;

import java.util.List;

public class IdentifyResultActivity extends UserBaseActivity<CertifiedPresenter> implements CertifiedView {
    /**
     * Parsed in initView and then changed by onClick and the detection callback, so it must exist
     * before the confirm button is used.
     */
    public CertifiedRequest certifiedRequest;
    /**
     * Null until a confirm click passes validation, which is why onDestroy checks it.
     */
    public LivenesAuth livenesAuth;
    @BindView(R.id.tv_name)
    public EditText tvName;
    @BindView(R.id.tv_id_number)
    public EditText tvIdNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_identify_result;
    }


    /**
     * Opens MainActivity and closes this page.
     */
    private void returnToMain(){
        openActivity(MainActivity.class);
        finish();
    }

    @Override
    public CertifiedPresenter createPresenter() {
        return new CertifiedPresenter(this);
    }

    @Override
    public void onCertifiedSuccess(String message) {
        ToastUtils.showCenterToast(getString(R.string.certified_success));
        // Passes true only when livestatus is 0, the value the detection success callback sets
        // before submitting.
        saveCertified(certifiedRequest.getLivestatus() == 0);
        tvName.postDelayed(this::returnToMain, 500);
    }

    @Override
    public void initView() {
        initTitleBar(R.id.titleBar);
        // The extra holds a JSON-serialized CertifiedRequest under the key "CertifiedRequest", and
        // fastjson maps it back to the object.
        String certifiedJson = getIntent().getExtras().getString("CertifiedRequest");
        certifiedRequest = JSON.parseObject(certifiedJson, CertifiedRequest.class);
        tvName.setText(certifiedRequest.getUserName());
        tvIdNumber.setText(certifiedRequest.getIdCard());
    }

    @Override
    public void onImagesUploaded(List<OssPushBean> ossPushBeans) {

    }

    @OnClick(R.id.btnConfirm)
    @SuppressLint("NonConstantResourceId")
    public void onClick() {
        // Drops taps that FastClickUtils judges too close to the previous one, so repeated taps do
        // not start several liveness checks.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        String name = tvName.getText().toString();
        String idCard = tvIdNumber.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showCenterToast(getString(R.string.name_empty));
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showCenterToast(getString(R.string.id_number_empty));
            return;
        }
        // The edited values are written back first, so the liveness check and the later submission
        // both use what the user confirmed.
        certifiedRequest.setUserName(name);
        certifiedRequest.setIdCard(idCard);

        livenesAuth = new LivenesAuth(this);
        livenesAuth.setDetectCallback(new LivenesAuth.DetectCallback() {//设置回调实例
            @Override
            public void onSuccess() {
                certifiedRequest.setLivestatus(0); //校验通过 将参数设为0
                // The MAC address is attached only after detection succeeds, just before the
                // request goes to the presenter.
                certifiedRequest.setMac(ScreenUtils.getMacAddress());
                presenter.submitCertification(certifiedRequest);
            }

            @Override
            public void detectErrorMessage(String message) {
                ToastUtils.showCenterToast(message);
            }
        });
        livenesAuth.setName(certifiedRequest.getUserName());
        livenesAuth.setIdNumber(certifiedRequest.getIdCard());
        livenesAuth.startLiveness(); //开始校验
    }

    @Override
    public void onDestroy() {
        if (livenesAuth != null) {
            livenesAuth.destroy();
        }
        super.onDestroy();
    }
}
