/*
 * Measures the children one by one and moves to a new row when a child would pass the inner width;
 * onLayout repeats the same walk to place them. Both passes must therefore keep the same wrap
 * rule. One spacing of 8 dp separates chips within a row and also separates rows. GONE children
 * are skipped in both passes.
 */
package com.px.hfhrsercomp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Lays its children out left to right and wraps to a new row when one is full. setItems fills it
 * with one chip per text; a listener, when given, gets the text of the tapped chip.
 */
public class FlowLayout extends ViewGroup {
    public interface OnItemClickListener {
        void onItemClick(String text);
    }

    private final int spacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(8);
    }

    /**
     * applyDimension returns a float and the cast truncates it: 10 dp at a density of 2.625 is
     * 26.25, kept as 26.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setItems(List<String> items, OnItemClickListener listener) {
        // The old chips are removed first, so each call replaces the whole set; each click lambda
        // captures its own chip's text.
        removeAllViews();
        for (String item : items) {
            TextView chip = new TextView(getContext());
            chip.setText(item);
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            chip.setTextColor(0xFF4A4F59);
            chip.setBackgroundColor(0xFFF2F4F7);
            chip.setGravity(Gravity.CENTER);
            chip.setPadding(dp(10), dp(4), dp(10), dp(4));
            if (listener != null) {
                chip.setOnClickListener(v -> listener.onItemClick(item));
            }
            addView(chip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit nothing wraps, and the view is as wide as its longest row plus
        // padding.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 test keeps a chip wider than the row on a row of its own instead of
            // wrapping before it. Example with no padding, 300 px and spacing 8: widths 120 and
            // 120 fit (x reaches 256), while a 100 px chip would need 356 and wraps.
            if (bounded && x > 0 && x + w > maxWidth - getPaddingLeft() - getPaddingRight()) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += w + spacing;
            // widest takes x without the trailing spacing, so the gap after a row's last chip is
            // not counted.
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Under a width limit the view takes the whole offered width, even when every row is
        // short.
        int width = bounded ? maxWidth : widest + getPaddingLeft() + getPaddingRight();
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // width is the right edge inside the padding in the view's own coordinates, and x starts
        // at the left padding, so this test matches the one in onMeasure when the view gets the
        // width it measured.
        int width = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + w > width) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
