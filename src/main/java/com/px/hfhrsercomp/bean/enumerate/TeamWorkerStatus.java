/*
 * Maps worker status codes 0 to 7 to a label string id and a text color id. getStatus(int)
 * resolves raw codes, and the getters feed the display. Several codes share a label and differ
 * only in color: codes 0 and 1 both use to_accept, but one is orange and the other gray.
 */
package com.px.hfhrsercomp.bean.enumerate;

import com.px.hfhrsercomp.R;

public enum TeamWorkerStatus {
    /**
     * 0-待接受 /1-已拒绝/2-业务已通过/3-业务驳回/4-企业已通过/5-企业拒绝/6-供应商已离职/7-已到岗
     */
    PENDING(0, R.string.to_accept, R.color.html_orange),
    INVITE_REFUSE(1, R.string.to_accept, R.color.html_gray),
    YWF_AUDIT(2, R.string.to_accept, R.color.html_orange),
    AUDIT_REFUSE(3, R.string.to_accept, R.color.html_gray),
    QYF_AUDIT(4, R.string.to_accept, R.color.html_gray),
    QYF_REFUSE(5, R.string.has_quit, R.color.html_gray),
    FINISH(6, R.string.has_finish, R.color.html_gray),
    AUDIT_END(7, R.string.has_quit, R.color.html_gray);

    private final int status;
    private final int text;
    private final int textColor;

    TeamWorkerStatus(int status, int text, int textColor) {
        this.status = status;
        this.text = text;
        this.textColor = textColor;
    }

    /**
     * Codes outside 0 to 7 fall back to PENDING, the same as code 0.
     */
    public static TeamWorkerStatus getStatus(int status) {
        for (TeamWorkerStatus item : values()) {
            if (status == item.status) {
                return item;
            }
        }
        return TeamWorkerStatus.PENDING;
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
