// Stand-in for TakePhoto's CropOptions (com.jph.takephoto is served by no registry here), written
// from the app's callers (LFBaseTakePhotoActivity.getCropOptions): crop settings. The stand-in
// has no crop step, so they are only kept.
package com.jph.takephoto.model;

public class CropOptions {
    private int aspectX;
    private int aspectY;
    private int outputX;
    private int outputY;
    private boolean withOwnCrop;

    private CropOptions() {
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        public Builder setOutputX(int outputX) {
            options.outputX = outputX;
            return this;
        }

        public Builder setOutputY(int outputY) {
            options.outputY = outputY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions build() {
            return options;
        }
    }
}
