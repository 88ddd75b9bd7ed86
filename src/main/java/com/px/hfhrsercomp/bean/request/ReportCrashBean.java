/*
 * Carries a crash report as six plain String fields that are set and read through their own
 * accessors, with no logic between them.
 */
package com.px.hfhrsercomp.bean.request;

public class ReportCrashBean {

    /**
     account		String
     ip		String
     mac		String
     mobile		String
     requestParm		String
     errorMsg		String
     */

    private String account;
    /**
     * All fields stay null until set, and requestParm and errorMsg take arbitrary text with no
     * length limit in this class.
     */
    private String ip;
    private String mac;
    private String mobile;
    private String requestParm;
    private String errorMsg;

    public String getAccount() {
        return account;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRequestParm() {
        return requestParm;
    }

    /**
     * The setters store values as given, so any trimming or formatting must happen before the
     * call.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRequestParm(String requestParm) {
        this.requestParm = requestParm;
    }
}
