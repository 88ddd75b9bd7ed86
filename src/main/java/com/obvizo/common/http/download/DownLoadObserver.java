package com.obvizo.common.http.download;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives the progress of a download on the main thread; the last task seen stays in
 * downloadTask for onComplete.
 */
public abstract class DownLoadObserver implements Observer<DownloadTask> {
    protected Disposable disposable;
    protected DownloadTask downloadTask;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(DownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
