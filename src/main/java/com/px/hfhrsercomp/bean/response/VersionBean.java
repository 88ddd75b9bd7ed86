/*
 * Holds a version number and its download URL string; version reads 0 until set, and both values
 * pass through their getters unchanged.
 */
package com.px.hfhrsercomp.bean.response;

public class VersionBean {

    private String downloadUrl;
    private int version;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getVersion() {
        return version;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
