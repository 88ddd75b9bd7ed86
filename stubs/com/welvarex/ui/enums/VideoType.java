// Stand-in for the liveness SDK's video quality setting (the SDK is not served).
package com.welvarex.ui.enums;

public enum VideoType {
    LOW, HIGH
}
