package com.px.hfhrsercomp;

import android.app.Application;
import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welvarex.card.R;

import app.detector.SdkConfig;
import app.init.PushManager;
import app.init.X5Initializer;
import app.misc.ReportUtils;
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
        PushManager.getInstance().init(this);
        X5Initializer.getInstance().init(this);
        SdkConfig.init(this, getString(R.string.vendor_app_id), getString(R.string.vendor_app_secret));
        ReportUtils.reportPendingCrash(context);
        // every list's pull-down and pull-up show the classic header and footer
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((ctx, layout) -> new ClassicsHeader(ctx));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((ctx, layout) -> new ClassicsFooter(ctx));
    }
}
