/*
 * Generic paging wrapper for list responses: one page of items of type T plus totals and position.
 * Its fastjson annotations let two different key layouts fill the same fields.
 */
package com.px.hfhrsercomp.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ListBean<T> {

    /**
     * Filled from either a contents or a list key, so both response shapes reach callers through
     * getContents.
     */
    @JSONField(alternateNames = "list")
    private List<T> contents;

    private int count;

    /**
     * The alternate keys size and pageNum map onto currentCount and pageNumber in the same way.
     * count, pageCount and pageSize accept only their own names, and each stays 0 when absent.
     */
    @JSONField(alternateNames = "size")
    private int currentCount;

    private int pageCount;

    @JSONField(alternateNames = "pageNum")
    private int pageNumber;

    private int pageSize;

    public List<T> getContents() {
        return contents;
    }

    public int getCount() {
        return count;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setContents(List<T> contents) {
        this.contents = contents;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
