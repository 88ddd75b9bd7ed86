/*
 * Maps settlement status codes 0 to 3 to a label string id and a text color id, and getStatus(int)
 * resolves raw codes. PAID and PAYED use gray, while AUDIT_WAIT and NO_PASS use orange.
 */
package com.px.hfhrsercomp.bean.enumerate;

import com.px.hfhrsercomp.R;

public enum SettleStatus {
    AUDIT_WAIT(0, R.string.auditing, R.color.html_orange),
    PAID(1, R.string.has_paid, R.color.html_gray),
    NO_PASS(2, R.string.no_pass, R.color.html_orange),
    PAYED(3, R.string.has_payed, R.color.html_gray)
    ;
    private final int text;
    private final int status;
    private final int textColor;

    SettleStatus(int status, int text, int textColor) {
        this.text = text;
        this.status = status;
        this.textColor = textColor;
    }

    /**
     * Any code outside 0 to 3 resolves to AUDIT_WAIT, the same as code 0.
     */
    public static SettleStatus getStatus(int status) {
        for (SettleStatus item : values()) {
            if (status == item.status) {
                return item;
            }
        }
        return SettleStatus.AUDIT_WAIT;
    }

    public int getStatus() {
        return status;
    }

    public int getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }
}
