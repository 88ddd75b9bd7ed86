/*
 * Describes one settlement record for a task as the server returns it: the audit outcome, the
 * money figures, a head count, the task and the uploader. Amounts and the person count are kept as
 * strings, so any arithmetic needs parsing first. settlementStatus is the only numeric field, and
 * each method just gets or sets one field.
 */
package com.px.hfhrsercomp.bean.response;

public class InsuredSettleInfoBean {

    private String auditDate;

    private String auditOpinion;

    /**
     * balance and totalPremium arrive as text and are handed out unchanged, so decimal places and
     * separators are whatever the server sent.
     */
    private String balance;

    private String id;

    /**
     * This is a string, not an int, so parse it before comparing or summing. It is null when the
     * key is missing.
     */
    private String personCount;

    /**
     * This is a primitive int that defaults to 0 when the response leaves it out, so a real 0
     * cannot be told apart from an absent value.
     */
    private int settlementStatus;

    private String taskBy;

    private String taskId;

    private String taskName;

    private String totalPremium;

    private String uploadId;

    private String uploadName;

    public String getAuditDate() {
        return auditDate;
    }

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public String getBalance() {
        return balance;
    }

    public String getId() {
        return id;
    }

    public String getPersonCount() {
        return personCount;
    }

    public int getSettlementStatus() {
        return settlementStatus;
    }

    public String getTaskBy() {
        return taskBy;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTotalPremium() {
        return totalPremium;
    }

    public String getUploadId() {
        return uploadId;
    }

    public String getUploadName() {
        return uploadName;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setPersonCount(String personCount) {
        this.personCount = personCount;
    }

    public void setSettlementStatus(int settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public void setTaskBy(String taskBy) {
        this.taskBy = taskBy;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTotalPremium(String totalPremium) {
        this.totalPremium = totalPremium;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public void setUploadName(String uploadName) {
        this.uploadName = uploadName;
    }

}
