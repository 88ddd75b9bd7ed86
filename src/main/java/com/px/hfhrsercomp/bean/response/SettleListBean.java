/*
 * Summary row for one settlement in a list: ids, dates, a status code and a total amount, all
 * stored and returned unchanged. The task-id setter accepts either of two key spellings when
 * fastjson parses.
 */
package com.px.hfhrsercomp.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

public class SettleListBean {

    private String createDate;
    private String id;
    private String payDate;
    private String setlementCode;
    /**
     * Raw int code with no mapping here; an absent key reads 0.
     */
    private int status;
    private String taskId;
    /**
     * Text amount; no sum over other rows is computed here.
     */
    private String totalAmount;

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getSetlementCode() {
        return setlementCode;
    }

    public int getStatus() {
        return status;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setSetlementCode(String setlementCode) {
        this.setlementCode = setlementCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Binds "taskId" or "taskID" into the same field.
     */
    @JSONField(name = "taskId", alternateNames = {"taskID"})
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
