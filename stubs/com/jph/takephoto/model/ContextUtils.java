// Stand-in for TakePhoto's context wrapper, under the name the app's callers use
// (LFBaseTakePhotoActivity; com.jph.takephoto is served by no registry here): the activity that
// permission checks run against.
package com.jph.takephoto.model;

import android.app.Activity;

public class ContextUtils {
    private final Activity activity;

    private ContextUtils(Activity activity) {
        this.activity = activity;
    }

    public static ContextUtils getContext(Activity activity) {
        return new ContextUtils(activity);
    }

    public Activity getActivity() {
        return activity;
    }
}
