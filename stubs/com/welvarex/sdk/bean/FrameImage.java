// Stand-in for the liveness SDK's frame picture (the SDK is not served): the encoded image bytes.
package com.welvarex.sdk.bean;

import java.io.Serializable;

public class FrameImage implements Serializable {
    public byte[] image;
}
