/*
 * Collects people ids under one request id: addPeopleId appends ids one at a time, and the getter
 * exposes them under the JSON key peopleInfoIDs.
 */
package com.px.hfhrsercomp.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class ConfirmEmployeesRequest {

    /**
     * peopleInfoIDs : ["string"]
     * id : string
     */

    private String id;
    private List<String> peopleInfoIds;

    public ConfirmEmployeesRequest(String id) {
        this.id = id;
    }

    public void addPeopleId(String peopleId) {
        // The list is created on the first add, so getPeopleInfoIds returns null until at least
        // one id has been added, and duplicate ids are kept.
        if (peopleInfoIds == null) {
            peopleInfoIds = new ArrayList<>();
        }
        peopleInfoIds.add(peopleId);
    }

    public String getId() {
        return id;
    }

    @JSONField(name = "peopleInfoIDs")
    public List<String> getPeopleInfoIds() {
        return peopleInfoIds;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPeopleInfoIds(List<String> peopleInfoIds) {
        this.peopleInfoIds = peopleInfoIds;
    }
}
