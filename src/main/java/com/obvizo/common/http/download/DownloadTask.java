package com.obvizo.common.http.download;

/**
 * The state of one download: where the file goes and how many of its bytes have arrived.
 */
public class DownloadTask {
    private final String url;
    private final String directory;
    private final String fileName;
    private long currentSize;
    private long totalSize;

    public DownloadTask(String url, String directory, String fileName) {
        this.url = url;
        this.directory = directory;
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getDirectory() {
        return directory;
    }

    public String getFileName() {
        return fileName;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * 0 to 100; 0 while the total size is unknown.
     */
    public int getProgress() {
        return totalSize <= 0 ? 0 : (int) (currentSize * 100 / totalSize);
    }
}
