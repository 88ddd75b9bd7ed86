// Stand-in for the downloader's DownloadListenerAdapter (com.download.library is served by no
// registry here), written from the app's callers (UpdateDialog overrides all three). onStart and
// onResult run on the main thread, onProgress on the download thread.
package com.download.library;

import android.net.Uri;

public class DownloadListenerAdapter {

    /** The server answered; the body is about to be read. contentLength is -1 when unknown. */
    public void onStart(String url, String userAgent, String contentDisposition, String mimetype,
                        long contentLength, Extra extra) {
    }

    /** {@code downloaded} of {@code length} bytes after {@code usedTime} milliseconds. */
    public void onProgress(String url, long downloaded, long length, long usedTime) {
    }

    /**
     * The end of the download: {@code throwable} is null and {@code path} the file's Uri on
     * success. Returning true means the result is handled, so no auto-open follows.
     */
    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
        return false;
    }
}
