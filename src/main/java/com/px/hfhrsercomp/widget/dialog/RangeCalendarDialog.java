/*
 * A bottom popup holding a CalendarView from which the user picks a single day or a range, from
 * the start of 2010 up to today, and reports the choice through DateSelectListener. onCreate wires
 * the cancel and submit buttons, limits the selectable period and keeps the month header in step
 * with paging. It also scrolls to the current month once the view has been laid out. onClick turns
 * a button press into at most one listener call and then dismisses, except when submit finds
 * nothing selected.
 */
package com.px.hfhrsercomp.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.core.BottomPopupView;
import com.welvarex.card.R;

import app.util2.ToastUtils;

import java.util.List;

/**
 * 多选日历弹框
 */
public class RangeCalendarDialog extends BottomPopupView implements View.OnClickListener {
    public TextView monthText;
    /**
     * May be null; then both buttons just dismiss without any callback.
     */
    public DateSelectListener listener;

    /**
     * onRangeSelected receives the first and last days of a multi-day selection, onDateSelected a
     * single day, and onCancel a press of the cancel button.
     */
    public interface DateSelectListener {
        void onRangeSelected(Calendar startDate, Calendar endDate);
        void onDateSelected(Calendar date);
        void onCancel();
    }

    public CalendarView calendarView;

    public RangeCalendarDialog(@NonNull Context context, DateSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_range_calendar;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        monthText = findViewById(R.id.month_text);

        calendarView = findViewById(R.id.calendar_view);

        calendarView.setSelectStartCalendar(calendarView.getCurYear(),
                calendarView.getCurMonth(),
                calendarView.getCurDay());

        //设置可选日期范围：2010-01-01 到当天
        calendarView.setRange(2010, 1, 1,
                calendarView.getCurYear(),
                calendarView.getCurMonth(),
                calendarView.getCurDay());

        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            @Override
            public void onMonthChange(int year, int month) {
                // Shows the year, a dash and a zero-padded month; for example, month 3 becomes
                // "03".
                monthText.setText(year + "-" + String.format("%02d", month));
            }
        });

        // Posting defers the scroll to a later pass of the UI message queue, after the calendar
        // has been laid out.
        calendarView.post(() -> scrollToCurrent());
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.submit:
                if (listener != null) {
                    // A multi-day range takes priority: its first and last elements become start
                    // and end. With no range, the single selected day is used. With neither, a
                    // toast is shown and the method returns before dismiss, leaving the dialog
                    // open.
                    List<Calendar> rangeList = calendarView.getSelectCalendarRange();
                    if (rangeList == null || rangeList.size() == 0) {
                        Calendar calendar = calendarView.getSelectedCalendar();
                        if (calendar == null) {
                            ToastUtils.showCenterToast(getContext().getString(R.string.please_select_time));
                            return;
                        }
                        listener.onDateSelected(calendar);
                    } else {
                        listener.onRangeSelected(rangeList.get(0), rangeList.get(rangeList.size() - 1));
                    }
                }
                break;
            default:
                // Clicks on any other view return without dismissing.
                return;
        }
        dismiss();
    }

    //滚动到当前
    private void scrollToCurrent() {
        calendarView.scrollToCurrent();
    }
}
