// Stand-in for XPopup's OnConfirmListener (com.lxj.xpopup is served by no registry here),
// written from the app's callers: the confirm button of a confirm popup calls onConfirm().
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
