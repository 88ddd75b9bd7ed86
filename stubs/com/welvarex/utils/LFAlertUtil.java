// Stand-in for the card SDK's alert helper (the SDK is not served): plain AlertDialogs.
package com.welvarex.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class LFAlertUtil {
    public static void showOneButtonAlert(Context context, String msg, String button, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context).setMessage(msg).setPositiveButton(button, listener).show();
    }

    public static void showTwoButtonAlert(Context context, String msg, String negative, String positive,
                                          DialogInterface.OnClickListener negativeListener,
                                          DialogInterface.OnClickListener positiveListener) {
        new AlertDialog.Builder(context).setMessage(msg).setNegativeButton(negative, negativeListener)
                .setPositiveButton(positive, positiveListener).show();
    }
}
