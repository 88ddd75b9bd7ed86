/*
 * Holds one settlement order: its code and date, the task it settles, several amount strings and
 * the unpaid entries in settlementList. Values are stored and returned unchanged. No arithmetic
 * links allRemuneration, businessAmount and totalAmount, so a caller that needs them to agree must
 * check this itself.
 */
package com.px.hfhrsercomp.bean.response;

import java.util.List;

public class SettleOrderInfoBean {

    /**
     * Amounts here are strings, so a numeric JSON value arrives as text and needs parsing before
     * any sum.
     */
    private String allRemuneration;
    private String businessAmount;
    private String businessRate;
    /**
     * An int code paired with the text businessRate; it reads 0 when absent, and nothing here
     * checks the pair.
     */
    private int businessRateUnit;
    private String settlementCode;
    private String settlementDate;
    /**
     * List elements are UnPaidBean; the list is stored and returned by reference and is null until
     * set.
     */
    private List<UnPaidBean> settlementList;
    private String taskCode;
    private String taskName;
    private String totalAmount;

    public String getAllRemuneration() {
        return allRemuneration;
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

    public String getSettlementCode() {
        return settlementCode;
    }

    public String getSettlementDate() {
        return settlementDate;
    }

    public List<UnPaidBean> getSettlementList() {
        return settlementList;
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

    public void setAllRemuneration(String allRemuneration) {
        this.allRemuneration = allRemuneration;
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

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }

    public void setSettlementDate(String settlementDate) {
        this.settlementDate = settlementDate;
    }

    public void setSettlementList(List<UnPaidBean> settlementList) {
        this.settlementList = settlementList;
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

}
