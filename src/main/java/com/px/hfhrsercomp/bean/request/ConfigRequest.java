/*
 * Carries a single type value for a config request; oss() sets it to 1 and returns the same
 * object, so the request can be built inline.
 */
package com.px.hfhrsercomp.bean.request;

public class ConfigRequest {

    /**
     * type : 1
     */
    private int type;

    public int getType() {
        return type;
    }

    public ConfigRequest oss() {
        this.type = 1;
        return this;
    }

    public void setType(int type) {
        this.type = type;
    }
}
