/*
 * String codes that say which OCR authorization parameter failed validation: token or bundle id.
 */
package com.welvarex.presenter;

public interface LFOCRAuthCode {

    /**
     * 校验失败参数
     */

    String     FAIL_OCR_AUTH_BUNDLE_ID_PARAM = "2";

    String     FAIL_OCR_AUTH_TOKEN_PARAM = "1";


}
