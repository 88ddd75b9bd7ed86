/*
 * A centred popup that offers a new app version. Tapping the progress text starts a download of
 * url through DownloadImpl, and the same text then shows the percentage; the close button notifies
 * cancelListener and dismisses. The download listener disables the progress text in onStart and
 * re-enables it in onResult, so it takes no clicks while a download is reported as running.
 * Progress updates are posted to the view, and failures are printed, sent to the crash reporter
 * and shown as a toast.
 */
package com.px.hfhrsercomp.widget.dialog;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.ToastUtils;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.CenterPopupView;
import com.welvarex.card.R;
import com.tencent.bugly.crashreport.CrashReport;

import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.Extra;
import com.lxj.xpopup.interfaces.OnCancelListener;

/**
 * 更新App弹框
 */
@SuppressLint("ViewConstructor")
public class UpdateDialog extends CenterPopupView implements View.OnClickListener {
    /**
     * May be null; it is passed unchanged to the download builder.
     */
    public final String url;
    public final FragmentActivity activity;
    public TextView progressText;
    /**
     * Optional and assigned from outside; only the close button calls it, before dismissing.
     */
    public OnCancelListener cancelListener;

    public UpdateDialog(@NonNull FragmentActivity context,@Nullable String url) {
        super(context);
        this.activity = context;
        this.url = url;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        progressText = findViewById(R.id.upProgress);
        progressText.setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                // Dismisses whether or not a cancel listener is set.
                dismiss();
                break;
            case R.id.upProgress:
                startDownload();
                break;
            default:
                break;
        }
    }

    public final void startDownload() {
        // Each call enqueues a new task on the shared DownloadImpl instance with the builder
        // options below. The listener adapter overrides only the start, progress and result
        // callbacks.
        DownloadImpl.getInstance(getContext())
                .url(url)// 下载url
                .autoOpenIgnoreMD5()
                .quickProgress()
                .setEnableIndicator(false)
                .setUniquePath(false)
                .setForceDownload(true)
                .enqueue(new DownloadListenerAdapter() {
                    private void showProgress(int progress) {
                        progressText.setText(progress + "%");
                    }

                    @Override
                    public void onStart(String url, String path, String tempPath, String eTag, long totalBytes, Extra task) {
                        super.onStart(url, path, tempPath, eTag, totalBytes, task);
                        // The null checks cover callbacks that arrive while progressText has not
                        // been bound by onCreate.
                        if (progressText!=null){
                            progressText.setEnabled(false);
                            progressText.setText("0%");
                        }
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onProgress(String url, long progress, long totalBytes, long diffBytes) {
                        super.onProgress(url, progress, totalBytes, diffBytes);
                        // Percentage of bytes received; for example, 512 of 2048 gives 25. When
                        // totalBytes is 0, the float division gives infinity, or NaN if progress
                        // is also 0, which the int cast turns into Integer.MAX_VALUE or 0.
                        int per = (int) ((float) progress * 1.0f / totalBytes * 100);
                        if (progressText!=null){
                            // post runs the text update on the UI thread, whichever thread calls
                            // onProgress.
                            progressText.post(new Runnable() {
                                @Override
                                public void run() {
                                    showProgress(per);
                                }
                            });
                        }
                    }

                    @Override
                    public boolean onResult(final Throwable throwable, Uri path, final String url, final Extra task) {
                        // The toast and crash report appear only on failure. The text is
                        // re-enabled either way so the user can tap again, and the adapter's own
                        // onResult value is returned unchanged.
                        if (throwable!=null){
                            throwable.printStackTrace();
                            CrashReport.postCatchedException(throwable);
                            ToastUtils.showCenterToast("新版本下载失败");
                        }
                        if (progressText!=null){
                            progressText.setEnabled(true);
                        }
                        return super.onResult(throwable, path, url, task);
                    }
                });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_update;
    }
}
