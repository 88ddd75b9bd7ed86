/*
 * Holds the settlement summary of one task, with amounts and rates kept as strings, unit codes as
 * ints and per-person entries in settlementList. Every accessor passes its value through except
 * getSettlementList, which reorders the stored list before returning it. That reordering changes
 * the list in place, so it affects every later reader of the same list, not just the caller.
 */
package com.px.hfhrsercomp.bean.response;

import android.text.TextUtils;

import java.util.List;

public class WbSettleInfoBean {
    private String auditOpinion;
    private String business;
    private String businessAmount;
    private String businessPlatformRate;
    private String businessRate;
    private int businessRateUnit;
    private String id;
    private String platformAmount;
    private String serviceAmount;
    private String servicePlatformAmount;
    private String servicePlatformRate;
    private String serviceRate;
    private int serviceRateUnit;
    /**
     * Entries are SettleInfoBean.RemunerationBean objects. The list stays null until set, and it
     * must be mutable for getSettlementList to reorder it.
     */
    private List<SettleInfoBean.RemunerationBean> settlementList;
    private int status;
    private String taskAmount;
    private String taskCode;
    private String taskName;
    private String totalAmount;
    private int type;

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public String getBusiness() {
        return business;
    }

    public String getBusinessAmount() {
        return businessAmount;
    }

    public String getBusinessPlatformRate() {
        return businessPlatformRate;
    }

    public String getBusinessRate() {
        return businessRate;
    }

    public int getBusinessRateUnit() {
        return businessRateUnit;
    }

    public String getId() {
        return id;
    }

    public String getPlatformAmount() {
        return platformAmount;
    }

    public String getServiceAmount() {
        return serviceAmount;
    }

    public String getServicePlatformAmount() {
        return servicePlatformAmount;
    }

    public String getServicePlatformRate() {
        return servicePlatformRate;
    }

    public String getServiceRate() {
        return serviceRate;
    }

    public int getServiceRateUnit() {
        return serviceRateUnit;
    }

    /**
     * Moves the first entry whose identificationNumber is null or empty to the end of the list and
     * leaves the others in their order; only one entry moves per call. Example: with [A(empty),
     * B("x"), C(empty)], a first call gives [B, C, A], and a second call, finding C at index 1,
     * gives [B, A, C].
     */
    public List<SettleInfoBean.RemunerationBean> getSettlementList() {
        if (settlementList != null) {
            // -1 marks that no entry has an empty identification number, in which case the list is
            // returned untouched.
            int index = -1;
            for (int i = 0; i < settlementList.size(); i++) {
                // TextUtils.isEmpty is true for both null and "", so an entry missing the value is
                // moved just like one holding an empty string.
                if (TextUtils.isEmpty(settlementList.get(i).getIdentificationNumber())) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                SettleInfoBean.RemunerationBean bean = settlementList.get(index);
                // remove(int) removes by position rather than by object, so the entry fetched just
                // above is the one taken out before it is appended at the end.
                settlementList.remove(index);
                settlementList.add(bean);
            }
        }
        // A null list is returned as null; otherwise the stored list itself is returned, possibly
        // reordered.
        return settlementList;
    }

    public int getStatus() {
        return status;
    }

    public String getTaskAmount() {
        return taskAmount;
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

    public int getType() {
        return type;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setBusinessAmount(String businessAmount) {
        this.businessAmount = businessAmount;
    }

    public void setBusinessPlatformRate(String businessPlatformRate) {
        this.businessPlatformRate = businessPlatformRate;
    }

    public void setBusinessRate(String businessRate) {
        this.businessRate = businessRate;
    }

    public void setBusinessRateUnit(int businessRateUnit) {
        this.businessRateUnit = businessRateUnit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlatformAmount(String platformAmount) {
        this.platformAmount = platformAmount;
    }

    public void setServiceAmount(String serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public void setServicePlatformAmount(String servicePlatformAmount) {
        this.servicePlatformAmount = servicePlatformAmount;
    }

    public void setServicePlatformRate(String servicePlatformRate) {
        this.servicePlatformRate = servicePlatformRate;
    }

    public void setServiceRate(String serviceRate) {
        this.serviceRate = serviceRate;
    }

    public void setServiceRateUnit(int serviceRateUnit) {
        this.serviceRateUnit = serviceRateUnit;
    }

    public void setSettlementList(List<SettleInfoBean.RemunerationBean> settlementList) {
        this.settlementList = settlementList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskAmount(String taskAmount) {
        this.taskAmount = taskAmount;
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

    public void setType(int type) {
        this.type = type;
    }
}
