package com.obvizo.common.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.RangeMonthView;

import f.g.a.b_2;

/**
 * Each day cell is drawn with the shared markRadius. An outline circle is drawn in x, a shape that
 * joins neighbouring selected days is drawn in y, and the day number is drawn in z.
 */
public class CustomRangeMonthView extends RangeMonthView {
    /**
     * Radius of the circle drawn around a day, two fifths of the smaller cell side.
     */
    public int markRadius;
    public CustomRangeMonthView(Context context) {
        super(context);
    }

    @Override
    public void q() {
        // The integer division runs before the doubling, so a smaller side of 108 gives 108 / 5 =
        // 21, then 42, not 43.2.
        markRadius = Math.min(r, q) / 5 * 2;
        // Only i is switched to outline here, so the circle drawn with it in x is a ring.
        i.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void x(Canvas canvas, b_2 calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + r / 2, y + q / 2,
                markRadius, i);
    }

    @Override
    public boolean y(Canvas canvas, b_2 calendar, int x, int y, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext) {
        int cx = x + r / 2;
        int cy = y + q / 2;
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
    public void z(Canvas canvas, b_2 calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + r / 2;
        float mY = y + s;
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
