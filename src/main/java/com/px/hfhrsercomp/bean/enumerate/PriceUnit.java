/*
 * Maps integer pricing-unit codes to two string resource ids, one for the price label and one for
 * the unit word.
 */
package com.px.hfhrsercomp.bean.enumerate;

import com.px.hfhrsercomp.R;

public enum PriceUnit {
    HOUR(1, R.string.hour_price, R.string.hour),
    DAY(2, R.string.day_price, R.string.day),
    MONTH(3, R.string.month_price, R.string.month),
    YEAR(4, R.string.year_price, R.string.year),
    PRICES(5, R.string.total_price, R.string.price_),
    SINGLE(6, R.string.price_per, R.string.piece);
    private final int text;
    private final int unit;
    private final int status;

    /**
     * The middle argument goes into text and the last into unit. For example, HOUR gets text
     * hour_price and unit hour.
     */
    PriceUnit(int status, int text, int unit) {
        this.text = text;
        this.status = status;
        this.unit = unit;
    }

    /**
     * Unknown codes such as 0 fall back to MONTH (code 3) instead of null.
     */
    public static PriceUnit getStatus(int status) {
        for (PriceUnit item : values()) {
            if (status == item.status) {
                return item;
            }
        }
        return PriceUnit.MONTH;
    }

    public int getStatus() {
        return status;
    }

    public int getText() {
        return text;
    }

    public int getUnit() {
        return unit;
    }
}
