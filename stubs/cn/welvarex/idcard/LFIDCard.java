// Stand-in for the vendor SDK's ID card result (the SDK is not served): the fields the app reads
// and writes, written from its callers. side: 0 portrait side ("front"), 1 emblem side.
package cn.welvarex.idcard;

import cn.welvarex.ocr.LFCard;

public class LFIDCard extends LFCard {
    private String name, sex, nation, year, month, day, address, number, authority, timelimit;
    private int side;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    public String getNation() { return nation; }
    public void setNation(String nation) { this.nation = nation; }
    public String getYear() { return year; }
    public void setYear(String year) { this.year = year; }
    public String getMonth() { return month; }
    public void setMonth(String month) { this.month = month; }
    public String getDay() { return day; }
    public void setDay(String day) { this.day = day; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String getAuthority() { return authority; }
    public void setAuthority(String authority) { this.authority = authority; }
    public String getTimelimit() { return timelimit; }
    public void setTimelimit(String timelimit) { this.timelimit = timelimit; }
    public int getSide() { return side; }
    public void setSide(int side) { this.side = side; }
}
