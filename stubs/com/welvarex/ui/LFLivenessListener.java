// Stand-in for the liveness SDK's listener (the SDK is not served).
package com.welvarex.ui;

import com.welvarex.sdk.detect.LivenessResult;

public interface LFLivenessListener {
    void onDetectFinish(LivenessResult result);
}
