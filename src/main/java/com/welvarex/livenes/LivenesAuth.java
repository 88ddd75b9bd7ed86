/*
 * Runs an identity check that pairs a face liveness capture with a name and ID number.
 * startLiveness needs both values set; it fetches a token, then starts the capture through the
 * liveness manager with this object as the listener. On failure, onDetectFinish shows a dialog
 * whose retry button restarts the whole flow. On success it shows a loading popup, uploads the
 * liveness data file with the name and ID number to a verification endpoint, and writes the
 * captured frames to disk. The server reply is checked field by field and reported through
 * DetectCallback on the main thread, so the callback must be set before the capture ends.
 */
package com.welvarex.livenes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import app.detector.SdkConfig;
import util.SignUtils;
import http.DeviceInfo;
import app.util2.ToastUtils;

import com.welvarex.card.R;
import com.welvarex.idcard.presenter.LFGetTokenPresenter;
import com.welvarex.sdk.detect.LivenessResult;
import com.welvarex.ui.LFLivenessBuilder;
import com.welvarex.ui.LFLivenessListener;
import com.welvarex.ui.LFLivenessManager;
import com.welvarex.ui.dialog.WelvarexDetectFailDialog;
import com.welvarex.ui.enums.LFLivenessComplexity;
import com.welvarex.ui.enums.LFLivenessMotion;
import com.welvarex.ui.enums.VideoType;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LivenesAuth implements LFLivenessListener {
    private Activity activity;

    private String idNumber;
    private String name;
    /**
     * Created on first use and reused by later showLoading calls.
     */
    private LoadingPopupView mLoadingDialog = null;
    /**
     * Kept so dialogShowing can stop a second failure dialog from opening over the first.
     */
    private WelvarexDetectFailDialog mDetectFailDialog;
    private DetectCallback detectCallback;

    public LivenesAuth(Activity activity) {
        this.activity = activity;
        Log.e("info", "WelvaRex Liveness Version: 6.2.2");
    }

    /**
     * Only a visible failure dialog is dismissed here; the loading popup is left as it is. After
     * this call, any path that reaches the activity would get a null reference.
     */
    public void destroy() {
        this.activity = null;
        this.detectCallback = null;
        if (null != mDetectFailDialog && mDetectFailDialog.isShowing()) {
            mDetectFailDialog.dismiss();
            mDetectFailDialog = null;
        }
    }

    public void setDetectCallback(DetectCallback detectCallback) {
        this.detectCallback = detectCallback;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * onSuccess fires only after every server check passes; detectErrorMessage carries the text
     * for every other outcome, network errors included.
     */
    public interface DetectCallback {
        void onSuccess();

        void detectErrorMessage(String errMsg);
    }

    private void startDetect(String token) {
        ArrayList<LFLivenessMotion> livenessMotions = getMotionSequence();
        // The verify URL is the resource base string plus the path with nothing between them, so
        // the resource must end with a slash. The 15000 is the action timeout in milliseconds.
        LFLivenessBuilder builder = new LFLivenessBuilder(activity)
                .setToken(token)
                //设置活体检测序列
                .setMotionList(livenessMotions)

                //设置活体复杂度 !!!!
                .setComplexity(LFLivenessComplexity.NORMAL)
                .setVideoType(VideoType.LOW)
                .setOpenSound(true)
                //设置动作存活超时时间
                .setVerifyTimeOut(15000)
                .setDetectViewProgressColor("#FF8030")
                .setDebug(true)

                .setVerifyTokenUrl(activity.getString(R.string.vendor_cloud_url) + "v2/sdk/liveness_auth");
        LFLivenessManager.getInstance().startDetect(builder, this);
    }

    // 配置自定义检测动作序列
    private ArrayList<LFLivenessMotion> getMotionSequence() {
        ArrayList<LFLivenessMotion> livenessMotions = new ArrayList<>();
        livenessMotions.add(LFLivenessMotion.BLINK);
        livenessMotions.add(LFLivenessMotion.SHAKE_HEAD);
        return livenessMotions;
    }

    @Override
    public void onDetectFinish(LivenessResult result) {
        // A null result is ignored, so whatever loading or dialog state exists stays unchanged.
        if (null == result) return;
        switch (result.getErrorCode()) {
            // Only this code goes on to verification. The loading popup stays up until the upload
            // answers, and the frames are written on the calling thread while the request runs on
            // an IO thread.
            case 1000:
                showLoading();
                requestIdNumberVerification(name, idNumber, result.getLivenessDataPath());
                LiveResultUtils.writeResultToFile(result.getFrameArrayList());
                break;
            case 1001:
                // This code is only logged; no dialog or callback follows.
                hideLoading();
                Log.e("info", "errorCode=" + result.getErrorCode() + "\n" + "errorMsg=" + result.getErrorMsg());
                break;
            case 1006:
                hideLoading();
                showFailDialog(getStringById(R.string.dialog_title_detect_interrupt), null);
                break;
            case 1007:
                hideLoading();
                showFailDialog(getStringById(R.string.dialog_title_detect_interrupt), getStringById(R.string.detect_muli_face_tip));
                break;
            case 1008:
                hideLoading();
                showFailDialog(getStringById(R.string.dialog_title_detect_interrupt), getStringById(R.string.dialog_detect_face_lose_tip));
                break;
            case 1009:
                // This code shows a toast instead of the retry dialog.
                ToastUtils.showCenterToast("已超时");
                hideLoading();
                break;
            default:
                hideLoading();
                // Any code not listed shows the raw code and message as the dialog body.
                String errorMsg = "errorCode=" + result.getErrorCode() + "\n" + "errorMsg=" + result.getErrorMsg();
                showFailDialog(getStringById(R.string.dialog_title_detect_interrupt), errorMsg);
                break;

        }
    }

    /**
     * Also returns true while the activity is finishing, so no dialog is attached to a closing
     * activity; the activity must be non-null here.
     */
    private boolean dialogShowing() {
        if (null != mDetectFailDialog && mDetectFailDialog.isShowing()) {
            return true;
        } else {
            return activity.isFinishing();
        }
    }

    private String getStringById(int id) {
        return activity.getResources().getString(id);
    }

    @SuppressLint("CheckResult")
    private void showFailDialog(String title, String content) {
        if (dialogShowing()) {
            return;
        }
        // Retry dismisses the dialog and calls startLiveness, which starts again from the token
        // step; the negative button only dismisses. Content may be null, as with code 1006.
        mDetectFailDialog = new WelvarexDetectFailDialog(activity).builder()
                .setNegativeButtonClickListener(v -> mDetectFailDialog.dismiss())
                .setPositiveButtonClickListener(v -> {
                    mDetectFailDialog.dismiss();
                    startLiveness();
                });
        mDetectFailDialog.setContent(content);
        mDetectFailDialog.setTitle(title);
        mDetectFailDialog.show();
    }

    public void startLiveness() {
        // 获取Token
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idNumber)) {
            Log.e("info", "Please set name and id number.");
            return;
        }

        LFGetTokenPresenter tokenPresenter = new LFGetTokenPresenter(activity, new LFGetTokenPresenter.GetTokenCallback() {
            @Override
            public void callback(String token) {
                // The presenter reports failure with the literal token "ERROR"; the flow ends here
                // without a callback.
                if ("ERROR".equals(token)) {
                    hideLoading();
                    return;
                }
                // Token 获取成功，开始检测
                startDetect(token);
            }
        });
        tokenPresenter.getToken("liveness");
    }


    @SuppressLint("CheckResult")
    private void showLoading() {
        // The popup cannot be closed by the back key or an outside touch, so only hideLoading
        // removes it; later calls reset the title and show the same instance again.
        if (mLoadingDialog == null) {
            mLoadingDialog = new XPopup.Builder(activity)
                    .dismissOnBackPressed(false)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .hasShadowBg(false)
                    .asLoading(activity.getString(lib.ui.base.StringIds.permission_loading_text), lib.ui.base.LayoutIds.loadingLayout);
            mLoadingDialog.show();
        } else {
            mLoadingDialog.setTitle(activity.getString(lib.ui.base.StringIds.permission_loading_text)).show();
        }

    }

    @SuppressLint("CheckResult")
    private void hideLoading() {
        if (null != mLoadingDialog) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 活体数据与证件、姓名做一致比对，第三方服务器完成
     *
     * @param name          证件姓名
     * @param id            证件号码
     * @param decryptedFile 活体数据文件
     */

    @SuppressLint("CheckResult")
    private void requestIdNumberVerification(String name, String id, String decryptedFile) {
        // The blocking OkHttp call runs on the IO scheduler and results arrive on the main thread.
        // An exception thrown inside create, such as an I/O failure, goes to the same error
        // handler as a non-2xx reply. The emitter never completes, and it emits at most one value.
        Observable.<String>create(subscriber -> {
            // The same timestamp goes into the form and into the signed string, so both fields
            // must come from this one value.
            String timestamp = String.valueOf(System.currentTimeMillis());
            File file = new File(decryptedFile);
            OkHttpClient client = new OkHttpClient();
            // The liveness file is sent as raw octet-stream under liveness_encrypt_data, with its
            // own file name as the part name.
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    // 客户配置参数
                    .addFormDataPart("sequence_id", DeviceInfo.generateRequestId())
                    .addFormDataPart("api_id", SdkConfig.appId)


                    // 请求内容参数
                    .addFormDataPart("name", name)
                    .addFormDataPart("id_number", id)
                    .addFormDataPart("auto_hack", "true")


                    .addFormDataPart("timestamp", timestamp)
                    .addFormDataPart("sign", SignUtils.sign(SdkConfig.appId + SdkConfig.appSecret + timestamp))
                    .addFormDataPart("liveness_encrypt_data", file.getName(), fileBody)
                    .build();
            Request request = new Request.Builder().url(activity.getString(R.string.vendor_cloud_url) + "v2/sdk/identity/liveness_idnumber_verification").post(requestBody)
                    .build();
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                // Reads the whole body as a string, which also consumes it.
                subscriber.onNext(response.body().string());
            } else {
                response.close();
                subscriber.onError(new Exception(response.toString()));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    hideLoading();
                    processFaceIdNumber(s);
                }, e -> {
                    e.printStackTrace();
                    hideLoading();
                    if (detectCallback != null) {
                        detectCallback.detectErrorMessage("网络异常，请重试");
                    }
                });
    }

    private void processFaceIdNumber(String response) {
        if (detectCallback == null) {
            return;
        }
        try {
            Log.d("info", response);
            JSONObject object = new JSONObject(response);
            String code = object.optString("code");
            String msg = object.optString("msg");
            object.optString("charge");
            //人证比对
            if ("1002".equals(code)) {
                detectCallback.detectErrorMessage(msg + "，请检查姓名身份证号");
                return;
            }
            if (!"0000".equals(code)) {
                detectCallback.detectErrorMessage(msg);
                return;
            }

            // If the reply is "0000" but has no data object, no callback fires at all.
            JSONObject data = object.optJSONObject("data");
            if (data != null) {
                double hackScore = data.optDouble("hack_score");
                // optInt returns 0 when a field is missing, so a reply without check_result fails
                // the first check below.
                int checkResult = data.optInt("check_result");
                int idNameResult = data.optInt("id_name_result");
                int photoResult = data.optInt("photo_result");
                double certificateScore = data.optDouble("certificate_score");
                // Checks run in order and stop at the first failure: check_result, id_name_result
                // and photo_result must each be 1, then certificate_score must be at least 45
                // (44.9 fails, 45 passes).
                if (checkResult != 1) {
                    detectCallback.detectErrorMessage(activity.getString(R.string.tpmhcs));
                    return;
                }

                if (idNameResult != 1) {
                    detectCallback.detectErrorMessage(activity.getString(R.string.xmshzhbyz));
                    return;
                }

                if (photoResult != 1) {
                    detectCallback.detectErrorMessage(activity.getString(R.string.ylsbsbcs));
                    return;
                }

                if (certificateScore < 45) {
                    detectCallback.detectErrorMessage(activity.getString(R.string.ylzjdbwtgcs));
                    return;
                }

                // A hack_score above the float 0.98 fails, e.g. 0.99 is rejected and 0.5 passes.
                // It uses the same message as a failed photo_result.
                if (hackScore > 0.98F) {
                    detectCallback.detectErrorMessage(activity.getString(R.string.ylsbsbcs));
                    return;
                }

                detectCallback.onSuccess();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Unparseable JSON is reported with the same message as a failed photo or hack check.
            detectCallback.detectErrorMessage(activity.getString(R.string.ylsbsbcs));
        }
    }
}
