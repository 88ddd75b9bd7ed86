// Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple.qrcode is served by no registry here),
// written from the app's callers (ScanActivity). The camera is a device, so this is a plain
// stand-in: a black view that keeps the camera and scanning states and draws the scan frame while
// it is shown. A decoded text is handed in with deliverResult(String), which passes it to the
// delegate while scanning is on.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    private boolean cameraOpen;
    private boolean spotting;
    private boolean rectShown;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setWillNotDraw(false);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Only sets a flag; the real view opens the device camera and preview, and
     * onScanQRCodeOpenCameraError is never called here.
     */
    public void startCamera() {
        cameraOpen = true;
    }

    /** Stops scanning and closes the camera. */
    public void stopCamera() {
        stopSpotAndHiddenRect();
        cameraOpen = false;
    }

    /** Starts scanning (opening the camera if it is closed). */
    public void startSpot() {
        if (!cameraOpen) {
            startCamera();
        }
        spotting = true;
    }

    public void stopSpot() {
        spotting = false;
    }

    public void startSpotAndShowRect() {
        startSpot();
        rectShown = true;
        invalidate();
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
        rectShown = false;
        invalidate();
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /**
     * Hands the view a decoded text, as the camera would. It reaches the delegate only while
     * scanning is on; returns whether it did.
     */
    public boolean deliverResult(String result) {
        if (!spotting || mDelegate == null) {
            return false;
        }
        mDelegate.onScanQRCodeSuccess(result);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rectShown) {
            float side = Math.min(getWidth(), getHeight()) * 0.6f;
            float left = (getWidth() - side) / 2f;
            float top = (getHeight() - side) / 2f;
            canvas.drawRect(left, top, left + side, top + side, framePaint);
        }
    }
}
