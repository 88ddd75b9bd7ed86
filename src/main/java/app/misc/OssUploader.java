/*
 * Uploads local files to an OSS bucket and returns public URLs. Builder.build gives each bean an
 * object key from its module and path. The uploader then puts the beans one by one on an io thread
 * and stores each URL on its bean. Beans that upload are gathered in uploadedList, and the
 * callback gets them on the main thread once the list is done. A failed put reports onFailure
 * without stopping the rest.
 */
package app.misc;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.px.hfhrsercomp.HfApplication;
import com.px.hfhrsercomp.bean.response.OssPushBean;

import app.util2.FileUtils;
import app.util2.LogUtils;
import app.util2.MimeTypes;
import app.util2.DateUtils;
import com.welvarex.card.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * OSS 上传工具
 */
public class OssUploader {

    /**
     * Gets results on the main thread; may be null, and upload still runs without it.
     */
    public UploadCallback callback;
    public String endpoint; // 访问域名
    public String bucket; // 标识用户空间的唯一名称
    public OSS ossClient;
    /**
     * The beans to upload, shared with the caller; upload() writes each URL into these objects.
     */
    public List<OssPushBean> beans;
    /**
     * Beans whose put succeeded, in order; this same list object goes to onSuccess and is cleared
     * at the next upload().
     */
    public List<OssPushBean> uploadedList;
    public String accessKeyId;
    public String accessKeySecret;

    /**
     * The endpoint is the oss_endpoint setting and the bucket is fixed, whatever the caller
     * passes. One client is built per uploader, with both timeouts at 15 * 1000 ms = 15 seconds.
     */
    public OssUploader(String accessKeyId, String accessKeySecret, List<OssPushBean> beans) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.beans = beans;
        this.endpoint = HfApplication.getContext().getString(R.string.oss_endpoint);
        // The bucket name is fixed here and is used for every put and every URL.
        this.bucket = "sample-test";
        this.uploadedList = new ArrayList<>();

        //使用Plain Text AK/SK初始化OSSClient。
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(this.accessKeyId, this.accessKeySecret);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(8); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        conf.setCustomPathPrefixEnable(true); // 保留 endpoint 设置中的路径
        // This one client, with this endpoint, credentials and configuration, serves every put and
        // URL of the uploader.
        this.ossClient = new OSSClient(HfApplication.getContext(), endpoint, credentialProvider, conf);
    }

    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

    /**
     * Each bean is put under its own object key, taken in list order. That key must already be
     * set, as Builder.build() does. The puts block, so they run on the io thread; the callback is
     * called on the main thread.
     */
    public void upload() {
        // Clearing first keeps beans from an earlier run out of this run's report.
        uploadedList.clear();
        // fromIterable emits in list order, and with a single io subscription the puts run one
        // after another, not in parallel.
        Observable.fromIterable(beans)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<OssPushBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(OssPushBean bean) {
                        // 构造上传请求
                        PutObjectRequest put = new PutObjectRequest(bucket, bean.getObjectKey(), bean.getPath());
                        // MimeTypes guesses from the path; if it gives nothing, no metadata is set
                        // and the SDK picks the content type.
                        String mimeType = MimeTypes.getMimeType(bean.getPath());
                        if (!TextUtils.isEmpty(mimeType)) { // 无法识别文件类型使用默认的
                            ObjectMetadata metadata = new ObjectMetadata();
                            metadata.setContentType(mimeType);
                            put.setMetadata(metadata);
                        }
                        try {
                            // putObject blocks until the put ends; with the error retry count of 2
                            // set above, a failing put may be tried again before it throws.
                            PutObjectResult putResult = ossClient.putObject(put);
                            String url = ossClient.presignPublicObjectURL(bucket, bean.getObjectKey()); //生成公共网络访问地址
                            LogUtils.logTagged("PutObject", "UploadSuccess");
                            LogUtils.logTagged("ETag", putResult.getETag());
                            LogUtils.logTagged("RequestId", putResult.getRequestId());
                            LogUtils.logTagged("URL", bean.getPath() + "===" + bean.getObjectKey() + "===" + url);
                            // The URL goes into the bean itself, so the caller's list sees it too.
                            bean.setUrl(url);
                            uploadedList.add(bean);
                        } catch (ClientException | ServiceException e) {
                            e.printStackTrace();
                            if (callback != null) {
                                AndroidSchedulers.mainThread().scheduleDirect(callback::onFailure);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (callback != null) {
                            AndroidSchedulers.mainThread().scheduleDirect(callback::onFailure);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (callback != null) {
                            AndroidSchedulers.mainThread().scheduleDirect(() -> callback.onSuccess(uploadedList));
                        }
                    }
                });
    }

    public interface UploadCallback {
        void onSuccess(List<OssPushBean> pushBeans);

        void onFailure();
    }

    public static class Builder {

        public String accessKeyId;
        public String accessKeySecret;
        public String module;
        /**
         * Defaults to an empty list, so build() with no beans gives an uploader that reports
         * success with nothing.
         */
        public List<OssPushBean> beans = new ArrayList<>();

        public Builder setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
            return this;
        }

        public Builder setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
            return this;
        }

        public Builder setModule(String module) {
            this.module = module;
            return this;
        }

        public Builder setBeans(List<OssPushBean> beans) {
            this.beans = beans;
            return this;
        }

        public OssUploader build() {
            // A module is required; build throws before touching any bean.
            if (TextUtils.isEmpty(module)) {
                throw new IllegalArgumentException("请设置module");
            }
            for (OssPushBean bean : beans) {
                // Keys are set on the beans passed in, replacing any key already there.
                bean.setObjectKey(buildKey(module, bean.getPath()));
            }
            return new OssUploader(accessKeyId, accessKeySecret, beans);
        }

        /**
         * For example, module "user" and path "a/b.jpg" give
         * "user/<year>/<month>/<day>/<n>.<ext>". Here n is a random UUID without its dashes, so no
         * two files share a key. The date parts are read from three separate Date objects.
         */
        public final String buildObjectKey(String module, String path) {
            return module + "/"
                    + DateUtils.getYear(new Date()) + "/"
                    + DateUtils.getMonth(new Date()) + "/"
                    + DateUtils.getDay(new Date()) + "/"
                    + UUID.randomUUID().toString().replace("-", "") + "."
                    + FileUtils.getFileExtension(path);
        }

        /**
         * Only the "oss_key_user" module maps to a key, under the "user" prefix; any other module
         * gives every bean an empty key.
         */
        public final String buildKey(String module, String path) {
            if ("oss_key_user".equals(module)) {
                return buildObjectKey("user", path);
            }
            return "";
        }
    }
}
