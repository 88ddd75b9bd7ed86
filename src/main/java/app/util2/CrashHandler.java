/*
 * Installs a process-wide handler for uncaught exceptions that builds a text crash report and
 * passes it to a callback before handing the crash on. init stores the context and callback, keeps
 * the previous default handler and registers the singleton. On a crash, uncaughtException calls
 * handleException, which calls saveCrashLog, which calls buildErrorReport, which refreshes infos
 * through collectDeviceInfo. init must run first, since building a report reads the stored
 * context.
 */
package app.util2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.Thread.UncaughtExceptionHandler;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Map;

import app.R;

public class CrashHandler implements UncaughtExceptionHandler {

  public interface ErrorCallback {

    void report(String error);

  }

  public Context context;

  public ErrorCallback callback;

  /**
   * Device and version entries printed at the top of each report; values from earlier collections
   * stay in the map.
   */
  public Map<String, String> infos = new LinkedHashMap<>();

  public UncaughtExceptionHandler defaultHandler;

  public static final CrashHandler INSTANCE = new CrashHandler();

  public static CrashHandler getInstance() {
    return INSTANCE;
  }

  /**
   * Adds the version and every declared field of Build that has a value, read by reflection. Keys
   * are overwritten on each call, not duplicated, and LinkedHashMap keeps them in insertion order
   * for the report.
   */
  public final void collectDeviceInfo(Context context) {
    try {
      PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(),
        PackageManager.GET_ACTIVITIES);
      if (pi != null) {
        String versionName = pi.versionName == null ? "null" : pi.versionName;
        String versionCode = pi.versionCode + "";
        infos.put("VERSION_NAME",context.getString(R.string.app_name) + " V" + versionName);
        infos.put("VERSION_CODE", versionCode);
      }
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    Field[] fields = Build.class.getDeclaredFields();
    for (Field field : fields) {
      try {
        field.setAccessible(true);
        infos.put(field.getName(), field.get(null).toString());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Returns false in every case, so uncaughtException never treats a crash as fully handled here;
   * a null throwable skips the report.
   */
  public final boolean handleException(Throwable ex) {
    if (ex == null) {
      return false;
    }
    saveCrashLog(ex);
    return false;
  }

  public void init(Context ctx, ErrorCallback errorCallback) {
    LogUtils.logDebug("===============Init===================");
    this.context = ctx;
    this.callback = errorCallback;
    // The previous default handler is kept before replacing it, so crashes can still reach it.
    // A second init keeps it too, rather than chaining the handler to itself.
    if (Thread.getDefaultUncaughtExceptionHandler() != this) {
      defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }
    Thread.setDefaultUncaughtExceptionHandler(this);
  }

  /**
   * ex must be non-null, because the loop below uses it before any check; handleException filters
   * out null.
   */
  public final String buildErrorReport(Throwable ex) {
    collectDeviceInfo(context);
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String time = simpleDateFormat.format(System.currentTimeMillis());
    StringBuilder sb = new StringBuilder();
    sb.append("*************************************");
    sb.append(time);
    sb.append("*************************************");
    sb.append("\r\n");
    for (Map.Entry<String, String> entry : infos.entrySet()) {
      String key = entry.getKey();
      String value = entry.getValue();
      sb.append(key);
      sb.append("=");
      sb.append(value);
      sb.append("\n");
    }
    StringWriter writer = new StringWriter();
    PrintWriter pw = new PrintWriter(writer);
    // Prints the throwable and then each cause in turn; printStackTrace already adds a "Caused by"
    // section, so a cause can show up more than once.
    do {
      ex.printStackTrace(pw);
      ex = ex.getCause();
    } while (ex != null);
    pw.close();
    sb.append(writer.toString());
    return sb.toString();
  }

  public final void saveCrashLog(Throwable ex) {
    // Without a callback, no report is built or sent.
    if (callback != null) {
      callback.report(buildErrorReport(ex));
    }
  }

  /**
   * 全局捕获
   */
  @Override
  public void uncaughtException(Thread thread, Throwable ex) {
    // Because handled is always false, the process is killed here only when no earlier default
    // handler was kept; otherwise the crash goes to that handler.
    boolean handled = handleException(ex);
    if (!handled && defaultHandler != null) {
      //如果用户没有处理则让系统默认的异常处理器来处理
      defaultHandler.uncaughtException(thread, ex);
    } else {
      //如果自己处理了异常，则不会弹出错误对话框，则需要手动退出app
      try {
        Thread.sleep(2000);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      Process.killProcess(Process.myPid());
      System.exit(1);
    }
  }
}
