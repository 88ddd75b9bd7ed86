// Stand-in for the liveness SDK's motion list entries (the SDK is not served: camera and native code).
package com.welvarex.ui.enums;

public enum LFLivenessMotion {
    BLINK, MOUTH, NOD_HEAD, SHAKE_HEAD
}
