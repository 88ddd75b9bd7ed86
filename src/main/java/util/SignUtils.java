/*
 * Returns Md5Utils.md5 of the text; the caller builds that text.
 */
package util;

import app.util2.Md5Utils;

/**
 * 请求签名：appId + appSecret + timestamp 的 MD5
 */
public class SignUtils {
    public static String sign(String text) {
        return Md5Utils.md5(text);
    }
}
