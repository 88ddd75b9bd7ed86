/*
 * Payload of a captcha fetch reply, together with the captcha type names sent in requests. In the
 * block-puzzle flow the dialog decodes the two Base64 images into its drag view. It keeps the
 * token and secretKey for the later check. The same BLOCK_PUZZLE name is used both to fetch the
 * captcha and to label the check request. The dialog does not read wordList, point, result or
 * opAdmin.
 */
package com.px.verificationcode.model;

import java.util.ArrayList;

public class CaptchaInfoBean {
    /**
     * Sent as the type argument of getCaptcha and as the captchaType value in the check
     * parameters.
     */
    public static final String BLOCK_PUZZLE = "blockPuzzle";
    public static final String CLICK_WORD = "clickWord";

    /**
     * Background image as a Base64 string; the dialog decodes it with BitmapUtil and passes it to
     * the drag view together with the jigsaw piece.
     */
    private String originalImageBase64;
    private String jigsawImageBase64;
    private ArrayList<String> wordList;
    //成功失败
    private boolean result;
    private boolean opAdmin;
    private Point point;
    /**
     * The dialog passes this key to AesUtil.encrypt to encrypt the dragged position, together with
     * the token from the same reply.
     */
    private String secretKey;
    /**
     * Identifies this captcha; it is sent back with the check and is handed to the callback when
     * the check passes.
     */
    private String token;

    public String getJigsawImageBase64() {
        return jigsawImageBase64;
    }

    public String getOriginalImageBase64() {
        return originalImageBase64;
    }

    public Point getPoint() {
        return point;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getToken() {
        return token;
    }

    public ArrayList<String> getWordList() {
        return wordList;
    }

    public boolean isOpAdmin() {
        return opAdmin;
    }

    public boolean isResult() {
        return result;
    }

    public void setJigsawImageBase64(String jigsawImageBase64) {
        this.jigsawImageBase64 = jigsawImageBase64;
    }

    public void setOpAdmin(boolean opAdmin) {
        this.opAdmin = opAdmin;
    }

    public void setOriginalImageBase64(String originalImageBase64) {
        this.originalImageBase64 = originalImageBase64;
    }

    public void setPoint(Point points) {
        this.point = points;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setWordList(ArrayList<String> wordList) {
        this.wordList = wordList;
    }
}
