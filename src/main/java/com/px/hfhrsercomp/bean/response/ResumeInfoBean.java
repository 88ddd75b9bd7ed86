/*
 * Holds one person's résumé as a mutable bean whose fields are filled through setters and read
 * through getters, with fastjson annotations on some setters. The top level carries profile
 * fields, a list of application entries in ApplyJobBean and a list of past jobs in
 * WorkExperienceBean. Nothing is validated, converted or computed: each getter returns exactly
 * what the matching setter stored. Fields whose setter is never called keep Java defaults, which
 * are null for strings and lists and 0 for ints. Both nested types accept the account id under
 * either of two key spellings, so payloads using either casing fill the same field.
 */
package com.px.hfhrsercomp.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ResumeInfoBean {

    /**
     * Account key of the résumé's owner; each nested entry also carries its own accountId, and
     * nothing here checks that they match.
     */
    private String accountId;
    /**
     * Plain int, so a missing age reads as 0 and cannot be told apart from a received 0.
     */
    private int age;
    /**
     * Null until set; a null list and an empty list are different states, and a caller iterating
     * it must handle both.
     */
    private List<ApplyJobBean> applyJobList;
    private String education;
    /**
     * Free strings with no element rules; this class neither removes duplicates nor sorts them.
     */
    private List<String> focusList;
    private String graduationOfSchool;
    /**
     * Kept as a String with no format check, so comparing or ordering graduation times requires
     * parsing them first.
     */
    private String graduationTime;
    private String headImg;
    private String interview;
    private String location;
    private String major;
    private String mobilePhone;
    /**
     * sex, status and type are raw int codes that this class maps to no meaning; an absent key
     * leaves each at 0.
     */
    private int sex;
    private String skill;
    private int status;
    private int type;
    private String userName;
    /**
     * workAge is text, not a number, so any arithmetic on it needs parsing first.
     */
    private String workAge;
    /**
     * Follows the same null-versus-empty rule as applyJobList; entries are kept in the order set,
     * with no sorting by startTime or endTime.
     */
    private List<WorkExperienceBean> workExperienceList;

    public String getAccountId() {
        return accountId;
    }

    public int getAge() {
        return age;
    }

    /**
     * Returns the stored reference itself, possibly null, so changes to the returned list change
     * this bean.
     */
    public List<ApplyJobBean> getApplyJobList() {
        return applyJobList;
    }

    public String getEducation() {
        return education;
    }

    public List<String> getFocusList() {
        return focusList;
    }

    public String getGraduationOfSchool() {
        return graduationOfSchool;
    }

    public String getGraduationTime() {
        return graduationTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getInterview() {
        return interview;
    }

    public String getLocation() {
        return location;
    }

    public String getMajor() {
        return major;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public int getSex() {
        return sex;
    }

    public String getSkill() {
        return skill;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public String getWorkAge() {
        return workAge;
    }

    /**
     * Returns the stored reference, possibly null; no defensive copy is made, so callers share the
     * list with this bean.
     */
    public List<WorkExperienceBean> getWorkExperienceList() {
        return workExperienceList;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getApplyJobList.
     */
    public void setApplyJobList(List<ApplyJobBean> applyJobList) {
        this.applyJobList = applyJobList;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setFocusList(List<String> focusList) {
        this.focusList = focusList;
    }

    public void setGraduationOfSchool(String graduationOfSchool) {
        this.graduationOfSchool = graduationOfSchool;
    }

    public void setGraduationTime(String graduationTime) {
        this.graduationTime = graduationTime;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setInterview(String interview) {
        this.interview = interview;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWorkAge(String workAge) {
        this.workAge = workAge;
    }

    public void setWorkExperienceList(List<WorkExperienceBean> workExperienceList) {
        this.workExperienceList = workExperienceList;
    }

    /**
     * One job application attached to the résumé. compensationStart and compensationEnd are two
     * independent strings with no check that start is not above end. applyType is an int code left
     * uninterpreted and reads 0 when absent.
     */
    public static class ApplyJobBean {

        private String accountId;
        private String adcode;
        private int applyType;
        /**
         * Text bound; a numeric JSON value arrives as its text, and no range logic uses it here.
         */
        private String compensationEnd;
        private String compensationStart;
        private String createDate;
        private String id;
        private String industry;
        private String occupation;
        private String updateDate;
        private String workType;

        public String getAccountId() {
            return accountId;
        }

        public String getAdcode() {
            return adcode;
        }

        public int getApplyType() {
            return applyType;
        }

        public String getCompensationEnd() {
            return compensationEnd;
        }

        public String getCompensationStart() {
            return compensationStart;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getId() {
            return id;
        }

        public String getIndustry() {
            return industry;
        }

        public String getOccupation() {
            return occupation;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public String getWorkType() {
            return workType;
        }

        /**
         * Lets fastjson bind either "accountId" or "accountID" into the same field when parsing.
         */
        @JSONField(name = "accountId", alternateNames = {"accountID"})
        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }

        public void setApplyType(int applyType) {
            this.applyType = applyType;
        }

        public void setCompensationEnd(String compensationEnd) {
            this.compensationEnd = compensationEnd;
        }

        public void setCompensationStart(String compensationStart) {
            this.compensationStart = compensationStart;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }
    }

    /**
     * One past job on the résumé. startTime and endTime are strings with no ordering check.
     * subordinates is an int that reads 0 both when absent and when given as 0.
     */
    public static class WorkExperienceBean {

        private String accountId;
        private String companyName;
        private String createDate;
        private String endTime;
        private String id;
        private String jobContent;
        /**
         * Optional free text; stays null when not received.
         */
        private String reasonsForLeaving;
        private String startTime;
        private String station;
        private int subordinates;
        private String updateDate;
        private String workType;

        public String getAccountId() {
            return accountId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        public String getJobContent() {
            return jobContent;
        }

        public String getReasonsForLeaving() {
            return reasonsForLeaving;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStation() {
            return station;
        }

        public int getSubordinates() {
            return subordinates;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public String getWorkType() {
            return workType;
        }

        /**
         * As in ApplyJobBean, either key spelling, "accountId" or "accountID", fills accountId
         * when parsed.
         */
        @JSONField(name = "accountId", alternateNames = {"accountID"})
        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJobContent(String jobContent) {
            this.jobContent = jobContent;
        }

        public void setReasonsForLeaving(String reasonsForLeaving) {
            this.reasonsForLeaving = reasonsForLeaving;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStation(String station) {
            this.station = station;
        }

        public void setSubordinates(int subordinates) {
            this.subordinates = subordinates;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }
    }
}
