/*
 * Downloads a file from a given link and displays it in an embedded TBS reader view. start()
 * launches the activity with the link and a display name. initView titles the screen and asks for
 * the storage write permission, and only a grant starts the download into the app's external
 * Documents folder. Progress events update the bar and text. On completion these are hidden and
 * openDocument puts a reader view in the container and opens the file, or shows an
 * unsupported-type message. onDestroy stops the reader if one was created.
 */
package com.px.hfhrsercomp.feature.sybx.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.welvarex.card.R;
import com.szld.titlebar.widget.TitleBar;
import com.obvizo.common.http.download.DownLoadObserver;
import com.obvizo.common.http.download.DownloadManager;
import com.obvizo.common.http.download.DownloadTask;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.base.UserBaseActivity;
import app.util2.CacheUtils;
import app.util2.FileUtils;
import app.util2.LogUtils;
import app.util2.ToastUtils;

import java.io.File;

public class FilePreviewActivity extends UserBaseActivity {

    @BindView(R.id.titleBar)
    public TitleBar titleBar;
    @BindView(R.id.container)
    public FrameLayout container;
    @BindView(R.id.mProgressBar)
    public ProgressBar mProgressBar;
    @BindView(R.id.tvProgress)
    public TextView tvProgress;

    /**
     * Null until a download completes and openDocument runs, which is why onDestroy checks it.
     */
    public TbsReaderView tbsReaderView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_preview;
    }

    @Override
    public void initView() {
        initTitleBar(R.id.titleBar);

        String fileUrl = getIntent().getStringExtra("FileUrl");
        String fileName = getIntent().getStringExtra("FileName");

        // A null or empty name falls back to the one FileUtils.getFileName takes from the link, so
        // the title and the saved file always get a name source.
        if (TextUtils.isEmpty(fileName)) {
            fileName = FileUtils.getFileName(fileUrl);
        }

        titleBar.getCenterTextView().setText(fileName);
        requestPermissionAndDownload(fileUrl, fileName);
    }

    private void downloadIfGranted(String fileUrl, String fileName, Boolean granted) throws Exception {
        if (granted) {
            downloadFile(fileUrl, fileName);
        } else {
            // A refusal only shows a toast asking for file read/write permission; nothing is
            // downloaded and the progress views stay on screen.
            ToastUtils.showCenterToast("需要文件读写权限");
        }
    }

    public static void start(Context context, String fileUrl, String fileName) {
        // An empty link returns without launching anything and without telling the caller.
        if (TextUtils.isEmpty(fileUrl)) {
            return;
        }

        Intent intent = new Intent(context, FilePreviewActivity.class);
        intent.putExtra("FileUrl", fileUrl);
        intent.putExtra("FileName", fileName);
        context.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    public final void requestPermissionAndDownload(String fileUrl, String fileName) {
        // The subscription is not kept, hence the CheckResult suppression; the callback runs once
        // the user answers the permission prompt.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> downloadIfGranted(fileUrl, fileName, granted));
    }

    public final void downloadFile(String fileUrl, String fileName) {
        String fileExtension = FileUtils.getFileExtension(fileUrl);
        // Appends the link's extension when the name lacks it: name "report" with extension "pdf"
        // becomes "report.pdf", while "report.pdf" stays as it is. The reader later chooses its
        // type from the extension of the saved name.
        if (!fileName.endsWith(fileExtension)) {
            fileName = fileName + "." + fileExtension;
        }
        DownloadManager.get().download(fileUrl, getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath(),
                fileName, new DownLoadObserver() {
                    @Override
                    public void onComplete() {
                        mProgressBar.setVisibility(View.GONE);
                        tvProgress.setVisibility(View.GONE);
                        // Opens the directory and file name that the observer's downloadTask
                        // reports, not the values computed above.
                        startPreview(FilePreviewActivity.this, downloadTask.getDirectory(),
                                downloadTask.getFileName());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only a toast is shown; the progress views stay visible and no reader is
                        // created.
                        ToastUtils.showCenterToast(getString(R.string.download_failed));
                    }

                    @Override
                    public void onNext(DownloadTask downloadTask) {
                        super.onNext(downloadTask);
                        // Each progress event rewrites the text as current size over total size
                        // and moves the bar to the task's progress value.
                        String text = getString(R.string.download_progress_format);
                        tvProgress.setText(String.format(text, CacheUtils.formatSize(downloadTask.getCurrentSize()),
                                CacheUtils.formatSize(downloadTask.getTotalSize())));
                        mProgressBar.setProgress(downloadTask.getProgress());
                    }
                });
    }

    public static void startPreview(FilePreviewActivity previewActivity, String directory, String fileName) {
        previewActivity.openDocument(directory, fileName);
    }

    public final void openDocument(String directory, String fileName) {
        String filePath = directory + File.separator + fileName;
        String tempPath = getExternalFilesDir("TbsReaderTemp").getPath();

        File tempFolder = new File(tempPath);
        if (!tempFolder.exists()) {
            tempFolder.mkdirs();
        }

        // The reader's action callback is left empty, so events from the reader are ignored.
        tbsReaderView = new TbsReaderView(this, (code, param1, param2) -> {

        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Clearing earlier children leaves exactly one reader in the container if this runs again.
        container.removeAllViews();
        container.addView(tbsReaderView, params);
        // preOpen is checked against the saved file's extension; false means the reader cannot
        // show that type, and the progress text is reused for the message.
        boolean init = tbsReaderView.preOpen(FileUtils.getFileExtension(fileName), false);
        if (init) {
            Bundle bundle = new Bundle();
            // The reader is given both the file path and the temp folder, which is why that folder
            // is created first.
            bundle.putString("filePath", filePath);
            bundle.putString("tempPath", tempPath);
            tbsReaderView.openFile(bundle);
        } else {
            LogUtils.logDebug("Type is not support");
            tvProgress.setText(R.string.file_type_not_supported);
            tvProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stays null when no file was opened, for example after a refused permission or a failed
        // download.
        if (tbsReaderView != null) {
            tbsReaderView.onStop();
        }
    }
}
