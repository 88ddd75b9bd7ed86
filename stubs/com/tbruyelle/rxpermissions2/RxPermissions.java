// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2 is served by no registry here),
// written from the app's callers (ScanActivity, CertifiedActivity). request() emits, on each
// subscription, whether every named permission is granted now, checked with
// ContextCompat.checkSelfPermission; the stand-in shows no system permission prompt.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class RxPermissions {
    private final Context context;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.context = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(() -> {
            // With no permission named, this stub emits true; RxPermissions instead throws
            // IllegalArgumentException when asked for none.
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        });
    }
}
