// Stand-in for TakePhoto's TakeResult (com.jph.takephoto is served by no registry here), written
// from the app's callers (TakeResultListener): the outcome of a pick; the image is null on a
// failure.
package com.jph.takephoto.model;

public class TakeResult {
    private final TImage image;

    private TakeResult(TImage image) {
        this.image = image;
    }

    public static TakeResult of(TImage image) {
        return new TakeResult(image);
    }

    public TImage getImage() {
        return image;
    }
}
