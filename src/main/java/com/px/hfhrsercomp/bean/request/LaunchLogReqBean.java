/*
 * Holds device and user details for a launch log entry as a plain bean; each field is written by
 * its setter and read back by its getter, with no defaults or checks.
 */
package com.px.hfhrsercomp.bean.request;

public class LaunchLogReqBean {

    /**
     * mac : string
     * mobilePhone : string
     * userName : string
     * mobileIdentifier : string
     * phoneModel : string
     * version : string
     * remark : string
     */

    private String mac;
    /**
     * Every field is a String and stays null until set, including version and mobilePhone, so the
     * receiver sees only what callers set explicitly.
     */
    private String mobilePhone;
    private String userName;
    private String mobileIdentifier;
    private String phoneModel;
    private String version;
    /**
     * remark is free text, and this class puts no limit on its length or content.
     */
    private String remark;

    public String getMac() {
        return mac;
    }

    public String getMobileIdentifier() {
        return mobileIdentifier;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMobileIdentifier(String mobileIdentifier) {
        this.mobileIdentifier = mobileIdentifier;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
