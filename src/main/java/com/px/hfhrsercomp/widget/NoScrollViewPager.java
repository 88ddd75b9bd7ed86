/*
 * A ViewPager whose swipe paging can be switched off. While needScroll is false, the default, both
 * touch hooks return false, so the pager neither intercepts nor consumes touches and pages change
 * only through code. setNeedScroll(true) restores the ordinary ViewPager touch handling.
 */
package com.px.hfhrsercomp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    public boolean needScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (needScroll)
            return super.onInterceptTouchEvent(ev);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
         if (needScroll)
             return super.onTouchEvent(ev);
         return false;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }
}
