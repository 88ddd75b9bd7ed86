// Stand-in for CalendarView's CalendarView (com.haibin.calendarview is served by no registry
// here), written from the app's callers (RangeCalendarDialog): a week bar over one month. Tapping
// days picks a range (first tap the start, a later day the end), a sideways swipe turns the month
// within the allowed range, and the picked range is kept and returned. The month is drawn by the
// class named in the layout attribute month_view (a RangeMonthView subclass with a (Context)
// constructor; the attribute must be declared in the app's attrs.xml), or by a plain built-in one.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class CalendarView extends LinearLayout {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final CalendarViewDelegate delegate = new CalendarViewDelegate();
    private final RangeMonthView monthView;
    private int shownYear;
    private int shownMonth;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        delegate.owner = this;
        addView(createWeekBar(context));
        monthView = createMonthView(context, attrs);
        monthView.attach(delegate);
        addView(monthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        showMonth(delegate.today.getYear(), delegate.today.getMonth(), false);
    }

    public int getCurYear() {
        return delegate.today.getYear();
    }

    public int getCurMonth() {
        return delegate.today.getMonth();
    }

    public int getCurDay() {
        return delegate.today.getDay();
    }

    /** Picks the given day as the start of a new range (ignored outside the allowed range). */
    public void setSelectStartCalendar(int year, int month, int day) {
        Calendar calendar = delegate.create(year, month, day, shownYear, shownMonth);
        if (!delegate.isInRange(calendar)) {
            return;
        }
        delegate.selectStart = calendar;
        delegate.selectEnd = null;
        monthView.invalidate();
    }

    /** Only days from min to max can be picked or shown; a pick outside is dropped. */
    public void setRange(int minYear, int minYearMonth, int minYearDay,
                         int maxYear, int maxYearMonth, int maxYearDay) {
        delegate.minKey = minYear * 10000 + minYearMonth * 100 + minYearDay;
        delegate.maxKey = maxYear * 10000 + maxYearMonth * 100 + maxYearDay;
        delegate.clearSelectionOutOfRange();
        showMonth(shownYear, shownMonth, false);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    /** Shows today's month and reports it to the month listener. */
    public void scrollToCurrent() {
        showMonth(delegate.today.getYear(), delegate.today.getMonth(), true);
    }

    /** Every day of the picked range, start to end; empty until both ends are picked. */
    public List<Calendar> getSelectCalendarRange() {
        return delegate.selectedRange();
    }

    /** The last picked day, or null when nothing is picked. */
    public Calendar getSelectedCalendar() {
        return delegate.selectEnd != null ? delegate.selectEnd : delegate.selectStart;
    }

    void onDayPicked(Calendar calendar) {
        if (!calendar.isCurrentMonth()) {
            showMonth(calendar.getYear(), calendar.getMonth(), true);
        } else {
            monthView.invalidate();
        }
    }

    void scrollMonth(int offset) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(shownYear, shownMonth - 1, 1);
        date.add(java.util.Calendar.MONTH, offset);
        int year = date.get(java.util.Calendar.YEAR);
        int month = date.get(java.util.Calendar.MONTH) + 1;
        int before = shownYear * 100 + shownMonth;
        showMonth(year, month, false);
        if (shownYear * 100 + shownMonth != before && monthChangeListener != null) {
            monthChangeListener.onMonthChange(shownYear, shownMonth);
        }
    }

    /** Shows a month, kept within the allowed range; reports it when {@code notify}. */
    private void showMonth(int year, int month, boolean notify) {
        int key = year * 100 + month;
        int minMonthKey = delegate.minKey / 100;
        int maxMonthKey = delegate.maxKey / 100;
        key = Math.max(minMonthKey, Math.min(maxMonthKey, key));
        shownYear = key / 100;
        shownMonth = key % 100;
        monthView.setup(shownYear, shownMonth);
        if (notify && monthChangeListener != null) {
            monthChangeListener.onMonthChange(shownYear, shownMonth);
        }
    }

    private static LinearLayout createWeekBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        int height = (int) (32 * context.getResources().getDisplayMetrics().density);
        // The week always starts on Sunday here; the library lets the week_start_with attribute
        // choose Sunday, Monday or Saturday.
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setTextSize(12);
            label.setTextColor(0xFF999999);
            label.setGravity(Gravity.CENTER);
            bar.addView(label, new LayoutParams(0, height, 1f));
        }
        return bar;
    }

    private static RangeMonthView createMonthView(Context context, AttributeSet attrs) {
        String className = null;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("month_view".equals(attrs.getAttributeName(i))) {
                    className = attrs.getAttributeValue(i);
                }
            }
        }
        if (className != null && !className.isEmpty()) {
            try {
                Object view = Class.forName(className).getConstructor(Context.class).newInstance(context);
                if (view instanceof RangeMonthView) {
                    return (RangeMonthView) view;
                }
            } catch (ReflectiveOperationException e) {
                // falls back to the built-in month view
            }
        }
        return new PlainMonthView(context);
    }

    /** The built-in month view: a filled circle on picked days, a band between them. */
    private static final class PlainMonthView extends RangeMonthView {

        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                         boolean isSelectedPre, boolean isSelectedNext) {
            int cx = x + mItemWidth / 2;
            int cy = y + mItemHeight / 2;
            int radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
            if (isSelectedPre) {
                canvas.drawRect(x, cy - radius, cx, cy + radius, mSelectedPaint);
            }
            if (isSelectedNext) {
                canvas.drawRect(cx, cy - radius, x + mItemWidth, cy + radius, mSelectedPaint);
            }
            canvas.drawCircle(cx, cy, radius, mSelectedPaint);
            return false;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                  boolean isSelected) {
            android.graphics.Paint paint;
            if (isSelected) {
                paint = mSelectTextPaint;
            } else if (calendar.isCurrentDay()) {
                paint = mCurDayTextPaint;
            } else if (calendar.isCurrentMonth() && isInRange(calendar)) {
                paint = mCurMonthTextPaint;
            } else {
                paint = mOtherMonthTextPaint;
            }
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, paint);
        }
    }
}
