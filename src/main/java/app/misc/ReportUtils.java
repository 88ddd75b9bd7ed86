/*
 * Collects two kinds of reports and sends them to the common API: a launch log describing the app
 * version, the device and the stored user, and crash reports. Crashes are saved to preferences by
 * the handler that reportPendingCrash installs and are sent on the next start. Both uploads
 * discard the server reply and any error.
 */
package app.misc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.px.hfhrsercomp.bean.request.LaunchLogReqBean;
import com.px.hfhrsercomp.bean.request.ReportCrashBean;
import com.px.hfhrsercomp.bean.response.UserBean;
import com.obvizo.common.http.ApiRetrofit;
import com.obvizo.common.http.ReturnVo;

import app.net.api.CommonApi;
import app.util2.CrashHandler;
import app.util2.DeviceIdUtils;
import app.util2.LogUtils;
import app.util2.ScreenUtils;
import app.util2.SpUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

public class ReportUtils {

    /**
     * getCurrentUser, reportError and getLaunchLog only delegate to the methods below them.
     */
    public static UserBean getCurrentUser(Context context) {
       return readUserInfo(context);
    }

    public static void reportError(String crashReport, UserBean currentUser) {
        reportCrash(crashReport, currentUser);
    }

    public static LaunchLogReqBean getLaunchLog(Context context) {
        return buildLaunchLog(context);
    }


    /**
     * Reads the user saved as JSON under user_info; buildLaunchLog and reportCrash both null-check
     * the user before using it.
     */
    public static UserBean readUserInfo(Context context) {
        String userInfo = SpUtils.getString(context, "user_info");
        return JSON.parseObject(userInfo, UserBean.class);
    }

    /**
     * Sends the crash that an earlier run saved, then installs the handler. A crash is only saved
     * (committed at once, as the process is dying) and goes out on the next start, with the user
     * stored then.
     */
    public static void reportPendingCrash(final Context context) {
        String pending = SpUtils.getString(context, "crash_log");
        if (!TextUtils.isEmpty(pending)) {
            // The saved crash is removed before it is sent, so if that upload fails it is not
            // retried.
            SpUtils.remove(context, "crash_log");
            ReportUtils.reportError(pending, getCurrentUser(context));
        }
        CrashHandler.getInstance().init(context, new CrashHandler.ErrorCallback() {
            @Override
            public void report(String crashReport) {
                context.getSharedPreferences("share_data", Context.MODE_PRIVATE).edit()
                        .putString("crash_log", crashReport).commit();
            }
        });
    }

    /**
     * Fills version, MAC, phone model and device ID, plus user name and phone when a user is
     * stored; the remark carries the dump of Build fields.
     */
    public static LaunchLogReqBean buildLaunchLog(Context context) {
        LaunchLogReqBean req = new LaunchLogReqBean();
        req.setVersion(ScreenUtils.getVersionName(context));

        req.setMac(ScreenUtils.getMacAddress());
        req.setPhoneModel(ScreenUtils.getPhoneModel());
        req.setMobileIdentifier(DeviceIdUtils.getDeviceId(context));
        UserBean userInfo = readUserInfo(context);
        if (userInfo != null) {
            req.setUserName(userInfo.getUserName());
            req.setMobilePhone(userInfo.getMobilePhone());
        }
        JSONObject jsonObject = new JSONObject();
        // Every declared field of Build that has a value is written to the remark as a
        // name-to-string JSON map.
        Field[] declaredFields = Build.class.getDeclaredFields();
        for (Field declaredField : declaredFields) {
            try {
                declaredField.setAccessible(true);
                // get(null) reads a static value; a null value or a non-static field throws, and
                // the catch skips that field.
                jsonObject.put(declaredField.getName(), declaredField.get(null).toString());

            } catch (Exception e) {
                // ignored
            }
        }
        req.setRemark(jsonObject.toJSONString());

        return req;
    }

    @SuppressLint("CheckResult")
    public static void uploadLaunchLog(final Context context) {
        // Waits five seconds, then builds the log on the timer's thread and sends it. The result
        // and any error are ignored, and the subscription is not kept, so it cannot be cancelled.
        Observable.timer(5L, TimeUnit.SECONDS)
                .map(new Function<Long, LaunchLogReqBean>() {
                    @Override
                    public LaunchLogReqBean apply(Long tick) throws Exception {
                        LogUtils.logDebug("=====================启动日志上报=====================");
                        return ReportUtils.getLaunchLog(context);
                    }
                })
                .flatMap(new Function<LaunchLogReqBean, ObservableSource<ReturnVo<String>>>() {
                    @Override
                    public ObservableSource<ReturnVo<String>> apply(LaunchLogReqBean launchLogReqBean) throws Exception {
                        return ApiRetrofit.getInstance().createService(CommonApi.class).saveLaunchLog(launchLogReqBean);
                    }
                })
                .subscribe(new Consumer<ReturnVo<String>>() {
                    @Override
                    public void accept(ReturnVo<String> vo) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @SuppressLint("CheckResult")
    public static void reportCrash(String crashReport, UserBean user) {
        // Account and mobile are filled only when a user is given; the MAC address is sent in
        // every case.
        ReportCrashBean req = new ReportCrashBean();
        req.setErrorMsg(crashReport);
        req.setMac(ScreenUtils.getMacAddress());
        if (user != null) {
            req.setAccount(user.getAccount());
            req.setMobile(user.getMobilePhone());
        }
        // The request runs on the io scheduler; success and failure are both ignored, so a lost
        // report leaves no trace.
        ApiRetrofit.getInstance().createService(CommonApi.class).saveCrashReport(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ReturnVo<String>>() {
                    @Override
                    public void accept(ReturnVo<String> vo) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
