/*
 * File helpers for copying, naming and gallery export. saveImage ties them together: it copies a
 * source file into the app's external Pictures dir under a name taken from the current time in
 * milliseconds. Only when the copy succeeds does it add that copy to the system gallery and ask
 * the media scanner to scan it. getFileName and getFileExtension cut names and extensions out of
 * paths or links.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

  /**
   * 复制文件
   */
  public static boolean copyFile(String src, String path, String name) {
    if (TextUtils.isEmpty(src)) {
      LogUtils.logDebug("copyFile src should not be null!");
      return false;
    }

    File file = new File(src);
    if (!file.exists()) {
      LogUtils.logDebug("copyFile: src file does not exist! -" + file.getAbsolutePath());
      return false;
    }

    // A failed mkdirs is only logged; opening the target stream then fails, and the method returns
    // false.
    File fullFile = new File(path);
    if (!fullFile.exists()) {
      LogUtils.logDebug("copyFile: dir does not exist!");
      boolean wasSuccessful = fullFile.mkdirs();
      if (!wasSuccessful) {
        LogUtils.logDebug("Created folders unSuccessfully!");
      }
    }

    // An existing file with this name is overwritten, since FileOutputStream truncates it.
    File targetFile = new File(path, name);
    // Try-with-resources closes both streams on every path, including when a read or write throws.
    try (FileInputStream inputStream = new FileInputStream(file);
         FileOutputStream outputStream = new FileOutputStream(targetFile)) {
      byte[] buffer = new byte[1024];
      int length = -1;

      while ((length = inputStream.read(buffer)) != -1) {
        outputStream.write(buffer, 0, length); // 输出到目标文件
      }
      outputStream.flush();
      return true;
    } catch (IOException e) {
      e.printStackTrace();
      LogUtils.logErrorWithTag("copyFile: Exception!", e.getMessage());
      return false;
    }
  }

  /**
   * Takes the text after the last '/' before the first '?' up to that '?'. Example:
   * "a/b/c.jpg?x=1/2" gives "c.jpg", and with no '/' the text starts at index 0.
   */
  public static String getFileName(String url) {
    if (TextUtils.isEmpty(url)) {
      return "";
    }
    int endIndex = url.contains("?") ? url.indexOf("?") : url.length();
    int startIndex = url.lastIndexOf("/", endIndex);
    return url.substring(startIndex + 1, endIndex);
  }

  public static String getFileExtension(String fileName){
    if (TextUtils.isEmpty(fileName)) {
      return "";
    }
    // Takes the text after the last '.' before a link's query, so "a.tar.gz" gives "gz" and
    // "a.pdf?x=1" gives "pdf". With no dot, lastIndexOf gives -1 and the whole name before the
    // query is returned.
    int endIndex = fileName.contains("?") ? fileName.indexOf("?") : fileName.length();
    return fileName.substring(fileName.lastIndexOf(".", endIndex)+1, endIndex);
  }

  /**
   * Insertion needs an existing file and a non-empty display name, but the scan broadcast below is
   * sent either way.
   */
  public static void insertImageToGallery(Context context, File file, String displayName) {
    try {
      if (file != null && file.exists() && !TextUtils.isEmpty(displayName)) {
        MediaStore.Images.Media.insertImage(context.getContentResolver() , file.getAbsolutePath(), displayName, null);
      }
    } catch (FileNotFoundException e){
      e.printStackTrace();
    }
    //通知媒体扫描器扫描该文件
    Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
    scannerIntent.setData(Uri.fromFile(file));
    context.sendBroadcast(scannerIntent);
  }

  public static void saveImage(Context context, String src) {
    String photoDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
    // The name is the current time in milliseconds plus ".jpg", so two saves in the same
    // millisecond get the same name and the second overwrites the first.
    String photoName = System.currentTimeMillis() + ".jpg";
    boolean copySuccessful = copyFile(src, photoDir, photoName);
    if (copySuccessful) {
      insertImageToGallery(context, new File(photoDir, photoName), photoName);
    }
  }

}
