/*
 * Counts down 60 seconds on a resend-code label, keeping the TextView unclickable and showing the
 * whole seconds left each second. It then restores the label and makes the view clickable again;
 * the caller must call start().
 */
package app.misc;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 发送验证码倒计时器
 */
public class ResendCodeTimer extends CountDownTimer {
    public final TextView textView;

    public ResendCodeTimer(TextView textView) {
        super(60000, 1000);
        this.textView = textView;
    }

    @Override
    public void onFinish() {
        textView.setText("重新发送");
        textView.setClickable(true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Seconds are truncated, so 59,990 ms left shows 59.
        textView.setText("重新发送 (" + millisUntilFinished / 1000 + "s)");
    }
}
