/*
 * Groups what one file upload needs: the constructor fills the access key id, secret, local path
 * and module, while compressFilePath, objectKey and url start null and are set later through
 * setters. Nothing here performs the upload or checks any value.
 */
package com.px.hfhrsercomp.bean.request;

public class OssPushFileBean {
    /**
     * accessKeyId : YOUR_ACCESS_KEY_ID
     * accessKeySecret : YOUR_ACCESS_KEY_SECRET
     * module : 1
     * compressFilePath : path
     * localFilePath : path
     * objectKey : path
     * url : path
     */

    private String accessKeyId;
    private String accessKeySecret;
    private String localFilePath;
    /**
     * compressFilePath has no link to localFilePath here, so setting one never changes the other.
     */
    private String compressFilePath;
    private String objectKey;
    private String url;
    /**
     * module is kept as a String, so a numeric module value must be passed as text.
     */
    private String module;

    /**
     * The arguments are stored as given, with no null or empty check, and the path argument
     * becomes localFilePath.
     */
    public OssPushFileBean(String ossKeyId, String ossSecret, String path, String module) {
        accessKeyId = ossKeyId;
        accessKeySecret = ossSecret;
        localFilePath = path;
        this.module = module;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getCompressFilePath() {
        return compressFilePath;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public String getModule() {
        return module;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getUrl() {
        return url;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setCompressFilePath(String compressFilePath) {
        this.compressFilePath = compressFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
