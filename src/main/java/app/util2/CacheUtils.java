/*
 * Reports and clears the app's cached data across one set of directories: the internal cache dir
 * and, only while external storage is mounted, the external cache dir plus the app-specific
 * Pictures, Documents and Downloads dirs. getTotalCacheSize sums their sizes with getFileSize and
 * turns the total into text with formatSize, while clearCache removes each directory tree with
 * deleteFile.
 */
package app.util2;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {

  /**
   * The results of deleteFile are ignored, so a failure in one directory does not stop the others
   * from being tried; the root directories themselves are deleted too, not only their contents.
   */
  public static void clearCache(Context context) {
    deleteFile(context.getCacheDir());
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      deleteFile(context.getExternalCacheDir());
      deleteFile(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
      deleteFile(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS));
      deleteFile(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
    }
  }

  /**
   * Depth-first: children are deleted first because File.delete fails on a non-empty directory.
   * The first child that can't be deleted makes the whole call return false, leaving later
   * siblings and the parent in place. Null gives false.
   */
  public static boolean deleteFile(File file) {
    if (file != null && file.isDirectory()) {
      String[] children = file.list();
      for (int i = 0; i < children.length; i++) {
        boolean success = deleteFile(new File(file, children[i]));
        if (!success) {
          return false;
        }
      }
    }
    return file != null && file.delete();
  }

  public static long getFileSize(File file) throws Exception {
    long size = 0;
    try {
      // A null file, or a path that listFiles can't list, throws here and is caught, so the size
      // gathered so far is returned, which is 0 for a null file.
      File[] fileList = file.listFiles();
      for (int i = 0; i < fileList.length; i++) {
        if (fileList[i].isDirectory()) {
          size = size + getFileSize(fileList[i]);
        } else {
          size = size + fileList[i].length();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return size;
  }

  /**
   * Example: 1536 bytes gives KB = 1.5, then MB < 1, so the result is "1.50KB"; totals under 1024
   * bytes, including 0, give "".
   */
  public static String formatSize(double sizeBytes) {
    double KB = sizeBytes / 1024D;
    //小于1KB则返回空字符串
    if (KB < 1) {
      return "";
    }

    double MB = KB / 1024D;
    //大于1KB并小于1MB则转化成KB
    if (MB < 1) {
      return new BigDecimal(String.valueOf(KB)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
    }

    double GB = MB / 1024D;
    //大于1MB并小于1GB则转化成MB
    if (GB < 1) {
      return new BigDecimal(String.valueOf(MB)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
    }

    double TB = GB / 1024D;
    //大于1GB并小于1TB则转化成GB
    if (TB < 1) {
      return new BigDecimal(String.valueOf(GB)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
    //大于1TB则转化成TB
    return new BigDecimal(TB).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
  }

  public static String getTotalCacheSize(Context context) {
    long cacheSize;
    try {
      cacheSize = getFileSize(context.getCacheDir());
      if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
        cacheSize += getFileSize(context.getExternalCacheDir());
        cacheSize += getFileSize(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        cacheSize += getFileSize(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS));
        cacheSize += getFileSize(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
      }
      return formatSize(cacheSize);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

}
