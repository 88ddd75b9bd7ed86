/*
 * Models the detail of one task as decoded by fastjson: contacts, costs, rates, schedule windows,
 * requirements and media. Most accessors only store or return a field, but three getters do work.
 * The two requirement getters strip an enclosing paragraph tag pair from stored HTML text, and
 * getTaskStatus maps status and editStatus onto an LHTaskStatus through its getStatus lookup. The
 * account id setter carries the mapping annotation, so fastjson accepts two spellings of that key
 * when filling the bean.
 */
package com.px.hfhrsercomp.bean.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.px.hfhrsercomp.bean.enumerate.LHTaskStatus;

import java.util.List;

public class LHTaskDetailBean {

    private String accountId;

    private String adCode;

    private String address;

    private String allCost;

    private String auditOpinion;

    private String businessLinkName;

    private String businessLinkPhone;

    /**
     * The rate and its unit are separate int codes. Nothing in the bean combines them with
     * businessRateAmount, so any calculation belongs to the caller.
     */
    private int businessRate;

    private String businessRateAmount;

    private int businessRateUnit;

    private String companyOpinion;

    private String createDate;

    /**
     * This is primitive, so it is 0 whenever the response omits it. With a null status, that
     * omission alone steers getTaskStatus to the -1 code.
     */
    private int editStatus;

    /**
     * The flexible and immediate time bounds are raw strings. Nothing here parses them or checks
     * that start comes before end.
     */
    private String flexibleEnd;

    private String flexibleStart;

    private String id;

    /**
     * Declared as List<Object>, so each element keeps whatever form fastjson parses it into.
     * Callers must check an element's type before casting it.
     */
    private List<Object> imgArr;

    private String immediateEnd;

    private int immediateTask;

    private String linkName;

    private String linkPhone;

    private String noticeImg;

    private int noticeStatus;

    private String otherRequirement;

    private String recruitNumber;

    private String requirement;

    private String serviceLinkName;

    private String serviceLinkPhone;

    /**
     * This is a boxed Integer rather than an int so that a missing status stays null.
     * getTaskStatus tells null apart from any real code and then falls back on editStatus.
     */
    private Integer status;

    private int surePersonNum;

    private int taskBy;

    private String taskCode;

    private String taskName;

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

    public String getAuditOpinion() {
        return auditOpinion;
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

    public String getCompanyOpinion() {
        return companyOpinion;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getEditStatus() {
        return editStatus;
    }

    public String getFlexibleEnd() {
        return flexibleEnd;
    }

    public String getFlexibleStart() {
        return flexibleStart;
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

    /**
     * Removes one <p>...</p> pair that wraps the whole text and returns the rest unchanged.
     * "<p>Bring ID</p>" gives "Bring ID". "<p>a</p><p>b</p>" gives "a</p><p>b", since only the
     * outer tags are cut. An absent value (the field is optional) is returned as null.
     */
    public String getOtherRequirement() {
        String str = otherRequirement;
        // The null check comes first, so an absent value skips startsWith. Both tags must be
        // present, so "<p>text" with no closing tag is returned whole.
        if (otherRequirement != null && otherRequirement.startsWith("<p>") && otherRequirement.endsWith("</p>")) {
            // Index 3 skips the three characters of "<p>" and length minus 4 drops the four of
            // "</p>". For "<p>ok</p>" (length 9) that is substring(3, 5), giving "ok", and a bare
            // "<p></p>" (length 7) becomes the empty string.
            str = otherRequirement.substring(3, otherRequirement.length() - 4);
        }
        return str;
    }

    public String getRecruitNumber() {
        return recruitNumber;
    }

    /**
     * Strips one enclosing <p>...</p> pair the same way as getOtherRequirement. Unlike that getter
     * it has no null check, so requirement must be non-null when this runs.
     */
    public String getRequirement() {
        String str = requirement;
        // For "<p>Shift at 8</p>" the result is "Shift at 8"; text lacking either tag comes back
        // unchanged.
        if (requirement.startsWith("<p>") && requirement.endsWith("</p>")) {
            str = requirement.substring(3, requirement.length() - 4);
        }
        return str;
    }

    public String getServiceLinkName() {
        return serviceLinkName;
    }

    public String getServiceLinkPhone() {
        return serviceLinkPhone;
    }

    public Integer getStatus() {
        return status;
    }

    public int getSurePersonNum() {
        return surePersonNum;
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
     * editStatus is ignored whenever status is non-null. For example, status 3 with editStatus 0
     * still looks up 3.
     */
    public LHTaskStatus getTaskStatus() {
        // A null status with editStatus 0 becomes -1 before the lookup, and a null status with
        // another editStatus a code that no status has (the lookup gives its fallback). Otherwise
        // the status value itself is looked up.
        return LHTaskStatus.getStatus(status != null ? status : editStatus == 0 ? -1 : Integer.MIN_VALUE);
    }

    public String getVideo() {
        return video;
    }

    public String getWorkTypeJson() {
        return workTypeJson;
    }

    /**
     * When parsing, fastjson routes both the accountId and accountID keys to this setter. The
     * getter has no annotation.
     */
    @JSONField(name = "accountId", alternateNames = "accountID")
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

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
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

    public void setCompanyOpinion(String companyOpinion) {
        this.companyOpinion = companyOpinion;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEditStatus(int editStatus) {
        this.editStatus = editStatus;
    }

    public void setFlexibleEnd(String flexibleEnd) {
        this.flexibleEnd = flexibleEnd;
    }

    public void setFlexibleStart(String flexibleStart) {
        this.flexibleStart = flexibleStart;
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
     * Stores the text exactly as given. Tag stripping happens on each read, so the field always
     * keeps the original markup.
     */
    public void setOtherRequirement(String otherRequirement) {
        this.otherRequirement = otherRequirement;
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

    /**
     * Accepts null, which getTaskStatus treats as a missing status rather than as a code.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSurePersonNum(int surePersonNum) {
        this.surePersonNum = surePersonNum;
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

    public void setVideo(String video) {
        this.video = video;
    }

    public void setWorkTypeJson(String workTypeJson) {
        this.workTypeJson = workTypeJson;
    }
}
