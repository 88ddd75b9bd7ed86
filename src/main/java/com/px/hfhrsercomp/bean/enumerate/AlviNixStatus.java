/*
 * Maps integer status codes to enum constants, each carrying a string resource id for its label
 * and a color resource id for its text. getStatus(int) turns a raw code into a constant, and the
 * getters then supply the label and color for display. Every constant currently uses the same
 * color resource.
 */
package com.px.hfhrsercomp.bean.enumerate;

import com.px.hfhrsercomp.R;

public enum AlviNixStatus {
    EDIT(-1, R.string.edit, R.color.html_orange),
    YW_RATE(0, R.string.to_rate, R.color.html_orange),
    QY_CONFIRM(1, R.string.to_confirm, R.color.html_orange),
    QY_NO_PASS(2, R.string.refuse, R.color.html_orange),
    YY_AUDIT(3, R.string.in_audit, R.color.html_orange),
    YY_NO_PASS(4, R.string.to_fail, R.color.html_orange),
    ASSIGN_FW(5, R.string.to_assign, R.color.html_orange),
    FW_RATE(6, R.string.in_rate, R.color.html_orange),
    FW_CONFIRM(7, R.string.in_confirm, R.color.html_orange),
    YW_CONFIRM(8, R.string.in_confirmed, R.color.html_orange),
    QY_BY_CONFIRM(9, R.string.company_back, R.color.html_orange),
    FW_CUSTOMER(10,R.string.company_customer,R.color.html_orange),
    PROGRESS(11, R.string.in_progress, R.color.html_orange),
    SETTLE_AUDIT(12, R.string.in_audited, R.color.html_orange),
    PAID(13, R.string.in_paid, R.color.html_orange),
    FINISH(14, R.string.has_finish, R.color.html_orange);
    private final int text;
    private final int status;
    private final int textColor;

    /**
     * Arguments arrive as status, text, color, even though the text field is declared first, so
     * keep this order when adding constants.
     */
    AlviNixStatus(int status, int text, int textColor) {
        this.text = text;
        this.status = status;
        this.textColor = textColor;
    }

    /**
     * Linear scan over values(). An unknown code such as 99 falls back to YW_RATE (code 0) instead
     * of null, so callers never need a null check but cannot tell an unknown code from 0.
     */
    public static AlviNixStatus getStatus(int status) {
        for (AlviNixStatus item : values()) {
            if (status == item.status) {
                return item;
            }
        }
        return AlviNixStatus.YW_RATE;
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
