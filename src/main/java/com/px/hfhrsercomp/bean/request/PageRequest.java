/*
 * Tracks paging for list requests, starting at page 1 with 20 items per page; firstPage resets the
 * page number and nextPage advances it.
 */
package com.px.hfhrsercomp.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

public class PageRequest {

    private int pageNumber = 1;
    private int pageSize = 20;

    public void firstPage() {
        this.pageNumber = 1;
    }
    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * serialize=false keeps this computed flag out of the JSON.
     */
    @JSONField(serialize = false)
    public boolean isFirstPage() {
        return pageNumber == 1;
    }

    /**
     * There is no upper bound: the page number grows with each call.
     */
    public void nextPage() {
        this.pageNumber++;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
