package com.px.hfhrsercomp.bean.response;

import java.util.List;

/**
 * The teams that applied for an outsourcing task.
 */
public class ApplyListBean {
    private List<TeamListBean> applylList;

    public List<TeamListBean> getApplylList() {
        return applylList;
    }

    public void setApplylList(List<TeamListBean> applylList) {
        this.applylList = applylList;
    }
}
