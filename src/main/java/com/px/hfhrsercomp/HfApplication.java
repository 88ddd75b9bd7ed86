package com.px.hfhrsercomp;

import android.app.Application;
import android.content.Context;

import app.util2.ToastUtils;

/**
 * The application: keeps its context for code outside the screens and starts the app-wide helpers.
 */
public class HfApplication extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ToastUtils.init(context);
    }
}
