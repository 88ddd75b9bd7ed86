// Part of the CalendarView stand-in (com.haibin.calendarview is served by no registry here): the
// common base of the month and week views, written from their subclasses in the app
// (com.obvizo.common.calendar): the paints and cell sizes the subclasses draw with, the hooks
// they override, and the touch handling (a tap picks a day, a sideways swipe turns the month).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    /** Text of days in the shown month. */
    protected Paint mCurMonthTextPaint;
    /** Text of days outside the shown month or the allowed range. */
    protected Paint mOtherMonthTextPaint;
    /** Marks of days with a scheme. */
    protected Paint mSchemePaint;
    /** Background of picked days. */
    protected Paint mSelectedPaint;
    /** Text of days with a scheme. */
    protected Paint mSchemeTextPaint;
    /** Text of picked days. */
    protected Paint mSelectTextPaint;
    /** Text of today. */
    protected Paint mCurDayTextPaint;
    /** Width of one day cell, set before each draw. */
    protected int mItemWidth;
    /** Height of one day cell. */
    protected int mItemHeight;
    /** Baseline of the day number inside a cell, measured from the cell's top. */
    protected float mTextBaseLine;

    CalendarViewDelegate mDelegate = new CalendarViewDelegate();
    final List<Calendar> mItems = new ArrayList<>();
    private float downX;
    private float downY;

    BaseView(Context context) {
        super(context);
        // Colours, the 15sp text size and the 52dp row height are fixed here; the library's
        // BaseView takes them from the CalendarView's attributes through its delegate.
        mCurMonthTextPaint = textPaint(0xFF333333);
        mOtherMonthTextPaint = textPaint(0xFFCCCCCC);
        mSchemeTextPaint = textPaint(0xFF333333);
        mSelectTextPaint = textPaint(Color.WHITE);
        mCurDayTextPaint = textPaint(0xFFE53935);
        mSchemePaint = fillPaint(0xFF1E88E5);
        mSelectedPaint = fillPaint(0xFF4C8BF5);
        mItemHeight = (int) dp(52);
    }

    /** Runs before each draw, once the cell sizes are known. */
    protected void onPreviewHook() {
    }

    /** True when the day lies within the range set with CalendarView.setRange. */
    protected boolean isInRange(Calendar calendar) {
        return mDelegate.isInRange(calendar);
    }

    /** True when the day may not be picked; the stand-in intercepts no day. */
    protected boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    abstract int getLineCount();

    /** Draws one cell whose top left corner is x, y. */
    abstract void drawCell(Canvas canvas, Calendar calendar, int x, int y);

    void attach(CalendarViewDelegate delegate) {
        mDelegate = delegate;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mItemHeight * getLineCount());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty()) {
            return;
        }
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            int x = getPaddingLeft() + (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            drawCell(canvas, mItems.get(i), x, y);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(dx) > slop * 3 && Math.abs(dx) > Math.abs(dy)) {
                    if (mDelegate.owner != null) {
                        mDelegate.owner.scrollMonth(dx < 0 ? 1 : -1);
                    }
                } else if (Math.abs(dx) <= slop && Math.abs(dy) <= slop) {
                    performClick();
                    onTap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onTap(float x, float y) {
        if (mItemWidth <= 0 || mItemHeight <= 0) {
            return;
        }
        int column = (int) ((x - getPaddingLeft()) / mItemWidth);
        int row = (int) (y / mItemHeight);
        int index = row * 7 + column;
        if (column < 0 || column > 6 || index < 0 || index >= mItems.size()) {
            return;
        }
        Calendar calendar = mItems.get(index);
        if (!isInRange(calendar) || onCalendarIntercept(calendar)) {
            return;
        }
        mDelegate.onDayClick(calendar);
        if (mDelegate.owner != null) {
            mDelegate.owner.onDayPicked(calendar);
        } else {
            invalidate();
        }
    }

    private Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                getResources().getDisplayMetrics()));
        return paint;
    }

    private static Paint fillPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
