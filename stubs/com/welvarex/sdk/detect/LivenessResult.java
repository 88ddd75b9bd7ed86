// Stand-in for the liveness SDK's result (the SDK is not served): error code (1000 = passed),
// message, the path of the encrypted liveness data and the frames kept.
package com.welvarex.sdk.detect;

import com.welvarex.sdk.bean.LivenessFrame;

import java.util.ArrayList;

public class LivenessResult {
    private final int errorCode;
    private final String errorMsg;
    private final String livenessDataPath;
    private final ArrayList<LivenessFrame> frames = new ArrayList<>();

    public LivenessResult(int errorCode, String errorMsg, String livenessDataPath) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.livenessDataPath = livenessDataPath;
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorMsg() { return errorMsg; }
    public String getLivenessDataPath() { return livenessDataPath; }
    public ArrayList<LivenessFrame> getFrameArrayList() { return frames; }
}
