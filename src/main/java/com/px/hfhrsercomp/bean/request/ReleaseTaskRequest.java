/*
 * Names a task by type and id for a release request; static factories such as lh and sybx each fix
 * one TYPE_ constant, so callers pass only the id.
 */
package com.px.hfhrsercomp.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

public class ReleaseTaskRequest {
    public static final int TYPE_ZP = 1;
    public static final int TYPE_LW = 2;
    public static final int TYPE_LH = 3;
    public static final int TYPE_WB = 4;
    public static final int TYPE_SYBX = 10;           // 10： 失业保险

    /**
     * taskType : 1
     * taskID : 111
     */

    private int taskType;
    private String taskId;

    /**
     * taskType is not checked against the constants, so any int is accepted here.
     */
    public ReleaseTaskRequest(int taskType, String taskId) {
        this.taskType = taskType;
        this.taskId = taskId;
    }

    public static ReleaseTaskRequest lh(String taskId) {
        return new ReleaseTaskRequest(TYPE_LH, taskId);
    }

    public static ReleaseTaskRequest lw(String taskId) {
        return new ReleaseTaskRequest(TYPE_LW, taskId);
    }

    /**
     * sybx uses TYPE_SYBX, the only constant outside the run from 1 to 4.
     */
    public static ReleaseTaskRequest sybx(String taskId) {
        return new ReleaseTaskRequest(TYPE_SYBX, taskId);
    }

    public static ReleaseTaskRequest wb(String taskId) {
        return new ReleaseTaskRequest(TYPE_WB, taskId);
    }

    public static ReleaseTaskRequest zp(String taskId) {
        return new ReleaseTaskRequest(TYPE_ZP, taskId);
    }

    /**
     * fastjson writes the id under the key taskID, not taskId.
     */
    @JSONField(name = "taskID")
    public String getTaskId() {
        return taskId;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }
}
