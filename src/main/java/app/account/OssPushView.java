/*
 * Base view for screens that upload files to OSS. It receives the file beans when OssUploader
 * reports success.
 */
package app.account;

import com.px.hfhrsercomp.bean.response.OssPushBean;
import com.obvizo.common.http.IBaseView;

import java.util.List;

/**
 * Oss资源文件推送相关View
 */
public interface OssPushView extends IBaseView {
    void onImagesUploaded(List<OssPushBean> ossParams);
}
