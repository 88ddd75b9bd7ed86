/*
 * Builds a payment request body from a list of UnPaidBean items, copying each item's id into ids,
 * while type stays at 2 unless setType changes it.
 */
package com.px.hfhrsercomp.bean.request;

import com.px.hfhrsercomp.bean.response.UnPaidBean;

import java.util.ArrayList;
import java.util.List;

public class BatchPaymentRequest {

    /**
     * type : 2
     * ids : ["string"]
     */
    private int type = 2;
    private List<String> ids = new ArrayList<>();

    /**
     * The ids keep the list's order and any duplicates, and an empty list yields an empty ids
     * list.
     */
    public BatchPaymentRequest(List<UnPaidBean> list) {
        for (UnPaidBean unPaidBean : list) {
            ids.add(unPaidBean.getId());
        }
    }

    public List<String> getIds() {
        return ids;
    }

    public int getType() {
        return type;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public void setType(int type) {
        this.type = type;
    }
}
