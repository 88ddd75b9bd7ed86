/*
 * Details of one task: business-side and service-side contacts, the insured company, premium and
 * person count, check and status codes, an upload id and name, and an endorsement inventory with
 * its name. Every field is set and read on its own. No method derives one value from another or
 * validates a code. Counts and the premium are strings, so a numeric value arrives as text, and
 * the three int codes read 0 when absent.
 */
package com.px.hfhrsercomp.bean.response;

public class SybxTaskDetailsBean {

    private String businessLinkName;
    private String businessLinkPhone;
    /**
     * Text of a return opinion; stays null when none was received, and it is set independently of
     * taskCheck.
     */
    private String businessReturnOpinion;
    private String createDate;
    /**
     * endorsementInventory and endorsementInventoryName are separate fields, and nothing keeps
     * them paired.
     */
    private String endorsementInventory;
    private String endorsementInventoryName;
    private String id;
    private String insuredCompany;
    private String linkPerson;
    private String linkPhone;
    /**
     * A string, unlike the int codes, so it may hold any text and needs parsing before arithmetic.
     */
    private String personCount;
    private String serviceLinkName;
    private String serviceLinkPhone;
    /**
     * taskBy, taskCheck and taskStatus are raw int codes with no mapping here; 0 is both the
     * default and a possible received value, so an absent key cannot be told apart from 0.
     */
    private int taskBy;
    private int taskCheck;
    /**
     * Linked to taskCheck only by name; both are set independently.
     */
    private String taskCheckComment;
    /**
     * Plain setter with no alternate key, so only "taskId" binds here, unlike TaskBean, whose
     * taskCode setter also accepts "taskId".
     */
    private String taskId;
    private String taskName;
    private String taskRequirement;
    private int taskStatus;
    /**
     * Premium kept as text; it is not derived from personCount or any other field.
     */
    private String totalPremium;
    /**
     * uploadId and uploadName are stored separately, and nothing checks that both are present
     * together.
     */
    private String uploadId;
    private String uploadName;

    public String getBusinessLinkName() {
        return businessLinkName;
    }

    public String getBusinessLinkPhone() {
        return businessLinkPhone;
    }

    public String getBusinessReturnOpinion() {
        return businessReturnOpinion;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEndorsementInventory() {
        return endorsementInventory;
    }

    public String getEndorsementInventoryName() {
        return endorsementInventoryName;
    }

    public String getId() {
        return id;
    }

    public String getInsuredCompany() {
        return insuredCompany;
    }

    public String getLinkPerson() {
        return linkPerson;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public String getPersonCount() {
        return personCount;
    }

    public String getServiceLinkName() {
        return serviceLinkName;
    }

    public String getServiceLinkPhone() {
        return serviceLinkPhone;
    }

    public int getTaskBy() {
        return taskBy;
    }

    public int getTaskCheck() {
        return taskCheck;
    }

    public String getTaskCheckComment() {
        return taskCheckComment;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskRequirement() {
        return taskRequirement;
    }

    public int getTaskStatus() {
        return taskStatus;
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

    public void setBusinessLinkName(String businessLinkName) {
        this.businessLinkName = businessLinkName;
    }

    public void setBusinessLinkPhone(String businessLinkPhone) {
        this.businessLinkPhone = businessLinkPhone;
    }

    public void setBusinessReturnOpinion(String businessReturnOpinion) {
        this.businessReturnOpinion = businessReturnOpinion;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEndorsementInventory(String endorsementInventory) {
        this.endorsementInventory = endorsementInventory;
    }

    public void setEndorsementInventoryName(String endorsementInventoryName) {
        this.endorsementInventoryName = endorsementInventoryName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsuredCompany(String insuredCompany) {
        this.insuredCompany = insuredCompany;
    }

    public void setLinkPerson(String linkPerson) {
        this.linkPerson = linkPerson;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public void setPersonCount(String personCount) {
        this.personCount = personCount;
    }

    public void setServiceLinkName(String serviceLinkName) {
        this.serviceLinkName = serviceLinkName;
    }

    public void setServiceLinkPhone(String serviceLinkPhone) {
        this.serviceLinkPhone = serviceLinkPhone;
    }

    public void setTaskBy(int taskBy) {
        this.taskBy = taskBy;
    }

    public void setTaskCheck(int taskCheck) {
        this.taskCheck = taskCheck;
    }

    public void setTaskCheckComment(String taskCheckComment) {
        this.taskCheckComment = taskCheckComment;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskRequirement(String taskRequirement) {
        this.taskRequirement = taskRequirement;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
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
