// Stand-in for TakePhoto's TakePhotoOptions (com.jph.takephoto is served by no registry here),
// written from the app's callers (LFBaseTakePhotoActivity.getTakePhoto). The stand-in has no
// gallery of its own, so withOwnGallery is only kept.
package com.jph.takephoto.model;

public class TakePhotoOptions {
    private boolean withOwnGallery;

    private TakePhotoOptions() {
    }

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            options.withOwnGallery = withOwnGallery;
            return this;
        }

        public TakePhotoOptions build() {
            return options;
        }
    }
}
