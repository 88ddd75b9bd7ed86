/*
 * Collects everything recorded for one camera frame during liveness detection: image bytes, the
 * motion being checked with its eye, mouth, shake and nod coefficients and thresholds, error
 * details, blur and peace quality scores, and timing. Callers fill it through setters and read it
 * back through getters, and no array is copied on the way in or out. Two StringBuilders build text
 * across calls: addLog prefixes each line with the frame id, so setId should run before logging,
 * and recordTime adds elapsed-time lines that getTimeStatistics returns. Bitmaps are decoded from
 * the stored bytes on each request rather than kept.
 */
package com.welvarex.sdk.bean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.welvarex.sdk.detect.LFDetectError;
import com.welvarex.ui.enums.LFLivenessMotion;

import java.io.Serializable;
import java.util.Locale;

/**
 * 以帧为单位单次活体检测结果，单次检测结果包含如下内容：
 * <ul>
 * <li>面部图片：byte[]数据</li>
 * <li>原始数据：byte[]数据</li>
 * <li>检测动作：当前试图检测的人脸动作类型，详情参考{@link LFLivenessMotion}</li>
 * <li>当前帧id</li>
 * <li>错误信息：返回错误信息，错误信息详见{@link LFDetectError}</li>
 * <li>当前时间：该帧记录时间，毫秒数</li>
 * <li>检测日志：单帧检测日志，各个日志用\n分割开</li>
 * </ul>
 */
public class LivenessFrame implements Serializable{
    //当前帧进度
    private int  faceProgress;
    //左眼睁开的系数
    private float leftEyeValue;
    //右眼睁开的系数
    private float rightEyeValue;
    //闭眼系数
    private float closeEyeValue;
    //张嘴系数
    private float mouthValue;
    //摇头系数
    private float shakeValue;
    //点头系数
    private float nodValue;
    //闭眼阈值
    private float  closeEyeThreshold;
    //张嘴阈值
    private float  mouthThreshold;
    //摇头阈值
    private float   shakeThreshold;
    //点头阈值
    private float   nodThreshold;
    //是否动作成功
    private boolean isActionSuccess;
    //当前检测动作
    private LFLivenessMotion motion;
    //识别到的人脸结果
    private float[] faceResult;
    //存储图片
    private FrameImage originImage;
    /**
     * Full frame bytes; getBitmap decodes them and needs this to be non-null.
     */
    private byte[] image;
    /**
     * Face crop bytes; may stay null, in which case getFaceBitmap returns null.
     */
    private byte[] faceImage;
    /**
     * Stored and returned as is; this class never decodes it.
     */
    private byte[] protoImage;
    /**
     * Error for this frame, kept apart from errorMsg; nothing here keeps the two in step.
     */
    private LFDetectError livessError;
    //属第几帧
    private int  id;
    //是否被选中，活体图片选择参数
    private boolean isSelected;
    //帧上错误信息
    private String errorMsg;
    //当前时间
    private long currentTimeMillis;
    /**
     * Created with the object and only appended to by addLog, so the log grows for the whole life
     * of the frame.
     */
    private StringBuilder detectLog = new StringBuilder();
    // 耗时统计
    private long faceModelSpendTime;
    /**
     * Like faceModelSpendTime, only stored here; recordTime updates neither field.
     */
    private long poseModelSpendTime;
    /**
     * Accumulates recordTime entries, one line per call, read back by getTimeStatistics.
     */
    private StringBuilder timeHits = new StringBuilder();

    //质量检测 运动模糊得分
    public double blurScore;
    //质量检测 比耶得分
    public float peaceScore;


    public float getMouthThreshold() {
        return mouthThreshold;
    }

    public void setMouthThreshold(float mouthThreshold) {
        this.mouthThreshold = mouthThreshold;
    }

    public float getShakeThreshold() {
        return shakeThreshold;
    }

    public void setShakeThreshold(float shakeThreshold) {
        this.shakeThreshold = shakeThreshold;
    }

    /**
     * Returned and stored by reference, so changes the caller makes to the array show up in this
     * frame.
     */
    public float[] getFaceResult() {
        return faceResult;
    }

    public void setFaceResult(float[] faceResult) {
        this.faceResult = faceResult;
    }
    /**
     * Each threshold is set independently of its measured coefficient; this class stores both but
     * compares neither.
     */
    public float getCloseEyeThreshold() {
        return closeEyeThreshold;
    }

    public void setCloseEyeThreshold(float closeEyeThreshold) {
        this.closeEyeThreshold = closeEyeThreshold;
    }



    public void setMotion(LFLivenessMotion motion) {
        this.motion = motion;
    }

    public LFLivenessMotion getMotion() {
        return motion;
    }

    public int getFaceProgress() {
        return faceProgress;
    }

    public void setFaceProgress(int faceProgress) {
        this.faceProgress = faceProgress;
    }

    public float getLeftEyeValue() {
        return leftEyeValue;
    }

    public void setLeftEyeValue(float leftEyeValue) {
        this.leftEyeValue = leftEyeValue;
    }

    public float getRightEyeValue() {
        return rightEyeValue;
    }

    public void setRightEyeValue(float rightEyeValue) {
        this.rightEyeValue = rightEyeValue;
    }

    public float getCloseEyeValue() {
        return closeEyeValue;
    }

    public void setCloseEyeValue(float closeEyeValue) {
        this.closeEyeValue = closeEyeValue;
    }

    public float getMouthValue() {
        return mouthValue;
    }

    public void setMouthValue(float mouthValue) {
        this.mouthValue = mouthValue;
    }

    public float getShakeValue() {
        return shakeValue;
    }

    public void setShakeValue(float shakeValue) {
        this.shakeValue = shakeValue;
    }

    public float getNodValue() {
        return nodValue;
    }

    public void setNodValue(float nodValue) {
        this.nodValue = nodValue;
    }

    public float getNodThreshold() {
        return nodThreshold;
    }

    public void setNodThreshold(float nodThreshold) {
        this.nodThreshold = nodThreshold;
    }



    public LFDetectError getLivessError() {
        return livessError;
    }

    public void setLivessError(LFDetectError livessError) {
        this.livessError = livessError;
    }


    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }


    public byte[] getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(byte[] faceImage) {
        this.faceImage = faceImage;
    }


    /**
     * Decodes the stored full frame on every call, so each call allocates a new Bitmap; image must
     * be set first, and bytes that BitmapFactory cannot decode give null.
     */
    public Bitmap getBitmap() {
        return BitmapFactory.decodeByteArray(image, 0, image.length);
    }

    /**
     * Same decoding for the face crop, but an unset crop returns null instead of being decoded.
     */
    public Bitmap getFaceBitmap() {
        if(faceImage == null){
            return null;
        }
        return BitmapFactory.decodeByteArray(faceImage, 0, faceImage.length);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public FrameImage getOriginImage() {
        return originImage;
    }

    public void setOriginImage(FrameImage originImage) {
        this.originImage = originImage;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public boolean isActionSuccess() {
        return isActionSuccess;
    }

    public void setActionSuccess(boolean actionSuccess) {
        isActionSuccess = actionSuccess;
    }

    /**
     * Set by the caller; the class does not read the clock itself.
     */
    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    /**
     * Prefixes the entry with the id padded to two digits: for id 7 and log "blink ok" it appends
     * "07:  blink ok" and a newline, while ids of 100 or more print all their digits. Locale.CHINA
     * fixes the digit formatting whatever the device locale is.
     */
    public void addLog(String log) {
        detectLog.append(String.format(Locale.CHINA, "%02d", getId())).append(":  ").append(log).append("\n");
    }

    public byte[] getProtoImage() {
        return protoImage;
    }

    public void setProtoImage(byte[] protoImage) {
        this.protoImage = protoImage;
    }

    /**
     * Returns every addLog entry so far, each ending in a newline, or an empty string if none were
     * added.
     */
    public String getLog() {
        return detectLog.toString();
    }


    public double getBlurScore() {
        return blurScore;
    }

    public void setBlurScore(double blurScore) {
        this.blurScore = blurScore;
    }

    public float getPeaceScore() {
        return peaceScore;
    }

    public void setPeaceScore(float peaceScore) {
        this.peaceScore = peaceScore;
    }

    public long getFaceModelSpendTime() {
        return faceModelSpendTime;
    }

    public void setFaceModelSpendTime(long faceModelSpendTime) {
        this.faceModelSpendTime = faceModelSpendTime;
    }

    public long getPoseModelSpendTime() {
        return poseModelSpendTime;
    }

    public void setPoseModelSpendTime(long poseModelSpendTime) {
        this.poseModelSpendTime = poseModelSpendTime;
    }

    /**
     * Appends the elapsed time t_end minus t as one line: recordTime("face", 1000, 1035) appends
     * "face:35ms" and a newline, and a t_end earlier than t gives a negative number.
     */
    public void recordTime(String tag, long t, long t_end) {
        timeHits.append(tag).append(":").append(t_end - t).append("ms\n");
    }

    /**
     * Returns all recordTime lines in call order.
     */
    public String getTimeStatistics() {
        return timeHits.toString();
    }
}
