/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters, or "" for null or empty
 * input.
 */
package app.util2;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

  public static String md5(String str) {
    if (TextUtils.isEmpty(str)) {
      return "";
    }
    String reStr = "";
    MessageDigest md5;
    try {
      md5 = MessageDigest.getInstance("MD5");
      // getBytes uses the platform default charset, so non-ASCII input is hashed as that
      // encoding's bytes.
      byte[] bytes = md5.digest(str.getBytes());
      StringBuilder stringBuilder = new StringBuilder();
      for (byte b : bytes) {
        int bt = b & 0xff;
        String value = Integer.toHexString(bt);
        // Pads single digits so each byte takes two characters: byte 0x0A gives "a", which is
        // written as "0a".
        if (value.length() == 1) {
          stringBuilder.append("0").append(value);
        } else {
          stringBuilder.append(value);
        }
      }
      reStr = stringBuilder.toString();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    return reStr;
  }

}
