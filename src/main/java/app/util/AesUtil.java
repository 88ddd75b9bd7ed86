/*
 * Encrypts a string with AES in ECB mode, using the key's bytes directly, and returns single-line
 * Base64. Empty input or a missing key returns the value unchanged, and any failure returns an
 * empty string.
 */
package app.util;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密工具类
 */
public class AesUtil {

    public static String encrypt(String value, String key) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }

        //空串不加密
        if (key == null || key.isEmpty()) {
            return value;
        }
        try {
            String result = Base64.encodeToString(encryptBytes(key, value), Base64.DEFAULT);
            // Base64.DEFAULT inserts line breaks, which are removed here so the result is one
            // line.
            if (result.contains("\n")) {
                result = result.replace("\n", "");
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static byte[] encryptBytes(String key, String value) throws Exception {
        //进行加密
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
        Cipher encrypt = Cipher.getInstance("AES/ECB/PKCS7Padding");
        encrypt.init(Cipher.ENCRYPT_MODE, secretKeySpec);
        return encrypt.doFinal(value.getBytes("UTF-8"));
    }
}
