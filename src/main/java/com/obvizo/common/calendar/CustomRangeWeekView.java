/*
 * Draws each day of a one-row week strip for a range-selecting calendar, with every shape centred
 * in its cell and sized by markRadius. onPreviewHook must run before drawing, because it sets
 * markRadius and the stroke style that onDrawScheme and onDrawSelected rely on. Selected days get
 * a filled disc that bars join to selected neighbours, and onDrawText picks the day number's paint
 * from selection, scheme, today, month and range state.
 */
package com.obvizo.common.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.RangeWeekView;

import com.haibin.calendarview.Calendar;

public class CustomRangeWeekView extends RangeWeekView {
    /**
     * Radius of the circle drawn around a day, two fifths of the smaller cell side.
     */
    public int markRadius;
    public CustomRangeWeekView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // The division happens before the doubling, so a 100 by 84 cell gives min 84, then 84 / 5
        // = 16, then 32, a little under the exact 33.6.
        markRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // Only mSchemePaint is switched to outline here, so the circle drawn with it in onDrawScheme is a ring.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2,
                markRadius, mSchemePaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext) {
        int cx = x + mItemWidth / 2;
        // Only x moves from cell to cell; the week strip is one row, so the vertical centre is
        // half the item height with no y offset.
        int cy = mItemHeight / 2;
        // Four cases by neighbour: both selected gives a full-width bar, only the previous gives a
        // left half bar plus disc, only the next gives a right half bar plus disc, and neither
        // gives a lone disc. Bars are 2 × markRadius tall, the disc's diameter, so adjacent cells
        // form one band.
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
        // False is returned in every case.
        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        float baselineY = mTextBaseLine;
        boolean isInRange = isInRange(calendar);
        boolean isEnable = !onCalendarIntercept(calendar);
        // Selection wins; otherwise today's paint comes first, then current-month days that are in
        // range and not intercepted get the scheme or current-month paint, and everything else
        // gets the other-month paint.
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
