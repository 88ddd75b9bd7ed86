/*
 * Draws a scan overlay in four layers. A translucent black layer covers a screenWidth by
 * screenHeight area with a hole at the camera aperture. A white rounded border surrounds the hole,
 * an icon is drawn at given margins, and centred prompt lines are stacked above the hole.
 * setCameraApertureRect must be called before the first draw, because onDraw and drawText read the
 * rect without a null check. refreshIcon and setScanText replace the icon or text and trigger a
 * redraw.
 */
package com.welvarex.idcard.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.welvarex.card.R;
import com.welvarex.utils.Util;

public class LFFrontCustomView extends View {

    private float mTextSize = 14.0f;
    private int mTextColor = Color.WHITE;
    private float mTextLineSpace = 6.0f;
    private Rect mCameraApertureRect;
    /**
     * Extent of the dimmed layer in pixels; it is not tied to the view's own size.
     */
    public int screenWidth = 1080;
    public int screenHeight = 1920;
    private Paint mBackgroundPaint;
    private Path mBackgroundPath;
    private Bitmap mIconBitmap;
    private String mScanText;
    private String[] mSplitScanText;
    private Paint mTextPaint;
    private int mIconLeftMargin;
    private int mIconTopMargin;

    public LFFrontCustomView(Context context) {
        super(context);
        mIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.idcard_front);
        initTextPaint();
    }

    /**
     * Each line advances by dip2px(size + spacing), and the last baseline lands one line height
     * plus 50 px above the aperture top. Example at 480 dpi: textHeight = dip2px(20) = 60. Two
     * lines with an aperture top of 600 start at 600 - 120 - 50 = 430, so baselines fall at 430
     * and 490.
     */
    private void drawText(Canvas canvas){
        float textHeight = dip2px(mTextLineSpace + mTextSize);
        if (mSplitScanText != null){
            float startHeight = mCameraApertureRect.top - mSplitScanText.length * textHeight - 50;
            int viewWidth = getWidth();
            for (int i = 0; i < mSplitScanText.length; i++){
                // The CENTER alignment set in initTextPaint centres each line on this midpoint.
                canvas.drawText(mSplitScanText[i], viewWidth / 2, startHeight, mTextPaint);
                startHeight += textHeight;
            }
        }
    }

    private void initTextPaint() {
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(sp2px(mTextSize));

        Util.setupTextPaintStyle(mTextPaint);
    }

    /**
     * Rounds to the nearest pixel. For example, 14 sp at scaledDensity 3.0 gives 42.5, which
     * truncates to 42.
     */
    private int sp2px(float sp) {
        final float fontScale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * fontScale + 0.5f);
    }


    /**
     * densityDpi is a float, so the ratio to 160 keeps its fraction (240 dpi gives 1.5). The
     * product is truncated, not rounded.
     */
    public int dip2px(float dipValue) {
        final float densityDpi = getResources().getDisplayMetrics().densityDpi;
        return (int) (dipValue * (densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }



    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Screen rect clockwise and aperture rect counter-clockwise leave the aperture uncovered.
        Rect apertureRect = mCameraApertureRect;
        Rect screenRect = new Rect(0, 0, screenWidth, screenHeight);
        mBackgroundPath = new Path();
        mBackgroundPath.addRect(new RectF(screenRect), Path.Direction.CW);
        mBackgroundPath.addRect(new RectF(apertureRect), Path.Direction.CCW);

        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.clearShadowLayer();
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setColor(Color.BLACK);
        mBackgroundPaint.setAlpha(200);
        canvas.drawPath(mBackgroundPath, mBackgroundPaint);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.STROKE);
        float radius = 15f;
        // Each side is grown by 2 px, so the 5 px stroke falls mostly outside the hole rather than
        // covering the preview edge.
        RectF rectF = new RectF(mCameraApertureRect.left-2, mCameraApertureRect.top-2, mCameraApertureRect.right+2, mCameraApertureRect.bottom+2);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // mIconBitmap is the idcard_front drawable and both margins are 0 until refreshIcon
        // replaces them.
        canvas.drawBitmap(mIconBitmap, mIconLeftMargin, mIconTopMargin, paint);

        drawText(canvas);
    }

    public void refreshIcon(Bitmap bitmap, int left, int topMargin){
        mIconBitmap = bitmap;
        mIconLeftMargin = left;
        mIconTopMargin = topMargin;
        invalidate();
    }

    /**
     * Only stores the reference and does not redraw. Changes made to this Rect later appear on the
     * next draw.
     */
    public void setCameraApertureRect(Rect cameraApertureRect){
        mCameraApertureRect = cameraApertureRect;
    }

    /**
     * Null or empty text removes every line. Otherwise each newline-separated segment becomes one
     * drawn line, so "a\nb" gives two.
     */
    public void setScanText(String text){
        mScanText = text;
        if (!TextUtils.isEmpty(mScanText)){
            mSplitScanText = mScanText.split("\n");
        }else{
            mSplitScanText = null;
        }

        invalidate();
    }
}
