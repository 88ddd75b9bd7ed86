/*
 * Describes one task: codes and names, counts, several date ranges, and a status held as a
 * nullable Integer next to an int editStatus. getTaskStatus folds those two into one int so
 * callers never get null. The annotated setters let fastjson fill status from "status" or
 * "taskStatus", and taskCode from "taskCode" or "taskId". All other accessors store and return
 * values unchanged.
 */
package com.px.hfhrsercomp.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

public class TaskBean {
    /**
     * applyNum, hiredNum, pendingNum, recruitNum and personCount are strings, so numeric values
     * arrive as text and are never summed or compared here.
     */
    private String applyNum;
    private String cost;
    private String createDate;
    private String deadlineTime;
    /**
     * Plain int, so an absent editStatus reads 0, which is the value getTaskStatus tests for; a
     * received 0 and a missing key give the same result.
     */
    private int editStatus;
    private String finishDate;
    /**
     * flexibleStart/flexibleEnd and serviceOutsourcingStart/serviceOutsourcingEnd are string pairs
     * with no check that start precedes end.
     */
    private String flexibleEnd;
    private String flexibleStart;
    private String hiredNum;
    private String id;
    private String pendingNum;
    private String personCount;
    private String recruitNum;
    private String serviceOutsourcingEnd;
    private String serviceOutsourcingStart;
    /**
     * Integer rather than int, so a missing status stays null, which getTaskStatus needs in order
     * to choose -1 or Integer.MIN_VALUE. As an int, every absent status would read 0 instead.
     */
    private Integer status;
    private String sureDate;
    private String taskCode;
    private String taskName;
    private String totalPremium;

    public String getApplyNum() {
        return applyNum;
    }

    public String getCost() {
        return cost;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDeadlineTime() {
        return deadlineTime;
    }

    public int getEditStatus() {
        return editStatus;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public String getFlexibleEnd() {
        return flexibleEnd;
    }

    public String getFlexibleStart() {
        return flexibleStart;
    }

    public String getHiredNum() {
        return hiredNum;
    }

    public String getId() {
        return id;
    }

    public String getPendingNum() {
        return pendingNum;
    }

    public String getPersonCount() {
        return personCount;
    }

    public String getRecruitNum() {
        return recruitNum;
    }

    public String getServiceOutsourcingEnd() {
        return serviceOutsourcingEnd;
    }

    public String getServiceOutsourcingStart() {
        return serviceOutsourcingStart;
    }

    /**
     * Returns the raw value, which may be null, unlike getTaskStatus; unboxing it into an int
     * without a null check throws NullPointerException.
     */
    public Integer getStatus() {
        return status;
    }

    public String getSureDate() {
        return sureDate;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public String getTaskName() {
        return taskName;
    }

    /**
     * Derived status: -1 when no status was received and editStatus is 0, Integer.MIN_VALUE (a code
     * that no status enum holds, so their lookups give their fallback) when none was received and
     * editStatus is not 0, otherwise the received status. For example, status null with
     * editStatus 0 gives -1, and status 2 gives 2 whatever editStatus is. fastjson treats this
     * method as a "taskStatus" property getter when serializing.
     */
    public int getTaskStatus() {
        if (status == null && editStatus == 0){
            return -1;
        }
        return status == null ? Integer.MIN_VALUE : status;
    }

    public String getTotalPremium() {
        return totalPremium;
    }

    public void setApplyNum(String applyNum) {
        this.applyNum = applyNum;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDeadlineTime(String deadlineTime) {
        this.deadlineTime = deadlineTime;
    }

    /**
     * Stored as given; only getTaskStatus reads it, and only when status is null.
     */
    public void setEditStatus(int editStatus) {
        this.editStatus = editStatus;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }

    public void setFlexibleEnd(String flexibleEnd) {
        this.flexibleEnd = flexibleEnd;
    }

    public void setFlexibleStart(String flexibleStart) {
        this.flexibleStart = flexibleStart;
    }

    public void setHiredNum(String hiredNum) {
        this.hiredNum = hiredNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPendingNum(String pendingNum) {
        this.pendingNum = pendingNum;
    }

    public void setPersonCount(String personCount) {
        this.personCount = personCount;
    }

    public void setRecruitNum(String recruitNum) {
        this.recruitNum = recruitNum;
    }

    public void setServiceOutsourcingEnd(String serviceOutsourcingEnd) {
        this.serviceOutsourcingEnd = serviceOutsourcingEnd;
    }

    public void setServiceOutsourcingStart(String serviceOutsourcingStart) {
        this.serviceOutsourcingStart = serviceOutsourcingStart;
    }

    /**
     * Binds from "status" or "taskStatus". Because getTaskStatus is serialized under "taskStatus",
     * output of this class parsed back can set status from that derived number.
     */
    @JSONField(name = "status", alternateNames = {"taskStatus"})
    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSureDate(String sureDate) {
        this.sureDate = sureDate;
    }

    /**
     * Binds from "taskCode" or "taskId", so a payload that names the code taskId still fills
     * taskCode; this class has no separate taskId field.
     */
    @JSONField(name = "taskCode", alternateNames = {"taskId"})
    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTotalPremium(String totalPremium) {
        this.totalPremium = totalPremium;
    }
}
