/*
 * Shows a slider-puzzle captcha in an XPopup centre dialog and reports the token of a captcha that
 * passed. When the popup is created it shows a placeholder with dragging locked, fetches a
 * block-puzzle captcha off the main thread, decodes its two images into the DragImageView and
 * unlocks dragging. When the drag listener reports an offset, the offset goes into a Point, is
 * AES-encrypted with the captcha's secret key and is posted with the token to be checked. A pass
 * dismisses the popup and gives the token to the callback. A failed check shows a toast and loads
 * a new captcha, while load or request errors lock dragging.
 */
package com.px.verificationcode.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.core.CenterPopupView;
import com.px.verificationcode.model.CaptchaBaseResponse;
import com.px.verificationcode.model.CaptchaCheckBean;
import com.px.verificationcode.model.CaptchaInfoBean;
import com.px.verificationcode.model.Point;
import com.px.verificationcode.weiget.DragImageView;
import com.obvizo.common.http.ApiRetrofit;
import com.obvizo.common.http.ReturnVo;

import app.callback.StringCallback;
import app.util2.ScreenUtils;
import app.util2.ToastUtils;
import app.verify.captcha.LayoutIds;
import app.ids.ResIds;
import app.verify.captcha.ViewIds;
import app.net.captcha.CaptchaApi;
import app.util.AesUtil;
import app.util.BitmapUtil;

import java.util.HashMap;
import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The outer class holds the Context and the callback; the popup itself is the nested BlockDialog,
 * which hands the checked captcha's token to the callback.
 */
public class BlockPuzzleDialog {
    public final Context context;
    /**
     * May be null, and then handleCheck skips it. Set it before showDialog, because each popup
     * copies the callback when it is built.
     */
    public StringCallback callback;

    public BlockPuzzleDialog(Context context) {
        this.context = context;
    }

    public BlockPuzzleDialog setCallback(StringCallback callback) {
        this.callback = callback;
        return this;
    }

    public void showDialog() {
        // Each call builds a new popup, so captcha images, token and key are never carried over
        // from an earlier show.
        new BlockDialog(context, callback).show();
    }

    @SuppressLint("ViewConstructor")
    public static class BlockDialog extends CenterPopupView {
        public String originalImageBase64;
        public String jigsawImageBase64;
        /**
         * token and secretKey come from the latest captcha reply and are replaced on every load;
         * requestVerify reads them when it builds the check.
         */
        public String token;
        public String secretKey;

        public DragImageView dragImageView;

        public TextView titleView;
        public ImageView refreshButton;
        public final StringCallback callback;

        protected BlockDialog(Context context, StringCallback callback) {
            super(context);
            this.callback = callback;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            // 初始化视图
            initViews();

            // 加载验证码
            loadCaptcha();

            // 设置事件监听
            titleView.setOnClickListener(v->onCloseClick(v));
            // The title view doubles as the close control. Refresh loads a new captcha without
            // first locking the drag view, so the old images remain until the reply or an error
            // arrives.
            refreshButton.setOnClickListener(v->onRefreshClick(v));
        }

        @Override
        public int getImplLayoutId(){
            return LayoutIds.dialogBlockPuzzle;
        }

        @Override
        public int getMaxWidth() {
            // Caps the dialog at 90% of the screen width; for example, a 1080-pixel screen gives
            // (int)(1080 × 0.9) = 972.
            float widthScale = 0.9f;
            return (int) (ScreenUtils.getScreenWidth(getContext()) * widthScale);
        }

        public final void initViews(){
            // 初始化视图
            titleView = findViewById(ViewIds.tvTitle);
            refreshButton = findViewById(ViewIds.ivRefresh);
            dragImageView = findViewById(ViewIds.dragView);

            //验证码模板
            Bitmap placeholder = BitmapUtil.loadResourceBitmap(getContext(), ResIds.placeholder);
            // The same placeholder fills both the background and the piece until a captcha
            // arrives.
            dragImageView.setImages(placeholder, placeholder);

            dragImageView.setDragEnabled(false);//是否锁定拖动条
        }

        @SuppressLint("CheckResult")
        public final void loadCaptcha(){
            // The request runs on the io scheduler and results are delivered on the main thread,
            // so both handlers can update views directly.
            ApiRetrofit.getInstance().createService(CaptchaApi.class)
                    .getCaptcha(CaptchaInfoBean.BLOCK_PUZZLE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response->handleResponse(response), error->handleError(error));
        }

        private void handleResponse(ReturnVo<CaptchaBaseResponse<CaptchaInfoBean>> captchaResult) throws Exception{
            // In RxJava 2 an exception thrown from this success consumer is passed to the error
            // consumer, so each throw here reaches handleError, which locks dragging and shows the
            // load-failure toast.
            Objects.requireNonNull(captchaResult, "return data is null.");
            // Both levels must succeed: the outer ReturnVo code, then the inner repCode. For
            // example, an outer SUCCESS with a repCode other than "0000" still fails.
            if (captchaResult.getCode() != ReturnVo.SUCCESS){
                throw new NullPointerException(captchaResult.getMsg());
            }

            CaptchaBaseResponse<CaptchaInfoBean> response = captchaResult.getData();
            if (!CaptchaBaseResponse.SUCCESS_CODE.equals(response.getRepCode()))
                throw new NullPointerException(response.getRepMsg());

            CaptchaInfoBean captcha = response.getRepData();
            applyCaptchaInfo(captcha);
        }

        public final void applyCaptchaInfo(CaptchaInfoBean captcha){
            originalImageBase64 = captcha.getOriginalImageBase64();
            jigsawImageBase64 = captcha.getJigsawImageBase64();
            token = captcha.getToken();
            secretKey = captcha.getSecretKey();

            // The images are set before dragging is enabled, so the user can only drag over the
            // real captcha.
            dragImageView.setImages(
                    BitmapUtil.decodeBase64Bitmap(originalImageBase64),
                    BitmapUtil.decodeBase64Bitmap(jigsawImageBase64)
            );
            dragImageView.setDragEnabled(true);
            // The listener is set again after every successful load and passes the horizontal drag
            // offset to requestVerify.
            dragImageView.setDragListenner(x->requestVerify(x));
        }

        private void handleError(Throwable t) throws Exception{
            // Handles both load and check failures; dragging stays locked until a later load
            // succeeds.
            dragImageView.setDragEnabled(false);
            ToastUtils.showCenterToast("加载失败");
        }

        public final void requestVerify(double moveX){
            // 按拖动位移构造校验参数，坐标用密钥加密
            Point point = new Point();
            // Y is fixed at 5.0 and only X follows the drag; for example, moveX 123.4 gives a
            // Point with x 123.4 and y 5.0, which fastjson then serializes.
            point.setY(5.0);
            point.setX(moveX);
            String pointJson = JSON.toJSONString(point);

            // 添加验证令牌到请求参数
            HashMap<String, Object> verifyParams = new HashMap<>();
            verifyParams.put("captchaType", CaptchaInfoBean.BLOCK_PUZZLE);
            verifyParams.put("token", token);
            // Only the point JSON is encrypted, using the secretKey from the same captcha reply as
            // the token sent next to it.
            verifyParams.put("pointJson", AesUtil.encrypt(pointJson, secretKey));

            JSONObject params = new JSONObject(verifyParams);
            ApiRetrofit.getInstance().createService(CaptchaApi.class)
                    .checkCaptcha(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response->handleCheck(response), error->handleError(error));
        }

        /**
         * A passed check closes the dialog and hands the token on; a failed one loads a new
         * captcha.
         */
        private void handleCheck(ReturnVo<CaptchaBaseResponse<CaptchaCheckBean>> checkResult) {
            CaptchaBaseResponse<CaptchaCheckBean> response = checkResult.getData();
            // The && chain stops at the first failing test, so repData is read only after both the
            // outer code and repCode show success.
            if (checkResult.getCode() == ReturnVo.SUCCESS && CaptchaBaseResponse.SUCCESS_CODE.equals(response.getRepCode())
                    && response.getRepData().isResult()) {
                dismiss();
                if (callback != null) {
                    // Passes on the token of the captcha that was just checked, which is the value
                    // held in the field since the last load.
                    callback.onResult(token);
                }
                return;
            }
            ToastUtils.showCenterToast("验证失败");
            // Reloading replaces the token and secretKey, and on success sets the images and
            // enables dragging again.
            loadCaptcha();
        }

        private void onCloseClick(View v){
            dismiss();
        }

        private void onRefreshClick(View v){
            loadCaptcha();
        }
    }
}
