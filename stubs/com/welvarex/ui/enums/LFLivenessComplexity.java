// Stand-in for the liveness SDK's complexity setting (the SDK is not served).
package com.welvarex.ui.enums;

public enum LFLivenessComplexity {
    EASY, NORMAL, HARD
}
