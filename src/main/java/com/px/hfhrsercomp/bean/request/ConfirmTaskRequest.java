/*
 * Packs a task confirmation (task type, task id, status and opinion text) into one object built by
 * its constructor, and fastjson writes the id under the key taskID.
 */
package com.px.hfhrsercomp.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

public class ConfirmTaskRequest {

    /**
     * taskType : 10
     * taskID : 111
     * status : 1
     * companyAuditOpinion : string
     */

    private int taskType;
    private String taskId;
    private int status;
    private String companyAuditOpinion;

    /**
     * No value is checked here: the ints are stored as given, and a null taskId or opinion passes
     * through unchanged.
     */
    public ConfirmTaskRequest(int taskType, String taskId, int status, String companyAuditOpinion) {
        this.taskType = taskType;
        this.taskId = taskId;
        this.status = status;
        this.companyAuditOpinion = companyAuditOpinion;
    }

    public String getCompanyAuditOpinion() {
        return companyAuditOpinion;
    }

    public int getStatus() {
        return status;
    }

    /**
     * This annotation makes the JSON carry taskID rather than taskId, so changing it changes the
     * field name the receiver sees.
     */
    @JSONField(name = "taskID")
    public String getTaskId() {
        return taskId;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setCompanyAuditOpinion(String companyAuditOpinion) {
        this.companyAuditOpinion = companyAuditOpinion;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }
}
