/*
 * Maps integer review codes to constants carrying a label string id, a text color id and an icon
 * mipmap id, so one lookup supplies all display data for a status. Colors and icons pair
 * consistently: yellow with the orange icon, red with the red icon, green with the green icon.
 */
package com.px.hfhrsercomp.bean.enumerate;

import com.px.hfhrsercomp.R;

public enum ResumeStatus {
    AUDIT_WAIT(0, R.string.wait_audit, R.color.html_yellow, R.mipmap.work_icon_work_orange),
    AUDIT_BUSINESS_NO_PASS(1, R.string.business_refuse, R.color.html_red, R.mipmap.work_icon_work_red),
    AUDIT_BUSINESS_PASS(2, R.string.auditing, R.color.html_yellow, R.mipmap.work_icon_work_orange),
    AUDIT_COMPANY_NO_PASS(3, R.string.company_refuse, R.color.html_red, R.mipmap.work_icon_work_red),
    AUDIT_COMPANY_PASS(4, R.string.employed, R.color.html_green, R.mipmap.work_icon_work_green),


    /**
     * The semicolon stands on its own line so new constants can be added above it, each ending
     * with a comma.
     */
    ;
    private final int status;
    private final int icon;
    private final int text;
    private final int textColor;

    /**
     * The icon is the last constructor argument even though its field is declared second.
     */
    ResumeStatus(int status, int text, int textColor, int icon) {
        this.status = status;
        this.icon =icon;
        this.text = text;
        this.textColor = textColor;
    }

    /**
     * Unknown codes fall back to AUDIT_WAIT, the same constant as code 0, so a bad code displays
     * as waiting for review.
     */
    public static ResumeStatus getStatus(int status) {
        for (ResumeStatus item : values()) {
            if (status == item.status) {
                return item;
            }
        }
        return ResumeStatus.AUDIT_WAIT;
    }
    public int getIcon(){
        return icon;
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
