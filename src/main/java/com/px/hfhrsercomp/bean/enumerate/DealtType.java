/*
 * Maps integer type codes to constants that each carry a string resource id for a label, and
 * several types share the same label. getType(int) turns a raw code into a constant.
 */
package com.px.hfhrsercomp.bean.enumerate;

import com.px.hfhrsercomp.R;

public enum DealtType {
    ZP_TASK_AUDIT(9, R.string.me_task_manage),
    ZP_TASK_AUDITOR(16, R.string.me_check),
    ZP_TASK_SETTLE(17, R.string.settle),
    WB_TASK_AUDIT(12, R.string.me_check),
    AUDITOR_TEAM(13, R.string.me_check),
    AUDITOR_WARBAND(14, R.string.me_check),
    WB_TASK_SETTLE(20, R.string.settle),
    LH_TASK_AUDIT(11, R.string.settle),
    LH_TASK_SETTLE(19, R.string.to_see),
    LH_TASK_PAY(53, R.string.to_see),
    PQ_TASK_AUDIT(10, R.string.me_task_manage),
    INDUCTION(15, R.string.accept),
    AUDIT_TASK(22,R.string.me_task_manage),
    SB_TASK(39,R.string.settle_pay_detail),
    GB_TASK(40,R.string.evaluate)
    ;
    /**
     * String resource id of the label shown for this type.
     */
    private final int text;
    private final int type;

    DealtType(int type, int text) {
        this.text = text;
        this.type = type;
    }

    /**
     * Unlike the status enums, an unmatched code such as 0 returns null, so callers must check the
     * result before calling getText(). Codes are declared out of numeric order, and the scan
     * matches on the code alone.
     */
    public static DealtType getType(int type) {
        for (DealtType item : values()) {
            if (type == item.type) {
                return item;
            }
        }
        return null;
    }

    public int getText() {
        return text;
    }

    public int getType() {
        return type;
    }
}
