package com.px.hfhrsercomp.bean.request;

/**
 * Body of an audit: the audited item (resume or settlement), the result status and the opinion.
 */
public class ConfirmResumeRequest {
    private String id;
    private int status;
    private String auditOpinion;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }
}
