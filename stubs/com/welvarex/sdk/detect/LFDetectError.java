// Stand-in for the liveness SDK's per-frame error kind (the SDK is not served).
package com.welvarex.sdk.detect;

public enum LFDetectError {
    OK, FACE_LOST, MULTI_FACE, TIMEOUT
}
