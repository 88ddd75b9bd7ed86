/*
 * Holds the fields of a certification request as a plain bean: each value is set through its
 * setter and read back through its getter, with no checks or conversions between them.
 */
package com.px.hfhrsercomp.bean.request;

public class CertifiedRequest {

    /**
     * userName : string
     * sex : string
     * idCard : string
     * address : string
     * idCardheadImg : string
     * idCardblackImg : string
     * livestatus : int
     * mac : string
     */

    private String userName;
    /**
     * All String fields stay null until their setter is called, and nothing here fills them in or
     * validates them.
     */
    private String sex;
    private String idCard;
    private String address;
    /**
     * The two image fields are plain strings stored exactly as the caller supplies them.
     */
    private String idCardheadImg;
    private String idCardblackImg;
    /**
     * Because livestatus is an int, it reads as 0 when never set, so an unset value cannot be told
     * apart from an explicit 0.
     */
    private int livestatus;
    private String mac;

    public String getAddress() {
        return address;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardblackImg() {
        return idCardblackImg;
    }

    public String getIdCardheadImg() {
        return idCardheadImg;
    }

    public int getLivestatus() {
        return livestatus;
    }

    public String getMac() {
        return mac;
    }

    public String getSex() {
        return sex;
    }

    public String getUserName() {
        return userName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardblackImg(String idCardblackImg) {
        this.idCardblackImg = idCardblackImg;
    }

    public void setIdCardheadImg(String idCardheadImg) {
        this.idCardheadImg = idCardheadImg;
    }

    public void setLivestatus(int livestatus) {
        this.livestatus = livestatus;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
