/*
 * Submits a certification request to CommonApi and reports the result to a CertifiedView. Because
 * it extends OssUploadPresenter, it also inherits the OSS image upload calls.
 */
package app.account;

import app.net.api.CommonApi;

import com.px.hfhrsercomp.bean.request.CertifiedRequest;
import com.obvizo.common.http.BaseObserver;

/**
 * 提交认证
 */
public class CertifiedPresenter extends OssUploadPresenter<CertifiedView> {
    public CertifiedPresenter(CertifiedView baseView) {
        super(CommonApi.class, baseView);
    }

    /**
     * The request body is sent unchanged. Success passes the server's reply string to
     * onCertifiedSuccess, and failure passes the code and message to showError.
     */
    public void submitCertification(CertifiedRequest body) {
        addDisposable(apiServer.submitAuthentication(body), new BaseObserver<String>(baseView) {
            @Override
            public void onSuccess(String s) {
                baseView.onCertifiedSuccess(s);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }
}
