/*
 * Holds one task's detail record as a mutable bean shaped for fastjson, with a getter and a setter
 * for each field. Most getters return the stored value as it is. getRequirement and
 * getOtherRequirement strip one outer paragraph tag pair on the way out, and getTaskStatus
 * combines the nullable status with editStatus before asking AlviNixStatus for a value. Setters
 * only store, so any cleanup happens at read time and the fields keep the text exactly as it
 * arrived. Two setters carry JSONField aliases, so the parser accepts a second key spelling for
 * the account id and the record id.
 */
package com.px.hfhrsercomp.bean.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.px.hfhrsercomp.bean.enumerate.AlviNixStatus;

import java.util.List;

public class AlviNixDetailBean {

    private String accountId;
    private String adCode;
    private String address;
    private String allCost;
    private String auditDate;
    private String auditOpinion;
    private String auditor;
    private String business;
    private String businessLinkName;
    private String businessLinkPhone;
    private int businessRate;
    /**
     * businessRateAmount is a String while serviceRateAmount is an int, so the two amounts need
     * different handling when they are shown or compared.
     */
    private String businessRateAmount;
    private int businessRateUnit;
    private String company;
    private String companyAuditor;
    private String companyDate;
    private String companyOpinion;
    private String createDate;
    /**
     * editStatus reads 0 when it was never set, and 0 is the value getTaskStatus checks when
     * status is null, so a missing editStatus is handled exactly like an explicit 0.
     */
    private int editStatus;
    private String id;
    /**
     * The elements are typed only as Object, so callers must check each element's runtime type
     * before using it; getImgArr hands back the stored list itself.
     */
    private List<Object> imgArr;
    private String immediateEnd;
    private int immediateTask;
    private String linkName;
    private String linkPhone;
    private String noticeImg;
    private int noticeStatus;
    private String otherRequirement;
    private String recordId;
    private String recruitNumber;
    private String requirement;
    private String serviceLinkName;
    private String serviceLinkPhone;
    private String serviceOutsourcingEnd;
    private String serviceOutsourcingStart;
    private int serviceRate;
    private int serviceRateAmount;
    private int serviceRateUnit;
    /**
     * Unlike the int fields, which read 0 when absent, status is an Integer and stays null, which
     * lets getTaskStatus tell a missing status from a real one.
     */
    private Integer status;
    private int taskBy;
    private String taskCode;
    private String taskName;
    private String teamImg;
    private String teamName;
    private String video;
    private String workTypeJson;

    public String getAccountId() {
        return accountId;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }

    public String getAllCost() {
        return allCost;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public String getAuditor() {
        return auditor;
    }

    public String getBusiness() {
        return business;
    }

    public String getBusinessLinkName() {
        return businessLinkName;
    }

    public String getBusinessLinkPhone() {
        return businessLinkPhone;
    }

    public int getBusinessRate() {
        return businessRate;
    }

    public String getBusinessRateAmount() {
        return businessRateAmount;
    }

    public int getBusinessRateUnit() {
        return businessRateUnit;
    }


    public String getCompany() {
        return company;
    }

    public String getCompanyAuditor() {
        return companyAuditor;
    }

    public String getCompanyDate() {
        return companyDate;
    }

    public String getCompanyOpinion() {
        return companyOpinion;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getEditStatus() {
        return editStatus;
    }

    public String getId() {
        return id;
    }

    public List<Object> getImgArr() {
        return imgArr;
    }

    public String getImmediateEnd() {
        return immediateEnd;
    }

    public int getImmediateTask() {
        return immediateTask;
    }

    public String getLinkName() {
        return linkName;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public String getNoticeImg() {
        return noticeImg;
    }

    public int getNoticeStatus() {
        return noticeStatus;
    }

    public String getOtherRequirement() {
        // otherRequirement must not be null here, since startsWith is called on it directly. Only
        // the outermost pair is removed, so "<p>a</p><p>b</p>" becomes "a</p><p>b" and the inner
        // tags are kept.
        if (otherRequirement.startsWith("<p>") && otherRequirement.endsWith("</p>")) {
            // Drops 3 characters for "<p>" and 4 for "</p>": "<p>Hello</p>" has length 12, so
            // substring(3, 8) gives "Hello", and "<p></p>" gives "". No string shorter than 7
            // characters can both start with "<p>" and end with "</p>", so the end index never
            // falls below the start.
            return otherRequirement.substring(3, otherRequirement.length() - 4);
        }
        // Text that lacks either tag, such as "Hello" or "<p>Hello", is returned unchanged.
        return otherRequirement;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getRecruitNumber() {
        return recruitNumber;
    }

    public String getRequirement() {
        // Same rule as getOtherRequirement: requirement must not be null, and one wrapping pair is
        // removed, so "<p>Need 5</p>" (length 13) becomes substring(3, 9), which is "Need 5".
        if (requirement.startsWith("<p>") && requirement.endsWith("</p>")) {
            return requirement.substring(3, requirement.length() - 4);
        }
        return requirement;
    }

    public String getServiceLinkName() {
        return serviceLinkName;
    }

    public String getServiceLinkPhone() {
        return serviceLinkPhone;
    }

    public String getServiceOutsourcingEnd() {
        return serviceOutsourcingEnd;
    }

    public String getServiceOutsourcingStart() {
        return serviceOutsourcingStart;
    }

    public int getServiceRate() {
        return serviceRate;
    }

    public int getServiceRateAmount() {
        return serviceRateAmount;
    }

    public int getServiceRateUnit() {
        return serviceRateUnit;
    }

    public Integer getStatus() {
        return status;
    }

    public int getTaskBy() {
        return taskBy;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public String getTaskName() {
        return taskName;
    }

    /**
     * A non-null status is passed straight through and editStatus is then ignored; for example,
     * status 2 with editStatus 5 still looks up 2.
     */
    public AlviNixStatus getTaskStatus() {
        // A null status with editStatus 0 maps to -1 before the AlviNixStatus lookup. A null status
        // with another editStatus is a code that no status has, so the lookup gives its fallback.
        return AlviNixStatus.getStatus(status != null ? status : editStatus == 0 ? -1 : Integer.MIN_VALUE);
    }

    public String getTeamImg() {
        return teamImg;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getVideo() {
        return video;
    }

    public String getWorkTypeJson() {
        return workTypeJson;
    }

    /**
     * fastjson fills this field from the key "accountId" and, through alternateNames, also from
     * "accountID", so a response using either spelling sets the same value.
     */
    @JSONField(alternateNames = "accountID", name = "accountId")
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAllCost(String allCost) {
        this.allCost = allCost;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setBusinessLinkName(String businessLinkName) {
        this.businessLinkName = businessLinkName;
    }

    public void setBusinessLinkPhone(String businessLinkPhone) {
        this.businessLinkPhone = businessLinkPhone;
    }

    public void setBusinessRate(int businessRate) {
        this.businessRate = businessRate;
    }

    public void setBusinessRateAmount(String businessRateAmount) {
        this.businessRateAmount = businessRateAmount;
    }

    public void setBusinessRateUnit(int businessRateUnit) {
        this.businessRateUnit = businessRateUnit;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompanyAuditor(String companyAuditor) {
        this.companyAuditor = companyAuditor;
    }

    public void setCompanyDate(String companyDate) {
        this.companyDate = companyDate;
    }

    public void setCompanyOpinion(String companyOpinion) {
        this.companyOpinion = companyOpinion;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEditStatus(int editStatus) {
        this.editStatus = editStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgArr(List<Object> imgArr) {
        this.imgArr = imgArr;
    }

    public void setImmediateEnd(String immediateEnd) {
        this.immediateEnd = immediateEnd;
    }

    public void setImmediateTask(int immediateTask) {
        this.immediateTask = immediateTask;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public void setNoticeImg(String noticeImg) {
        this.noticeImg = noticeImg;
    }

    public void setNoticeStatus(int noticeStatus) {
        this.noticeStatus = noticeStatus;
    }

    /**
     * Stores the text with any paragraph tags intact; they are removed only when it is read
     * through getOtherRequirement.
     */
    public void setOtherRequirement(String otherRequirement) {
        this.otherRequirement = otherRequirement;
    }

    /**
     * Same aliasing as setAccountId: both "recordId" and "recordID" fill recordId.
     */
    @JSONField(alternateNames = {"recordID"}, name = "recordId")
    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRecruitNumber(String recruitNumber) {
        this.recruitNumber = recruitNumber;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public void setServiceLinkName(String serviceLinkName) {
        this.serviceLinkName = serviceLinkName;
    }

    public void setServiceLinkPhone(String serviceLinkPhone) {
        this.serviceLinkPhone = serviceLinkPhone;
    }

    public void setServiceOutsourcingEnd(String serviceOutsourcingEnd) {
        this.serviceOutsourcingEnd = serviceOutsourcingEnd;
    }

    public void setServiceOutsourcingStart(String serviceOutsourcingStart) {
        this.serviceOutsourcingStart = serviceOutsourcingStart;
    }

    public void setServiceRate(int serviceRate) {
        this.serviceRate = serviceRate;
    }

    public void setServiceRateAmount(int serviceRateAmount) {
        this.serviceRateAmount = serviceRateAmount;
    }

    public void setServiceRateUnit(int serviceRateUnit) {
        this.serviceRateUnit = serviceRateUnit;
    }

    /**
     * Null is stored as given, and a null here sends getTaskStatus down its editStatus branch.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTaskBy(int taskBy) {
        this.taskBy = taskBy;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTeamImg(String teamImg) {
        this.teamImg = teamImg;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setWorkTypeJson(String workTypeJson) {
        this.workTypeJson = workTypeJson;
    }

}
