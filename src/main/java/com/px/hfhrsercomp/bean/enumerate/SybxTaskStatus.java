/*
 * Maps integer status codes to constants with a label string id and a text color id for display.
 * The codes are neither contiguous nor ascending: the first five use 20 to 32 and the rest use 4
 * to 15, so comparing codes numerically does not follow declaration order. QY_PAID and YW_PAID
 * share the same label, so the label alone cannot tell them apart.
 */
package com.px.hfhrsercomp.bean.enumerate;

import com.px.hfhrsercomp.R;

public enum SybxTaskStatus {
    QY_EDIT(20, R.string.edit, R.color.html_orange),//企业待编辑
    YW_AUDIT(21, R.string.wait_audit, R.color.html_orange), //业务审核中
    YW_BACK(22, R.string.wait_check, R.color.html_orange),//业务待修改
    QY_CONFIRM(31, R.string.to_confirm, R.color.html_orange),//企业待确认
    QY_BACK(32, R.string.to_cancel_apply, R.color.html_orange),//企业待取消
    SUBMIT_AUDIT(4, R.string.is_checking, R.color.html_orange),//医疗保险待认定
    QY_SURE_BACK(5, R.string.to_confirm_backward, R.color.html_orange),//企业待确认退回
    BXF_PASS(8, R.string.to_update_apply_progress, R.color.html_orange),//保险方待审核
    YW_SURE_BACK(9, R.string.to_remind, R.color.html_orange),//业务待确认退回
    SETTLE_AUDIT(10, R.string.in_audited, R.color.html_orange),//结算待审核
    PAID(11, R.string.wait_pay, R.color.html_orange),//保险方待出账
    SETTLE_NO_PASS(12, R.string.settle_refuse, R.color.html_orange),//结算拒绝
    QY_PAID(13, R.string.has_payed, R.color.html_orange),//企业已确认出账
    YW_PAID(14, R.string.has_payed, R.color.html_orange),//业务已确认出账
    FINISH(15, R.string.has_finish, R.color.html_orange);//已完成
    private final int text;
    private final int status;
    private final int textColor;

    SybxTaskStatus(int status, int text, int textColor) {
        this.text = text;
        this.status = status;
        this.textColor = textColor;
    }

    /**
     * Falls back to QY_EDIT (code 20) for any unmatched code, such as 0 to 3, 6, 7, 16 to 19, or
     * anything above 32.
     */
    public static SybxTaskStatus getStatus(int status) {
        for (SybxTaskStatus item : values()) {
            if (status == item.status) {
                return item;
            }
        }
        return SybxTaskStatus.QY_EDIT;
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
