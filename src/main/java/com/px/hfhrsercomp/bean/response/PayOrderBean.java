/*
 * Collects what a payment order needs: the sums, the business rate and its unit code, the receiver
 * bank details and the list of settlements it covers. Each UnPaidBean is taken as-is from the
 * response, and no method computes anything; each only reads or writes its field.
 */
package com.px.hfhrsercomp.bean.response;

import java.util.List;

public class PayOrderBean {

    private String allRemuneration;

    private String businessAmount;

    /**
     * Here the rate is a string while its unit is an int code. LHTaskDetailBean keeps the rate as
     * an int, so values need converting before they pass between the two.
     */
    private String businessRate;

    private int businessRateUnit;

    /**
     * JSON keys must match revicer, revicerBankName and revicerBankNumber exactly, since none has
     * an alternate mapping. Renaming a field or accessor would drop its value on parse.
     */
    private String revicer;

    private String revicerBankName;

    private String revicerBankNumber;

    /**
     * This is null when the response has no such key, so check it before iterating.
     */
    private List<UnPaidBean> settlementList;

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

    public String getRevicer() {
        return revicer;
    }

    public String getRevicerBankName() {
        return revicerBankName;
    }

    public String getRevicerBankNumber() {
        return revicerBankNumber;
    }

    public List<UnPaidBean> getSettlementList() {
        return settlementList;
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

    public void setRevicer(String revicer) {
        this.revicer = revicer;
    }

    public void setRevicerBankName(String revicerBankName) {
        this.revicerBankName = revicerBankName;
    }

    public void setRevicerBankNumber(String revicerBankNumber) {
        this.revicerBankNumber = revicerBankNumber;
    }

    public void setSettlementList(List<UnPaidBean> settlementList) {
        this.settlementList = settlementList;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
