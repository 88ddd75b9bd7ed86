/*
 * Binds the scanner view from the inflated layout into ScanActivity and clears that field again on
 * unbind.
 */
package com.px.hfhrsercomp.feature;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.welvarex.card.R;

public class ScanActivity_ViewBinding implements Unbinder {
    public ScanActivity target;

    public ScanActivity_ViewBinding(ScanActivity target, View source) {
        this.target = target;

        // Fails fast if the layout lacks this view or the view has another type.
        target.zxingView = Utils.findRequiredViewAsType(source, R.id.zxingView, "field 'zxingView'", ZXingView.class);
    }

    @Override
    public void unbind() {
        ScanActivity target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zxingView = null;
    }
}
