// Stand-in for XPopup's OnCancelListener (com.lxj.xpopup is served by no registry here),
// written from the app's callers: a cancel button calls onCancel().
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
