/*
 * Maps integer task status codes -1 to 9 to a label string id and a text color id. getStatus(int)
 * resolves raw codes, and the getters supply display data. All constants currently share one
 * color.
 */
package com.px.hfhrsercomp.bean.enumerate;

import com.px.hfhrsercomp.R;

/**
 * From code 5 onward the meanings differ from AlviNixStatus and LHTaskStatus (PROGRESS is 5 here,
 * not 11), so codes cannot be shared across task enums.
 */
public enum ZPTaskStatus {
    EDIT(-1, R.string.edit, R.color.html_orange),
    YW_FEE(0, R.string.to_rate, R.color.html_orange),
    QY_CONFIRM(1, R.string.to_confirm, R.color.html_orange),
    QY_NO_PASS(2, R.string.refuse, R.color.html_orange),
    YY_AUDIT(3, R.string.in_audit, R.color.html_orange),
    YY_NO_PASS(4, R.string.to_fail, R.color.html_orange),
    PROGRESS(5, R.string.in_progress, R.color.html_orange),
    PAID(6, R.string.in_paid, R.color.html_orange),
    FINISH(7, R.string.has_finish, R.color.html_orange),
    /**
     * Codes rise by one through the list, so each code equals ordinal() minus one: PROGRESS has
     * ordinal 6 and code 5, and APPLY_SETTLE has ordinal 9 and code 8.
     */
    APPLY_SETTLE(8, R.string.in_audited, R.color.html_orange),
    YW_RELEASE(9, R.string.company_released, R.color.html_orange);
    private final int text;
    private final int status;
    private final int textColor;

    ZPTaskStatus(int status, int text, int textColor) {
        this.text = text;
        this.status = status;
        this.textColor = textColor;
    }

    /**
     * An unknown code such as 10 falls back to YW_FEE (code 0) rather than null, so an
     * out-of-range value displays as that status.
     */
    public static ZPTaskStatus getStatus(int status) {
        for (ZPTaskStatus item : values()) {
            if (status == item.status) {
                return item;
            }
        }
        return ZPTaskStatus.YW_FEE;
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
