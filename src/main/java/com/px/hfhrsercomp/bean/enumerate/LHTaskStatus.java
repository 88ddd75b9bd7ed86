/*
 * Maps integer status codes to constants carrying a label string id and a text color id.
 * getStatus(int) resolves a raw code, and the getters supply display data. Codes -1 to 11 match
 * AlviNixStatus, but here PAID is 12 and FINISH is 13, with no settle-audit entry, so the same raw
 * code means different things in each enum.
 */
package com.px.hfhrsercomp.bean.enumerate;

import com.px.hfhrsercomp.R;

public enum LHTaskStatus {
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
    PAID(12, R.string.in_paid, R.color.html_orange),
    FINISH(13, R.string.has_finish, R.color.html_orange);
    private final int text;
    private final int status;
    private final int textColor;

    LHTaskStatus(int status, int text, int textColor) {
        this.text = text;
        this.status = status;
        this.textColor = textColor;
    }

    /**
     * Linear scan. An unknown code falls back to YY_AUDIT (code 3), not to the first constant, so
     * 14 resolves to YY_AUDIT here while it is FINISH in AlviNixStatus.
     */
    public static LHTaskStatus getStatus(int status) {
        for (LHTaskStatus item : values()) {
            if (status == item.status) {
                return item;
            }
        }
        return LHTaskStatus.YY_AUDIT;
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
