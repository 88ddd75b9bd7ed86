// Stand-in for CalendarView's RangeWeekView (com.haibin.calendarview is served by no registry
// here), written from its subclass com.obvizo.common.calendar.CustomRangeWeekView: one week
// (Sunday first, the week of today until another is set) in a single row, drawn through the same
// hooks as the month view but without a y offset.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class RangeWeekView extends BaseView {

    public RangeWeekView(Context context) {
        super(context);
        setup(mDelegate.today);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
                                       boolean isSelected);

    /** Lays out the week that holds {@code day}. */
    void setup(Calendar day) {
        mItems.clear();
        java.util.Calendar date = CalendarViewDelegate.toDate(day);
        date.add(java.util.Calendar.DAY_OF_MONTH,
                java.util.Calendar.SUNDAY - date.get(java.util.Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 7; i++) {
            mItems.add(mDelegate.create(date, day.getYear(), day.getMonth()));
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        requestLayout();
        invalidate();
    }

    @Override
    int getLineCount() {
        return 1;
    }

    @Override
    void drawCell(Canvas canvas, Calendar calendar, int x, int y) {
        boolean hasScheme = false;
        boolean isSelected = mDelegate.isSelected(calendar);
        if (isSelected) {
            boolean pre = mDelegate.isSelected(mDelegate.shift(calendar, -1));
            boolean next = mDelegate.isSelected(mDelegate.shift(calendar, 1));
            boolean drawScheme = onDrawSelected(canvas, calendar, x, hasScheme, pre, next);
            if (hasScheme && drawScheme) {
                onDrawScheme(canvas, calendar, x, true);
            }
        } else if (hasScheme) {
            onDrawScheme(canvas, calendar, x, false);
        }
        onDrawText(canvas, calendar, x, hasScheme, isSelected);
    }
}
