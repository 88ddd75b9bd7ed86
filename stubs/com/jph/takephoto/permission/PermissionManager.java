// Stand-in for TakePhoto's PermissionManager (com.jph.takephoto is served by no registry here),
// under the member names the app's callers use (LFBaseTakePhotoActivity). Picking an image needs
// storage read permission before Android 13; other TakePhoto calls need none. A missing
// permission is requested from the user and the call waits (WAIT); the answer arrives through
// parsePermissionResult and handlePermissionsResult, which runs the held call again or reports
// the refusal with takeFail.
package com.jph.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.ContextUtils;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TakeResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionManager {
    private static final int REQUEST_PERMISSIONS = 2000;

    public enum TPPermissionType {
        GRANTED, DENIED, WAIT, NOT_NEED
    }

    private PermissionManager() {
    }

    public static TPPermissionType checkPermissions(ContextUtils contextUtils, Method method) {
        String[] needed = permissionsFor(method);
        if (needed.length == 0) {
            return TPPermissionType.NOT_NEED;
        }
        Activity activity = contextUtils.getActivity();
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return TPPermissionType.GRANTED;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        return TPPermissionType.WAIT;
    }

    /** GRANTED or DENIED for TakePhoto's own request; NOT_NEED for any other request code. */
    public static TPPermissionType parsePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSIONS) {
            return TPPermissionType.NOT_NEED;
        }
        if (grantResults == null || grantResults.length == 0) {
            return TPPermissionType.DENIED;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return TPPermissionType.DENIED;
            }
        }
        return TPPermissionType.GRANTED;
    }

    public static void handlePermissionsResult(Activity activity, TPPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        if (type == TPPermissionType.GRANTED) {
            if (invokeParam != null) {
                try {
                    invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
                } catch (IllegalAccessException | InvocationTargetException e) {
                    listener.takeFail(TakeResult.of(null), String.valueOf(e.getCause() != null ? e.getCause() : e));
                }
            }
        } else if (type == TPPermissionType.DENIED) {
            listener.takeFail(TakeResult.of(null), "没有读取图片的权限");
        }
    }

    private static String[] permissionsFor(Method method) {
        if (method.getName().startsWith("onPick") && Build.VERSION.SDK_INT < 33) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return new String[0];
    }
}
