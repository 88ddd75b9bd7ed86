// Stand-in for the liveness SDK's settings builder (the SDK is not served): keeps what the app sets.
package com.welvarex.ui;

import android.app.Activity;

import com.welvarex.ui.enums.LFLivenessComplexity;
import com.welvarex.ui.enums.LFLivenessMotion;
import com.welvarex.ui.enums.VideoType;

import java.util.List;

public class LFLivenessBuilder {
    final Activity activity;
    String token, verifyTokenUrl;
    List<LFLivenessMotion> motions;

    public LFLivenessBuilder(Activity activity) { this.activity = activity; }
    public LFLivenessBuilder setToken(String token) { this.token = token; return this; }
    public LFLivenessBuilder setMotionList(List<LFLivenessMotion> motions) { this.motions = motions; return this; }
    public LFLivenessBuilder setComplexity(LFLivenessComplexity complexity) { return this; }
    public LFLivenessBuilder setVideoType(VideoType videoType) { return this; }
    public LFLivenessBuilder setOpenSound(boolean openSound) { return this; }
    public LFLivenessBuilder setVerifyTimeOut(int millis) { return this; }
    public LFLivenessBuilder setDetectViewProgressColor(String color) { return this; }
    public LFLivenessBuilder setDebug(boolean debug) { return this; }
    public LFLivenessBuilder setVerifyTokenUrl(String url) { this.verifyTokenUrl = url; return this; }
}
