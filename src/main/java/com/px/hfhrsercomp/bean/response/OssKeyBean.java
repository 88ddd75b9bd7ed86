package com.px.hfhrsercomp.bean.response;

/**
 * The OSS access key pair from the system parameters.
 */
public class OssKeyBean {
    private String accessKey;
    private String accessSecret;

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getAccessSecret() {
        return accessSecret;
    }

    public void setAccessSecret(String accessSecret) {
        this.accessSecret = accessSecret;
    }
}
