/*
 * Shows a text message in an overlay window centered on screen and removes it after a delay. show
 * builds a configured instance and displays it. The static shown flag blocks further toasts until
 * the current one is removed. Removal takes two handler steps: message 0, sent on display,
 * schedules message 1 after duration milliseconds, and message 1 clears the flag and removes the
 * view.
 */
package util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class ToastHelper {
    public WindowManager windowManager;
    public WindowManager.LayoutParams lp;
    public View view;
    /**
     * Guards remove so the view is taken off the window manager at most once; it turns true only
     * after removeView returns.
     */
    public boolean removed = false;

    public int duration;

    /**
     * Shared across instances, so at most one toast started through show is on screen at a time.
     */
    public static boolean shown;


    /**
     * Handler() with no argument binds to the looper of the thread that creates the instance, so
     * show must run on a thread with a looper, normally the main one.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // duration is taken as milliseconds here, because sendEmptyMessageDelayed
                    // takes its delay in milliseconds.
                    handler.sendEmptyMessageDelayed(1, duration);
                    break;
                case 1:
                    shown = false;
                    remove();
                    break;
            }
        }
    };

    /**
     * The flag is set once display has added the view, so a view the window manager refuses
     * leaves later toasts free.
     */
    public static void show(Context context, String msg, int duration) {
        // A call made while another toast is shown is dropped, not queued.
        if (shown) return;
        ToastHelper toast = new ToastHelper();
        toast.configure(context, msg, duration);
        toast.display();
        shown = true;
    }


    public void remove() {
        // If removeView throws, removed stays false, so a later remove call tries again.
        if (!this.removed) {
            try {
                this.windowManager.removeView(this.view);
                removed = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the window manager, the layout params and a white 18sp TextView without putting
     * anything on screen; display must follow.
     */
    public ToastHelper configure(Context context, String msg, int duration) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        lp = new WindowManager.LayoutParams();
        //动画
        lp.windowAnimations = android.R.style.Animation_Toast;
        // 窗口不获取焦点
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // 窗口透明
        lp.format = PixelFormat.TRANSLUCENT;
        // 窗体的宽和高
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置显示的位置
        lp.gravity = Gravity.CENTER;
        // The view is always a TextView, so the cast below holds.
        view = new TextView(context);
        TextView v = (TextView) view;
        v.setText(msg);
        v.setTextColor(Color.WHITE);
        v.setTextSize(18);
        this.duration = duration;
        return this;
    }


    public void display() {
        if (view == null) {
            // Raised only when configure has not run first.
            throw new RuntimeException("setView must have been called");
        }
        // removed is cleared before addView so that the delayed remove acts on this view.
        removed = false;
        windowManager.addView(view, lp);
        // Message 0 starts the dismiss timer, so the view stays up for about duration milliseconds
        // from this point.
        handler.sendEmptyMessage(0);
    }
}
