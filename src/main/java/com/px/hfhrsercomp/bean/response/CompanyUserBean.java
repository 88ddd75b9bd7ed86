/*
 * Holds one company account entry as fastjson reads it from JSON. Each field has a plain getter
 * and setter with no logic, and only the owning-id field accepts more than one key spelling.
 */
package com.px.hfhrsercomp.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

public class CompanyUserBean {

    /**
     * fastjson fills this field from a key spelled either belongId or belongID, so both spellings
     * in a response end up here and in getBelongId.
     */
    @JSONField(alternateNames = {"belongId", "belongID"})
    private String belongId;

    private String companyAccount;

    private String companyName;

    /**
     * This is a primitive boolean, so it reads false whenever the JSON has no such key; that
     * cannot be told apart from a real false.
     */
    private boolean currentLoginFlag;

    private String id;

    private String mobilePhone;

    public String getBelongId() {
        return belongId;
    }

    public String getCompanyAccount() {
        return companyAccount;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getId() {
        return id;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public boolean isCurrentLoginFlag() {
        return currentLoginFlag;
    }

    public void setBelongId(String belongId) {
        this.belongId = belongId;
    }

    public void setCompanyAccount(String companyAccount) {
        this.companyAccount = companyAccount;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCurrentLoginFlag(boolean currentLoginFlag) {
        this.currentLoginFlag = currentLoginFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
