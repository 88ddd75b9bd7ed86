// Stand-in for the downloader's ResourceRequest (com.download.library is served by no registry
// here), written from the app's callers (UpdateDialog). enqueue() downloads the url with
// HttpURLConnection on a background thread into the app's cache (cache/download/<file name>),
// reporting start, progress and the resulting file Uri to the listener. With autoOpenIgnoreMD5
// the finished file is opened with ACTION_VIEW unless the listener handled the result. The
// stand-in shows no notification (setEnableIndicator) and downloads on any network
// (setForceDownload).
package com.download.library;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ResourceRequest {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "download");
        thread.setDaemon(true);
        return thread;
    });
    private static final long PROGRESS_INTERVAL_MS = 500;

    private final Context context;
    private final String url;
    private boolean autoOpen;
    private boolean quickProgress;
    private boolean enableIndicator = true;
    private boolean forceDownload;
    private boolean uniquePath = true;

    ResourceRequest(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /** Opens the finished file (no MD5 check). */
    public ResourceRequest autoOpenIgnoreMD5() {
        autoOpen = true;
        return this;
    }

    /** Reports progress after every chunk instead of twice a second. */
    public ResourceRequest quickProgress() {
        quickProgress = true;
        return this;
    }

    /**
     * The flag is stored and never read here, so no progress notification appears; the library
     * shows one when it is true.
     */
    public ResourceRequest setEnableIndicator(boolean enableIndicator) {
        this.enableIndicator = enableIndicator;
        return this;
    }

    /**
     * The flag is stored and never read here, so every network is used; the library uses it to
     * decide whether to download regardless of network type.
     */
    public ResourceRequest setForceDownload(boolean force) {
        this.forceDownload = force;
        return this;
    }

    /** With true a file of the same name is kept and the download gets a new name; false overwrites it. */
    public ResourceRequest setUniquePath(boolean uniquePath) {
        this.uniquePath = uniquePath;
        return this;
    }

    public void enqueue(DownloadListenerAdapter listener) {
        Extra extra = new Extra();
        extra.url = url;
        EXECUTOR.execute(() -> download(extra, listener != null ? listener : new DownloadListenerAdapter()));
    }

    private void download(Extra extra, DownloadListenerAdapter listener) {
        Handler main = new Handler(Looper.getMainLooper());
        long begin = SystemClock.elapsedRealtime();
        HttpURLConnection connection = null;
        File target = null;
        try {
            if (TextUtils.isEmpty(url)) {
                throw new IOException("no download url");
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setInstanceFollowRedirects(true);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            long length = connection.getContentLengthLong();
            String mimetype = connection.getContentType();
            String disposition = connection.getHeaderField("Content-Disposition");
            String userAgent = System.getProperty("http.agent", "");
            target = targetFile(disposition);
            extra.file = target;
            extra.contentLength = length;
            extra.mimetype = mimetype;
            main.post(() -> listener.onStart(url, userAgent, disposition, mimetype, length, extra));

            long downloaded = 0;
            long lastReport = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    downloaded += read;
                    long now = SystemClock.elapsedRealtime();
                    if (quickProgress || now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        listener.onProgress(url, downloaded, length, now - begin);
                    }
                }
            }
            listener.onProgress(url, downloaded, length, SystemClock.elapsedRealtime() - begin);
            File file = target;
            Uri uri = Uri.fromFile(file);
            main.post(() -> {
                boolean handled = listener.onResult(null, uri, url, extra);
                if (!handled && autoOpen) {
                    open(file, mimetype);
                }
            });
        } catch (Throwable throwable) {
            if (target != null) {
                target.delete();
            }
            main.post(() -> listener.onResult(throwable, null, url, extra));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private File targetFile(String contentDisposition) throws IOException {
        File dir = new File(context.getCacheDir(), "download");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = null;
        if (contentDisposition != null) {
            int at = contentDisposition.indexOf("filename=");
            if (at >= 0) {
                name = contentDisposition.substring(at + "filename=".length());
                int end = name.indexOf(';');
                name = (end >= 0 ? name.substring(0, end) : name).replace("\"", "").trim();
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = Uri.parse(url).getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = "download";
        }
        name = name.replace('/', '_').replace('\\', '_');
        File file = new File(dir, name);
        if (uniquePath) {
            int dot = name.lastIndexOf('.');
            String base = dot > 0 ? name.substring(0, dot) : name;
            String ext = dot > 0 ? name.substring(dot) : "";
            for (int i = 1; file.exists(); i++) {
                file = new File(dir, base + "(" + i + ")" + ext);
            }
        }
        return file;
    }

    private void open(File file, String mimetype) {
        String type = file.getName().endsWith(".apk") ? "application/vnd.android.package-archive"
                : (TextUtils.isEmpty(mimetype) ? "*/*" : mimetype);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(file), type)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // nothing on the device opens this file (or file Uris are refused): the file stays
        }
    }
}
