package com.obvizo.common.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.RangeWeekView;

import f.g.a.b_2;

/**
 * This is the week-row version of the range drawing. It has no y argument, so every shape is
 * centred on the row's own height.
 */
public class CustomRangeWeekView extends RangeWeekView {
    /**
     * Radius of the circle drawn around a day, two fifths of the smaller cell side.
     */
    public int markRadius;
    public CustomRangeWeekView(Context context) {
        super(context);
    }

    @Override
    public void p() {
        // The integer division runs before the doubling, so a smaller side of 108 gives 21, then
        // 42, not 43.2.
        markRadius = Math.min(r, q) / 5 * 2;
        // Only i is switched to outline here, so the circle drawn with it in x is a ring.
        i.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void x(Canvas canvas, b_2 calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + r / 2, q / 2,
                markRadius, i);
    }

    @Override
    public boolean y(Canvas canvas, b_2 calendar, int x, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext) {
        int cx = x + r / 2;
        // The centre is measured from the top of this view, because the row has no vertical
        // offset.
        int cy = q / 2;
        if (isSelectedPre) {
            if (isSelectedNext) {
                canvas.drawRect(x, cy - markRadius,
                        x + r, cy + markRadius, j);
            } else {
                canvas.drawRect(x, cy - markRadius,
                        cx, cy + markRadius,
                        j);
                canvas.drawCircle(cx, cy,
                        markRadius, j);
            }
        } else {
            if (isSelectedNext) {
                canvas.drawRect(cx, cy - markRadius,
                        x + r, cy + markRadius, j);
            }
            canvas.drawCircle(cx, cy, markRadius, j);
        }
        return false;
    }

    @Override
    public void z(Canvas canvas, b_2 calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + r / 2;
        float mY = s;
        boolean isInRange = d(calendar);
        boolean isEnable = !e(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.d()),
                    cx,
                    mY,
                    l);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.d()), cx, mY,
                    calendar.o() ? m :
                            calendar.p() ?
                                    (isInRange && isEnable) ? k : c
                                    : c);
        } else {
            canvas.drawText(String.valueOf(calendar.d()), cx, mY,
                    calendar.o() ? m :
                            calendar.p() ?
                                    (isInRange && isEnable) ? b : c
                                    : c);
        }
    }
}
