// Stand-in for TakePhoto's InvokeListener (com.jph.takephoto is served by no registry here),
// written from the app's callers (LFBaseTakePhotoActivity implements it): asked before each call
// on the TakePhoto proxy; a WAIT answer holds the call back.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPPermissionType invoke(InvokeParam invokeParam);
}
