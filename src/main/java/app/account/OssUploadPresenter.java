/*
 * Uploads local files to OSS in two steps. It first asks CommonApi for access parameters, then
 * builds an OssUploader from that key pair and the file list and reports the outcome to the view.
 * uploadSingle and uploadAll both funnel into requestKeyAndUpload, whose success handler calls
 * upload. Subclasses reuse this flow by inheritance and add their own API calls beside it.
 */
package app.account;

import app.misc.OssUploader;
import app.net.api.CommonApi;

import com.px.hfhrsercomp.bean.response.OssKeyBean;
import com.px.hfhrsercomp.bean.response.OssPushBean;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传资源文件到Oss
 */
public class OssUploadPresenter<V extends OssPushView> extends BasePresenter<CommonApi, V> {

    public OssUploadPresenter(Class<CommonApi> apiClass, V baseView) {
        super(apiClass, baseView);
    }

    /**
     * Each call builds a new OssUploader from the key id, secret, module and beans. A failure
     * reports code 201 to showError, and success passes the uploader's list to onImagesUploaded.
     */
    public final void upload(String module, List<OssPushBean> ossParams, OssKeyBean paramsBean) {
        OssUploader uploader = new OssUploader.Builder()
                .setAccessKeyId(paramsBean.getAccessKey())
                .setAccessKeySecret(paramsBean.getAccessSecret())
                .setModule(module)
                .setBeans(ossParams)
                .build();
        // The callback is attached before upload() is called, so the uploader already has a target
        // for its result.
        uploader.setCallback(new OssUploader.UploadCallback() {
            @Override
            public void onFailure() {
                baseView.showError(201, "图片上传失败");
            }

            @Override
            public void onSuccess(List<OssPushBean> ossParams) {
                baseView.onImagesUploaded(ossParams);
            }
        });
        uploader.upload();
    }

    /**
     * 传递需要上传的路径到Oss
     */
    public void requestKeyAndUpload(String parent, List<String> uriList) {
        // The shared CompositeDisposable is created lazily here because this method subscribes
        // directly instead of going through addDisposable.
        if (dispose == null) dispose = new CompositeDisposable();
        // The parameter request runs on the io scheduler and its result is delivered on the
        // Android main thread, so upload is started from the main thread.
        dispose.add(apiServer.getSystemParams(1)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<OssKeyBean>(baseView) {

                    @Override
                    public void onSuccess(OssKeyBean paramsBean) {
                        // Each path becomes one OssPushBean whose original path is the same
                        // string, kept in list order. For example, uploadSingle("a.jpg") gives one
                        // bean with orgPath a.jpg, and an empty list still reaches upload.
                        List<OssPushBean> ossParams = new ArrayList<>();
                        for (String uri : uriList) {
                            final OssPushBean bean = new OssPushBean(uri);
                            bean.setOrgPath(uri);
                            ossParams.add(bean);
                        }

                        upload(parent, ossParams, paramsBean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        baseView.showError(code, msg);
                    }
                }));
    }

    /**
     * 单图上传
     */
    public void uploadSingle(String uri) {
        List<String> list = new ArrayList<>();
        list.add(uri);
        // Single and multiple uploads both use the module name oss_key_user.
        requestKeyAndUpload("oss_key_user", list);
    }

    /**
     * 多图上传
     */
    public void uploadAll(List<String> uris) {
        requestKeyAndUpload("oss_key_user", uris);
    }

}
