/*
 * Prepares the Tencent X5 browser core through QbSdk. init stores the application context, tunes
 * loader settings and registers a download listener. It starts a core download when TbsDownloader
 * reports one is needed, then begins environment init. preInitCallback resets and downloads again
 * when view init reports that X5 was not loaded, so context must be set before that callback runs.
 */
package app.init;

import android.app.Application;
import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsListener;

import app.util2.LogUtils;

import java.util.HashMap;

public class X5Initializer {

    public static volatile X5Initializer instance;

    public static X5Initializer getInstance() {
        if (instance == null) {
            synchronized (X5Initializer.class) {
                if (instance == null) {
                    instance = new X5Initializer();
                }
            }
        }
        return instance;
    }

    public Context context;

    /**
     * These callbacks only log, except for the view-finished case; all logging goes through the
     * error level with the tag X5.
     */
    public final QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
        @Override
        public void onCoreInitFinished() {
            LogUtils.logErrorWithTag("X5", "onCoreInitFinished()");
        }

        @Override
        public void onViewInitFinished(boolean isX5) {
            LogUtils.logErrorWithTag("X5", "onViewInitFinished()" + isX5);
            // X5内核加载失败时，重置并重新下载内核
            if (!isX5) {
                QbSdk.reset(context);
                TbsDownloader.startDownload(context);
            }
        }
    };

    public final TbsListener tbsListener = new TbsListener() {
        @Override
        public void onDownloadFinish(int resultCode) {
            LogUtils.logErrorWithTag("X5", "onDownloadFinish()" + resultCode);
        }

        @Override
        public void onInstallFinish(int resultCode) {
            LogUtils.logErrorWithTag("X5", "onInstallFinish()" + resultCode);
        }

        @Override
        public void onDownloadProgress(int progress) {
            LogUtils.logErrorWithTag("X5", "onDownloadProgress()" + progress);
        }
    };

    public void init(Application application) {
        context = application.getApplicationContext();

        // Allows core downloads over mobile data as well as over Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);

        HashMap<String, Object> map = new HashMap<>(16);
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        QbSdk.setTbsListener(tbsListener);

        // The check asks about the overseas core variant; only a true result triggers the early
        // download.
        boolean needDownload = TbsDownloader.needDownload(context,TbsDownloader.DOWNLOAD_OVERSEA_TBS);
        LogUtils.logErrorWithTag("X5", "是否需要下载：" + needDownload);
        if (needDownload) {
            TbsDownloader.startDownload(context);
        }

        // Environment init comes last, after setTbsListener, so tbsListener is already registered
        // when it starts.
        LogUtils.logErrorWithTag("X5", "===========开始加载X5内核============");

        // X5内核的回调
        QbSdk.initX5Environment(context, preInitCallback);

    }


}
