package com.obvizo.common.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.RangeMonthView;

import com.haibin.calendarview.Calendar;

/**
 * Each day cell is drawn with the shared markRadius. An outline circle is drawn in onDrawScheme, a shape that
 * joins neighbouring selected days is drawn in onDrawSelected, and the day number in onDrawText.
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
    protected void onPreviewHook() {
        // The integer division runs before the doubling, so a smaller side of 108 gives 108 / 5 =
        // 21, then 42, not 43.2.
        markRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // Only mSchemePaint is switched to outline here, so the circle drawn with it in onDrawScheme is a ring.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2,
                markRadius, mSchemePaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        if (isSelectedPre) {
            if (isSelectedNext) {
                canvas.drawRect(x, cy - markRadius,
                        x + mItemWidth, cy + markRadius, mSelectedPaint);
            } else {
                canvas.drawRect(x, cy - markRadius,
                        cx, cy + markRadius,
                        mSelectedPaint);
                canvas.drawCircle(cx, cy,
                        markRadius, mSelectedPaint);
            }
        } else {
            if (isSelectedNext) {
                canvas.drawRect(cx, cy - markRadius,
                        x + mItemWidth, cy + markRadius, mSelectedPaint);
            }
            canvas.drawCircle(cx, cy, markRadius, mSelectedPaint);
        }
        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        float baselineY = y + mTextBaseLine;
        boolean isInRange = isInRange(calendar);
        boolean isEnable = !onCalendarIntercept(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ?
                                    (isInRange && isEnable) ? mSchemeTextPaint : mOtherMonthTextPaint
                                    : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ?
                                    (isInRange && isEnable) ? mCurMonthTextPaint : mOtherMonthTextPaint
                                    : mOtherMonthTextPaint);
        }
    }
}
