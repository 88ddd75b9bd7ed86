// Stand-in for CalendarView's RangeMonthView (com.haibin.calendarview is served by no registry
// here), written from its subclass com.obvizo.common.calendar.CustomRangeMonthView: one month laid
// out in weeks (Sunday first). Each cell is drawn through the hooks: onDrawSelected for a picked
// day (told whether the days before and after are picked too), onDrawScheme for a day with a
// scheme (the stand-in sets none), then onDrawText.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class RangeMonthView extends BaseView {
    private int lineCount = 6;

    public RangeMonthView(Context context) {
        super(context);
        setup(mDelegate.today.getYear(), mDelegate.today.getMonth());
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                       boolean isSelected);

    /** Lays out the weeks of {@code month} (1 to 12) of {@code year}. */
    void setup(int year, int month) {
        mItems.clear();
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, 1);
        int offset = date.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = date.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        lineCount = (offset + days + 6) / 7;
        date.add(java.util.Calendar.DAY_OF_MONTH, -offset);
        for (int i = 0; i < lineCount * 7; i++) {
            mItems.add(mDelegate.create(date, year, month));
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        requestLayout();
        invalidate();
    }

    @Override
    int getLineCount() {
        return lineCount;
    }

    @Override
    void drawCell(Canvas canvas, Calendar calendar, int x, int y) {
        boolean hasScheme = false;
        boolean isSelected = mDelegate.isSelected(calendar);
        if (isSelected) {
            boolean pre = mDelegate.isSelected(mDelegate.shift(calendar, -1));
            boolean next = mDelegate.isSelected(mDelegate.shift(calendar, 1));
            boolean drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme, pre, next);
            if (hasScheme && drawScheme) {
                onDrawScheme(canvas, calendar, x, y, true);
            }
        } else if (hasScheme) {
            onDrawScheme(canvas, calendar, x, y, false);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }
}
