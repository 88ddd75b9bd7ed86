/*
 * Carries one settlement record: the task and company it belongs to, several money amounts, an
 * audit outcome and a list of per-person payouts in RemunerationBean. Every amount, the rate and
 * the audit date are strings, so no arithmetic or rounding happens here. Nothing ties
 * settlementCost, platformCost, ptCost or incomeCost to cost or to the sum of the remuneration
 * entries. The class only stores and returns values, and ints that were never set read 0.
 */
package com.px.hfhrsercomp.bean.response;

import java.util.List;

public class SettleInfoBean {

    /**
     * Null until an audit value is received; status is a separate int, and no setter keeps the two
     * consistent.
     */
    private String auditDate;
    private String auditOpinion;
    /**
     * Amount kept as text; a numeric JSON value arrives as its string form, and nothing here
     * parses or compares it.
     */
    private String balance;
    private String companyId;
    private String companyName;
    private String cost;
    private String id;
    private String incomeCost;
    private String platformCost;
    private String ptCost;
    /**
     * rate is text and rateType an int code; they are stored independently, and no setter checks
     * one against the other.
     */
    private String rate;
    private int rateType;
    /**
     * Null when never set, which differs from an empty list; it is stored and returned by
     * reference.
     */
    private List<RemunerationBean> remunerationList;
    private String settlementCost;
    private int status;
    private String taskCode;
    private String taskName;

    public String getAuditDate() {
        return auditDate;
    }

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public String getBalance() {
        return balance;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCost() {
        return cost;
    }

    public String getId() {
        return id;
    }

    public String getIncomeCost() {
        return incomeCost;
    }

    public String getPlatformCost() {
        return platformCost;
    }

    public String getPtCost() {
        return ptCost;
    }

    public String getRate() {
        return rate;
    }

    public int getRateType() {
        return rateType;
    }

    public List<RemunerationBean> getRemunerationList() {
        return remunerationList;
    }

    public String getSettlementCost() {
        return settlementCost;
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

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncomeCost(String incomeCost) {
        this.incomeCost = incomeCost;
    }

    public void setPlatformCost(String platformCost) {
        this.platformCost = platformCost;
    }

    public void setPtCost(String ptCost) {
        this.ptCost = ptCost;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRateType(int rateType) {
        this.rateType = rateType;
    }

    public void setRemunerationList(List<RemunerationBean> remunerationList) {
        this.remunerationList = remunerationList;
    }

    public void setSettlementCost(String settlementCost) {
        this.settlementCost = settlementCost;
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

    /**
     * One payee line of the settlement. remuneration is a string amount and sex an int code left
     * uninterpreted, reading 0 when absent.
     */
    public static class RemunerationBean {

        private String headImg;
        private String id;
        /**
         * Stored and returned unchanged, with no format check.
         */
        private String identificationNumber;
        private String remuneration;
        private int sex;
        private String userName;

        public String getHeadImg() {
            return headImg;
        }

        public String getId() {
            return id;
        }

        public String getIdentificationNumber() {
            return identificationNumber;
        }

        public String getRemuneration() {
            return remuneration;
        }

        public int getSex() {
            return sex;
        }

        public String getUserName() {
            return userName;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdentificationNumber(String identificationNumber) {
            this.identificationNumber = identificationNumber;
        }

        public void setRemuneration(String remuneration) {
            this.remuneration = remuneration;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

}
