/*
 * Adds area code, keyword and status filters to the paging fields inherited from PageRequest, so
 * one object carries both the filter and the page position.
 */
package com.px.hfhrsercomp.bean.request;

public class DealtRequest extends PageRequest {

    /**
     * adCode : string
     * keysword : string
     * status : int
     */

    private String adCode;
    private String keysword;
    /**
     * status reads as 0 when it is never set.
     */
    private int status;

    public String getAdCode() {
        return adCode;
    }

    public String getKeysword() {
        return keysword;
    }

    public int getStatus() {
        return status;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setKeysword(String keysword) {
        this.keysword = keysword;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
