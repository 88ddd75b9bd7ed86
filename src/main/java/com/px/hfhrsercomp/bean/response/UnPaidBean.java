/*
 * Represents one row of a list that mixes title rows and item rows. It uses the MultiItemEntity
 * interface from the BaseRecyclerViewAdapterHelper library, so an adapter can pick a layout from
 * getItemType. Item rows hold one settlement entry, and generateTitleBean derives a title row from
 * an item by copying the fields a heading needs. isCheck and isOpen are separate flags kept
 * alongside the data fields and changed through setCheck and setOpen.
 */
package com.px.hfhrsercomp.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class UnPaidBean implements MultiItemEntity {
    /**
     * These are the values getItemType returns to the adapter; TITLE is 0, which is also the
     * default value of itemType.
     */
    public static final int TITLE = 0;
    public static final int ITEM = 1;

    private String business;
    private String businessAmount;
    private String businessRate;
    private int businessRateUnit;
    private String createDate;
    private String id;
    private String identificationNumber;
    private boolean isCheck;
    private int itemType;
    private String payCode;
    private String payDate;
    private String settlementAmount;
    private String settlementCode;
    private int sex;
    private int status;
    private String taskCode;
    private String taskName;
    private String totalAmount;
    private String userName;

    private boolean isOpen;

    /**
     * Leaves itemType at 0, so a bean made here counts as TITLE until setItemType is called with
     * ITEM.
     */
    public UnPaidBean() {
    }

    public UnPaidBean(int type) {
        itemType = type;
    }

    /**
     * Builds a new TITLE row from this bean's settlementCode, businessRateUnit, businessRate,
     * businessAmount and createDate. Every other field of the result keeps its default, such as
     * null strings and status 0, and this bean is left unchanged.
     */
    public UnPaidBean generateTitleBean() {
        UnPaidBean bean = new UnPaidBean(TITLE);
        bean.setSettlementCode(settlementCode);
        bean.setBusinessRateUnit(businessRateUnit);
        bean.setBusinessRate(businessRate);
        bean.setBusinessAmount(businessAmount);
        bean.setCreateDate(createDate);
        return bean;
    }

    public String getBusiness() {
        return business;
    }

    public String getBusinessAmount() {
        return businessAmount;
    }

    public String getBusinessRate() {
        return businessRate;
    }

    public int getBusinessRateUnit() {
        return businessRateUnit;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getPayCode() {
        return payCode;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getSettlementAmount() {
        return settlementAmount;
    }

    public String getSettlementCode() {
        return settlementCode;
    }

    public int getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setBusinessAmount(String businessAmount) {
        this.businessAmount = businessAmount;
    }

    public void setBusinessRate(String businessRate) {
        this.businessRate = businessRate;
    }

    public void setBusinessRateUnit(int businessRateUnit) {
        this.businessRateUnit = businessRateUnit;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * fastjson fills createDate from either "createDate" or "settlementDate", so a response using
     * either key sets the same field.
     */
    @JSONField(name = "createDate", alternateNames = "settlementDate")
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    /**
     * Lets a row made with the no-arg constructor be switched from TITLE to ITEM.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setSettlementAmount(String settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
