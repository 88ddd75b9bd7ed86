// Stand-in for the downloader's DownloadImpl (com.download.library is served by no registry
// here), written from the app's callers (UpdateDialog): the entry point; url() starts a request
// that enqueue() downloads.
package com.download.library;

import android.content.Context;

import androidx.annotation.NonNull;

public final class DownloadImpl {
    private static volatile DownloadImpl instance;
    private final Context context;

    private DownloadImpl(Context context) {
        this.context = context;
    }

    public static DownloadImpl getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (DownloadImpl.class) {
                if (instance == null) {
                    Context app = context.getApplicationContext();
                    instance = new DownloadImpl(app != null ? app : context);
                }
            }
        }
        return instance;
    }

    public ResourceRequest url(String url) {
        return new ResourceRequest(context, url);
    }
}
