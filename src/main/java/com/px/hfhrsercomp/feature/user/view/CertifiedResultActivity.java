/*
 * Shows a pass or fail result chosen from the "HackScore" extra, then returns to the main screen.
 * The return happens when the user taps finish, presses back, or 1500 ms after a countdown ends.
 * The manual close and onDestroy both call cancelCountdown, which ties together the countdown
 * handle and the delayed close, so a pending close does not run after the page is already gone.
 */
package com.px.hfhrsercomp.feature.user.view;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.px.hfhrsercomp.MainActivity;
import com.welvarex.card.R;

import app.base.UserBaseActivity;
import app.misc.CountdownHelper;

import io.reactivex.disposables.Disposable;

public class CertifiedResultActivity extends UserBaseActivity {

    @BindView(R.id.tvFinish)
    public TextView tvFinish;

    @BindView(R.id.hackText)
    public TextView hackText;

    @BindView(R.id.ivHackResult)
    public ImageView ivHackResult;

    public Disposable countdownDisposable;

    /** The close that the countdown's end posts; a close by hand removes it. */
    public final Runnable delayedClose = this::closePage;

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        initTitleBar(R.id.titleBar);
        // A missing score reads as 0 and counts as failure. The float 0.98f widens to slightly
        // above 0.98, so a score of exactly 0.98 fails and 0.985 passes.
        double score = getIntent().getExtras().getDouble("HackScore", 0);
        if (score > 0.98f) {
            ivHackResult.setImageResource(R.drawable.ic_result_suc);
            hackText.setText(R.string.certified_success);
        } else {
            ivHackResult.setImageResource(R.drawable.ic_result_fail);
            hackText.setText(R.string.certified_fail);
        }
        startCountdown();
    }

    @Override
    public void onBackPressed() {
        onFinishClick();
    }

    @OnClick(R.id.tvFinish)
    @SuppressLint("NonConstantResourceId")
    public void onFinishClick() {
        // 立即取消倒计时
        cancelCountdown();
        closePage();
    }

    public void startCountdown() {
        // 启动倒计时
        countdownDisposable = new CountdownHelper().startCountdown(6L, new CountdownHelper.CountdownListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long total, long current, long elapsed, long remaining, String formattedTime) {
                // 更新按钮文本，显示剩余时间
                tvFinish.setText(getString(R.string.accomplish) + "  (" + remaining + ")");
            }

            @Override
            public void onComplete() {
                // 执行返回操作
                tvFinish.postDelayed(delayedClose, 1500);
            }
        });
    }

    public void cancelCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        // Removing the posted close is needed even after dispose, because the countdown may
        // already have completed and queued it.
        tvFinish.removeCallbacks(delayedClose);
    }

    private void closePage() {
        openActivity(MainActivity.class);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_certified_result;
    }

    @Override
    public void onDestroy() {
        // 确保在Activity销毁时取消倒计时
        cancelCountdown();
        super.onDestroy();
    }
}
