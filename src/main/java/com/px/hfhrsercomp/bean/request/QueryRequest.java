/*
 * Adds area code, keyword, classroom type and a date range to the paging fields of PageRequest for
 * a query.
 */
package com.px.hfhrsercomp.bean.request;

public class QueryRequest extends PageRequest {

    /**
     adCode	string
     keysword	string
     classRoomType	int
     startDate	string
     开始日期
     endDate	string
     结束日期
     */

    private String adCode;
    private String keysword;
    /**
     * classRoomType reads as 0 when it is never set.
     */
    private int classRoomType;
    /**
     * The dates are plain strings: no format is enforced and startDate is never compared with
     * endDate here, so an inverted range passes through unchanged.
     */
    private String startDate;
    private String endDate;

    public String getAdCode() {
        return adCode;
    }

    public int getClassRoomType() {
        return classRoomType;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getKeysword() {
        return keysword;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setClassRoomType(int classRoomType) {
        this.classRoomType = classRoomType;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setKeysword(String keysword) {
        this.keysword = keysword;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
