package app.misc;

import com.px.hfhrsercomp.bean.request.OssPushFileBean;

import io.reactivex.functions.Function;

public class OssPushFileMapper implements Function<OssPushFileBean, OssPushFileBean> {

    /**
     * Gives the bean the object key its module and local file path call for.
     */
    @Override
    public OssPushFileBean apply(OssPushFileBean bean) {
        bean.setObjectKey(new OssUploader.Builder().buildKey(bean.getModule(), bean.getLocalFilePath()));
        return bean;
    }
}
