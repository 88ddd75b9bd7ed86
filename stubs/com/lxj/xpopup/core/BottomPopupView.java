// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup is served by no registry here), written
// from the app's callers: a full-width popup at the bottom of the screen; with enableDrag it can
// be dragged down to close it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {
    private float downX;
    private float downY;
    private boolean dragging;

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeWindow(@NonNull WindowManager.LayoutParams params) {
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!popupInfo.enableDrag) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startDrag(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isDrag(ev)) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!popupInfo.enableDrag) {
            return super.onTouchEvent(ev);
        }
        float dy = Math.max(0f, ev.getRawY() - downY);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging || isDrag(ev)) {
                    dragging = true;
                    setTranslationY(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the popup jumps straight back into place, with no animation, unlike
                // XPopup, which slides it back or slides it out.
                setTranslationY(0f);
                if (dragging && dy > getHeight() / 3f) {
                    dismiss();
                }
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    private void startDrag(MotionEvent ev) {
        downX = ev.getRawX();
        downY = ev.getRawY();
        dragging = false;
    }

    /** A downward, mostly vertical move; taps and sideways swipes stay with the content. */
    private boolean isDrag(MotionEvent ev) {
        float dy = ev.getRawY() - downY;
        float dx = ev.getRawX() - downX;
        return dy > ViewConfiguration.get(getContext()).getScaledTouchSlop() && dy > Math.abs(dx);
    }
}
