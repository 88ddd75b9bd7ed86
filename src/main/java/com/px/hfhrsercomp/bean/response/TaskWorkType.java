/*
 * Describes one work type within a task: industry and work-type codes with display names, a cost
 * string, and int values for recruitNumber, unit and workload. Fields are stored and returned
 * unchanged, and the ints read 0 when absent.
 */
package com.px.hfhrsercomp.bean.response;

public class TaskWorkType {
    /**
     * cost is text, so multiplying it by workload or recruitNumber needs parsing first.
     */
    private String cost;
    private String industry;
    private String industryName;
    private int recruitNumber;
    /**
     * An int code with no mapping here; nothing checks it against workload or cost.
     */
    private int unit;
    private String workType;
    private String workTypeName;
    /**
     * Plain int; an absent key reads 0, the same as a received 0.
     */
    private int workload;

    public String getCost() {
        return cost;
    }

    public String getIndustry() {
        return industry;
    }

    public String getIndustryName() {
        return industryName;
    }

    public int getRecruitNumber() {
        return recruitNumber;
    }

    public int getUnit() {
        return unit;
    }

    public String getWorkType() {
        return workType;
    }

    public String getWorkTypeName() {
        return workTypeName;
    }

    public int getWorkload() {
        return workload;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public void setRecruitNumber(int recruitNumber) {
        this.recruitNumber = recruitNumber;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public void setWorkTypeName(String workTypeName) {
        this.workTypeName = workTypeName;
    }

    public void setWorkload(int workload) {
        this.workload = workload;
    }
}
