/*
 * Shows a block-puzzle dialog and, once it returns a token, requests a mobile verification code
 * with that token. The server's answer reaches the view as a verified string or as an error code
 * and message. The type parameter lets subclasses bind any view that extends CaptchaView and add
 * their own calls on the same API.
 */
package app.account;

import android.content.Context;

import com.px.hfhrsercomp.bean.request.CaptchaReqBean;
import com.px.verificationcode.model.CaptchaInfoBean;
import com.px.verificationcode.view.BlockPuzzleDialog;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

import app.callback.StringCallback;
import app.net.api.CommonApi;

public class CaptchaPresenter<V extends CaptchaView> extends BasePresenter<CommonApi, V> {
    public CaptchaPresenter(V view) {
        super(CommonApi.class, view);
    }

    /**
     * Nothing is sent until the dialog calls back; type and phone are captured as given and the
     * dialog's token becomes the request code.
     */
    public void requestCaptcha(Context context,int type,String phone) {
        BlockPuzzleDialog dialog = new BlockPuzzleDialog(context);
        dialog.setCallback(new StringCallback() {
            @Override
            public void onResult(String token) {
                CaptchaReqBean req = new CaptchaReqBean();
                req.setType(type);
                req.setMobile(phone);
                req.setCaptchaType(CaptchaInfoBean.CLICK_WORD);
                req.setCode(token);

                addDisposable(apiServer.getMobileCaptcha(req), new BaseObserver<String>(baseView) {
                    @Override
                    public void onSuccess(String s) {
                        baseView.onCaptchaVerified(s);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        baseView.showError(code, msg);
                    }
                });

            }
        }).showDialog();
    }
}
