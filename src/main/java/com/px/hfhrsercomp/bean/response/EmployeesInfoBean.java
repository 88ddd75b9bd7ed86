/*
 * Carries one employee record decoded from a response, plus a local selection mark and a lookup
 * that turns the numeric status into a string resource id for display. Apart from that lookup,
 * every member only stores or returns its field.
 */
package com.px.hfhrsercomp.bean.response;

import com.px.hfhrsercomp.R;

public class EmployeesInfoBean {

    /**
     * age, sex, status and type are primitive ints, so a key missing from the response leaves the
     * field at 0 rather than null.
     */
    private int age;

    private String headImg;

    private String id;

    private String identificationNumber;

    /**
     * Selection mark read by isCheck and written by setCheck. It is false on a fresh instance, and
     * a list can toggle it on the row's own object.
     */
    private boolean isCheck;

    private String location;

    private String mobilePhone;

    private String remuneration;

    private int sex;

    private String skill;

    /**
     * Numeric status code. Only 4, 5 and 6 have a label in getStatusText.
     */
    private int status;

    private int type;

    private String userName;

    public int getAge() {
        return age;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getId() {
        return id;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public String getLocation() {
        return location;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getRemuneration() {
        return remuneration;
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

    // Returns a string resource id for the status, or 0 if there is none
    public int getStatusText() {
        // 0 is what every status without a case returns. For example, status 3 matches no case,
        // skips the switch and returns 0, and 0 is not a resource id Android can resolve, so check
        // for it before calling getString.
        int text = 0;
        // There is no default branch, so any value outside 4 to 6, including the 0 of a missing
        // key, leaves text untouched.
        switch (status) {
            case 4:
                text = R.string.employee_status_working;
                break;
            case 5:
                text = R.string.employee_status_finished;
                break;
            case 6:
                text = R.string.employee_status_settled;
                break;
        }
        return text;
    }

    public int getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setRemuneration(String remuneration) {
        this.remuneration = remuneration;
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
}
