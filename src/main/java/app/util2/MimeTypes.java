/*
 * Maps a file extension to a MIME type through a fixed table of uppercase keys, filled when the
 * class loads.
 */
package app.util2;

import android.text.TextUtils;

import java.util.HashMap;

public class MimeTypes {

  public static final HashMap<String, String> MIME_MAP = new HashMap<>();

  static {
    MIME_MAP.put("JPG", "image/jpeg");
    MIME_MAP.put("JPE", "image/jpeg");
    MIME_MAP.put("JPEG", "image/jpeg");
    MIME_MAP.put("PNG", "image/png");
    MIME_MAP.put("GIF", "image/gif");
    MIME_MAP.put("WBMP", "image/vnd.wap.wbmp");
    MIME_MAP.put("WEBP", "image/webp");
    MIME_MAP.put("DOC", "application/msword");
    MIME_MAP.put("DOCX", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
    MIME_MAP.put("XLS", "application/x-xls");
    MIME_MAP.put("XLSX", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
    MIME_MAP.put("PDF", "application/pdf");
    MIME_MAP.put("PPT", "application/x-ppt");
    MIME_MAP.put("MP3", "audio/mp3");
    MIME_MAP.put("MP4", "video/mp4");
    MIME_MAP.put("3GP", "video/3gpp");
    MIME_MAP.put("WMV", "video/x-ms-wmv");
  }

  public static String getMimeType(String url) {
    if (TextUtils.isEmpty(url)) {
      return null;
    }
    String mimeType = null;
    // The text after the last dot is uppercased, so "photo.jpg" finds "JPG" and gives
    // "image/jpeg". Nothing after it is cut off, so "a.pdf?x=1" looks up "PDF?X=1" and gives null,
    // as do a name with no dot and an unlisted extension.
    int dot = url.lastIndexOf(".");
    if (dot >= 0) {
      mimeType = MIME_MAP.get(url.substring(dot + 1).toUpperCase());
    }
    return mimeType;
  }

}
