package com.px.hfhrsercomp.bean.response;

/**
 * One file to put on OSS: its local path, the original path, the object key it goes under and,
 * after the upload, its URL.
 */
public class OssPushBean {
    private String path;
    private String orgPath;
    private String objectKey;
    private String url;

    public OssPushBean() {
    }

    public OssPushBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getOrgPath() {
        return orgPath;
    }

    public void setOrgPath(String orgPath) {
        this.orgPath = orgPath;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
