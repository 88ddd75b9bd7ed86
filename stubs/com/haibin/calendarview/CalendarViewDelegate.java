// Part of the CalendarView stand-in (com.haibin.calendarview is served by no registry here): the
// state that the calendar and its month and week views share (today, the allowed range and the
// picked range) and the rules for picking a range.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

final class CalendarViewDelegate {
    final Calendar today;
    int minKey = 19710101;
    int maxKey = 20551231;
    Calendar selectStart;
    Calendar selectEnd;
    /** The calendar that owns the views, or null for a month or week view on its own. */
    CalendarView owner;

    CalendarViewDelegate() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = create(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH), -1, -1);
    }

    /** A day; it counts as in the current month when it falls in shownYear/shownMonth. */
    Calendar create(int year, int month, int day, int shownYear, int shownMonth) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setCurrentMonth(year == shownYear && month == shownMonth);
        calendar.setCurrentDay(today != null && calendar.key() == today.key());
        return calendar;
    }

    Calendar create(java.util.Calendar date, int shownYear, int shownMonth) {
        return create(date.get(java.util.Calendar.YEAR), date.get(java.util.Calendar.MONTH) + 1,
                date.get(java.util.Calendar.DAY_OF_MONTH), shownYear, shownMonth);
    }

    /** The day {@code days} after {@code calendar}. */
    Calendar shift(Calendar calendar, int days) {
        java.util.Calendar date = toDate(calendar);
        date.add(java.util.Calendar.DAY_OF_MONTH, days);
        return create(date, date.get(java.util.Calendar.YEAR), date.get(java.util.Calendar.MONTH) + 1);
    }

    static java.util.Calendar toDate(Calendar calendar) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        return date;
    }

    boolean isInRange(Calendar calendar) {
        int key = calendar.key();
        return key >= minKey && key <= maxKey;
    }

    boolean isSelected(Calendar calendar) {
        if (selectStart == null) {
            return false;
        }
        int key = calendar.key();
        if (selectEnd == null) {
            return key == selectStart.key();
        }
        return key >= selectStart.key() && key <= selectEnd.key();
    }

    /**
     * A tap: the first tap (or one after a finished range) starts a range, a tap on or after the
     * start ends it, and a tap before the start moves the start.
     */
    void onDayClick(Calendar calendar) {
        if (selectStart == null || selectEnd != null) {
            selectStart = calendar;
            selectEnd = null;
        } else if (calendar.key() < selectStart.key()) {
            selectStart = calendar;
        } else {
            selectEnd = calendar;
        }
    }

    /** Every day from start to end, or an empty list while the range is not finished. */
    List<Calendar> selectedRange() {
        List<Calendar> range = new ArrayList<>();
        if (selectStart == null || selectEnd == null) {
            return range;
        }
        java.util.Calendar date = toDate(selectStart);
        while (true) {
            Calendar day = create(date, date.get(java.util.Calendar.YEAR), date.get(java.util.Calendar.MONTH) + 1);
            if (day.key() > selectEnd.key()) {
                break;
            }
            range.add(day);
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return range;
    }

    void clearSelectionOutOfRange() {
        if (selectStart != null && !isInRange(selectStart)) {
            selectStart = null;
            selectEnd = null;
        } else if (selectEnd != null && !isInRange(selectEnd)) {
            selectEnd = null;
        }
    }
}
