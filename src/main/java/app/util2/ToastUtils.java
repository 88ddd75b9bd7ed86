/*
 * Shows short text messages as toasts using the application context saved by init, which must run
 * before any show call. showResToast and showToast share one cached Toast and update its text,
 * while the center variants build a new Toast each time with the toast_center layout.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.R;

public class ToastUtils {

  public static Toast toast;

  public static Context appContext;

  public static void init(Context context){
    appContext = context.getApplicationContext();
  }

  @SuppressLint("ShowToast")
  public static void showResToast(int resId, int duration){
    if (resId == 0){
      return;
    }
    // The cached toast is created only once, so the duration passed on later calls is ignored and
    // the first call's duration is kept; a new message replaces the text in place rather than
    // queueing.
    if (null == toast) {
      toast = Toast.makeText(appContext, resId, duration);
    } else {
      toast.setText(resId);
    }
    toast.show();
  }

  @SuppressLint("ShowToast")
  public static void showToast(String message, int duration){
    if (TextUtils.isEmpty(message)){
      return;
    }
    if (null == toast) {
      toast = Toast.makeText(appContext, message, duration);
    } else {
      toast.setText(message);
    }
    toast.show();
  }

  public static void showCenterResToast(int resId){
    Toast toast = Toast.makeText(appContext, resId, Toast.LENGTH_SHORT);
    toast.setGravity(Gravity.CENTER,0,0);
    // The custom view from toast_center replaces the default one, and its tv_msg view shows the
    // text.
    View toastView = LayoutInflater.from(appContext).inflate(R.layout.toast_center,null);
    TextView tvMsg = toastView.findViewById(R.id.tv_msg);
    tvMsg.setText(resId);
    toast.setView(toastView);
    toast.show();
  }

  public static void showCenterToast(String message){
    if (TextUtils.isEmpty(message)){
      return;
    }
    Toast toast = Toast.makeText(appContext, message, Toast.LENGTH_SHORT);
    toast.setGravity(Gravity.CENTER,0,0);
    View toastView = LayoutInflater.from(appContext).inflate(R.layout.toast_center,null);
    TextView tvMsg = toastView.findViewById(R.id.tv_msg);
    tvMsg.setText(message);
    toast.setView(toastView);
    toast.show();
  }

  public static void showToastRes(int resId){
    showResToast(resId, Toast.LENGTH_SHORT);
  }

  public static void showToastText(String message){
    showToast(message, Toast.LENGTH_SHORT);
  }

}
