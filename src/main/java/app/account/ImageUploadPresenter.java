/*
 * Uploads pictures to OSS through its parent class, then stores a picture address on the server
 * through changePicture.
 */
package app.account;

import app.net.api.CommonApi;

import com.obvizo.common.http.BaseObserver;

/**
 * 图片上传相关
 */
public class ImageUploadPresenter extends OssUploadPresenter<ImageUploadView> {
    public ImageUploadPresenter(ImageUploadView baseView) {
        super(CommonApi.class, baseView);
    }

    /**
     * 将图片路径写入到服务器
     */
    public void changePicture(String url) {
        // The url is sent as given, and success passes the server's reply to onPictureChanged.
        addDisposable(apiServer.changePicture(url), new BaseObserver<String>(baseView) {
            @Override
            public void onSuccess(String s) {
                baseView.onPictureChanged(s);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }
}
