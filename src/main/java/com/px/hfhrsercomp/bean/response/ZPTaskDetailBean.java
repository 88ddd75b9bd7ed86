/*
 * Holds one task's detail as plain fields that are filled through setters and read through
 * getters, with no checks or copying. Two getters work out their result instead of returning the
 * field: getRequirement turns null into an empty string and strips one outer paragraph tag pair,
 * and getTaskStatus combines the nullable status with editstatus before looking up a ZPTaskStatus.
 * Every other getter returns its field as stored, so primitives read 0 until set and object fields
 * read null.
 */
package com.px.hfhrsercomp.bean.response;

import com.px.hfhrsercomp.bean.enumerate.ZPTaskStatus;

import java.util.List;

public class ZPTaskDetailBean {
    private String address;
    private String auditOpinion;
    private String businessLinkName;
    private String businessLinkPhone;
    /**
     * Both rate fields are primitives, so an unset rate and an unset unit read as 0 rather than
     * null.
     */
    private int businessRate;
    private int businessRateUnit;
    private String companyOpinion;
    /**
     * cost, rateAmount and settlementAmount are kept as text and nothing in this class parses
     * them, so their format is whatever the setter was given.
     */
    private String cost;
    private String createDate;
    private String deadlineTime;
    /**
     * Read only by getTaskStatus, and only when status is null; its default 0 is the value that
     * selects the -1 code there.
     */
    private int editstatus;
    private int entryNum;
    private String id;
    /**
     * The element type is left as Object, and the getter hands back this same list, so changes
     * made through it show up in the bean.
     */
    private List<Object> imgArr;
    private String linkName;
    private String linkPhone;
    private String noticeImg;
    private int noticeStatus;
    private String rateAmount;
    private String recruitNumber;
    private String requirement;
    private String serviceLinkName;
    private String serviceLinkPhone;
    private String settlementAmount;
    /**
     * Boxed, so it can be absent: null here makes getTaskStatus fall back on editstatus, while any
     * set value, including 0, is used as is.
     */
    private Integer status;
    private int taskBy;
    private String taskCode;
    private String taskName;
    private String video;
    private String workTypeName;

    public String getAddress() {
        return address;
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

    public int getBusinessRateUnit() {
        return businessRateUnit;
    }

    public String getCompanyOpinion() {
        return companyOpinion;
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

    public int getEditstatus() {
        return editstatus;
    }

    public int getEntryNum() {
        return entryNum;
    }

    public String getId() {
        return id;
    }

    public List<Object> getImgArr() {
        return imgArr;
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

    public String getRateAmount() {
        return rateAmount;
    }

    public String getRecruitNumber() {
        return recruitNumber;
    }

    public String getRequirement() {
        // A missing requirement reads as empty. Only one outer <p>…</p> pair is removed; inner tags
        // and any other wrapping stay as they are.
        if (requirement == null) {
            return "";
        }
        // The two tags cannot overlap, because any string that starts with <p> and ends with </p>
        // is at least 7 characters long, so the substring never goes out of range. Example:
        // "<p>Hi</p>" has length 9 and gives substring(3, 5), which is "Hi"; "<p></p>" gives an
        // empty string.
        if(requirement.startsWith("<p>")&&requirement.endsWith("</p>")){
            return requirement.substring(3, requirement.length()-4);
        }
        return requirement;
    }

    public String getServiceLinkName() {
        return serviceLinkName;
    }

    public String getServiceLinkPhone() {
        return serviceLinkPhone;
    }

    public String getSettlementAmount() {
        return settlementAmount;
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
     * A non-null status always wins, even when editstatus is non-zero. Examples: status 2 looks up
     * 2; status null with editstatus 0 looks up -1; status null with editstatus 5 looks up
     * Integer.MIN_VALUE.
     */
    public ZPTaskStatus getTaskStatus() {

        // Null status with editstatus 0 maps to -1. Null status with another editstatus maps to a
        // code that no status has, so the lookup gives its fallback.
        return ZPTaskStatus.getStatus(status != null ? status : editstatus == 0 ? -1 : Integer.MIN_VALUE);
    }

    public String getVideo() {
        return video;
    }

    public String getWorkTypeName() {
        return workTypeName;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public void setBusinessRateUnit(int businessRateUnit) {
        this.businessRateUnit = businessRateUnit;
    }

    public void setCompanyOpinion(String companyOpinion) {
        this.companyOpinion = companyOpinion;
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

    public void setEditstatus(int editstatus) {
        this.editstatus = editstatus;
    }

    public void setEntryNum(int entryNum) {
        this.entryNum = entryNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgArr(List<Object> imgArr) {
        this.imgArr = imgArr;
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

    public void setRateAmount(String rateAmount) {
        this.rateAmount = rateAmount;
    }

    public void setRecruitNumber(String recruitNumber) {
        this.recruitNumber = recruitNumber;
    }

    /**
     * Stored exactly as given; the null handling and paragraph stripping happen only on read, in
     * getRequirement.
     */
    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public void setServiceLinkName(String serviceLinkName) {
        this.serviceLinkName = serviceLinkName;
    }

    public void setServiceLinkPhone(String serviceLinkPhone) {
        this.serviceLinkPhone = serviceLinkPhone;
    }

    public void setSettlementAmount(String settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    /**
     * Passing null hands the status decision back to editstatus in getTaskStatus.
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

    public void setVideo(String video) {
        this.video = video;
    }

    public void setWorkTypeName(String workTypeName) {
        this.workTypeName = workTypeName;
    }
}
