/*
 * Holds one completed payment record as decoded from JSON, with its pay code, dates and amounts
 * all kept as strings. Each field has a plain getter and setter.
 */
package com.px.hfhrsercomp.bean.response;

public class PaidBean {

    /**
     * business and businessAmount sit beside totalAmount, and the bean never checks or computes
     * any relation between them.
     */
    private String business;

    private String businessAmount;

    private String createDate;

    private String id;

    private String payCode;

    /**
     * payDate and createDate are raw strings, and no parsing or formatting happens here.
     */
    private String payDate;

    private String totalAmount;

    public String getBusiness() {
        return business;
    }

    public String getBusinessAmount() {
        return businessAmount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getPayCode() {
        return payCode;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setBusinessAmount(String businessAmount) {
        this.businessAmount = businessAmount;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
