// Stand-in for BGAQRCode's ZXingView (cn.bingoogolapple.qrcode is served by no registry here),
// written from the app's callers (ScanActivity, its layout). The camera is a device, so this is a
// plain stand-in; all behaviour is in QRCodeView.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * Unlike the real view, nothing is decoded; results come only through deliverResult.
 */
public class ZXingView extends QRCodeView {

    public ZXingView(Context context) {
        this(context, null);
    }

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
