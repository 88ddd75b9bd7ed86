// Stand-in for the ID card SDK's list dialog (the SDK is not served): a plain AlertDialog list.
package com.welvarex.idcard.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import java.util.List;

public class LFDialogUtils {
    public interface IDataListSelectListener {
        void onCertain(Dialog dialog, int selectorPosition);
    }

    public static void showDataListSelectDialog(Context context, List<String> items, IDataListSelectListener listener) {
        new AlertDialog.Builder(context).setItems(items.toArray(new String[0]),
                (d, which) -> listener.onCertain((Dialog) d, which)).show();
    }
}
