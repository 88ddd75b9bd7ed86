package com.px.hfhrsercomp.bean.response;

/**
 * 身份证扫描结果
 */
public class IdCardScanBean {
    private String path, name, number, address, year, month, day, nation, sex, authority, timelimit;

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    public void setYear(String year) { this.year = year; }
    public void setMonth(String month) { this.month = month; }
    public void setDay(String day) { this.day = day; }
    public void setNation(String nation) { this.nation = nation; }
    public void setAuthority(String authority) { this.authority = authority; }
    public void setTimelimit(String timelimit) { this.timelimit = timelimit; }
}
