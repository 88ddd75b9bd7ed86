/*
 * Builds its own views: a frame holding the background and the piece stacked, with a SeekBar below
 * it. setImages sets the SeekBar's range in pixels of the original bitmap. onProgressChanged
 * converts the progress to displayed pixels to move the piece, and onStopTrackingTouch hands the
 * raw progress to the listener.
 */
package com.px.verificationcode.weiget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * 滑块拼图：背景图上的拼块随拖动条平移，松手时报告拼块在原图上的横向位移（像素）。
 */
public class DragImageView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    public final ImageView background;
    public final ImageView piece;
    public final SeekBar seekBar;
    public int imageWidth;
    public DragListenner dragListenner;

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        FrameLayout frame = new FrameLayout(context);
        background = new ImageView(context);
        background.setAdjustViewBounds(true);
        piece = new ImageView(context);
        piece.setAdjustViewBounds(true);
        frame.addView(background, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        frame.addView(piece, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(this);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setImages(Bitmap original, Bitmap jigsaw) {
        background.setImageBitmap(original);
        piece.setImageBitmap(jigsaw);
        imageWidth = original == null ? 0 : original.getWidth();
        // The range is how far the piece can travel inside the original: a 310 px original with a
        // 47 px piece gives 0 to 263, and a missing bitmap gives 0.
        seekBar.setMax(original == null || jigsaw == null ? 0 : original.getWidth() - jigsaw.getWidth());
        seekBar.setProgress(0);
        // Reset directly because setProgress(0) reports no change when the progress is already 0,
        // which would leave the piece where it was.
        piece.setTranslationX(0);
    }

    /** true: 拖动条可拖动；false: 锁定 */
    public void setDragEnabled(boolean movable) {
        seekBar.setEnabled(movable);
    }

    public void setDragListenner(DragListenner listener) {
        this.dragListenner = listener;
    }

    /**
     * fromUser is not read, so a progress set from code moves the piece just as a drag does.
     */
    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // The scale is the displayed width over the original width: an original of 310 px shown at
        // 620 px makes progress 100 move the piece 200 px. Before layout, or with no image, the
        // scale is 1.
        float scale = imageWidth > 0 && background.getWidth() > 0 ? background.getWidth() / (float) imageWidth : 1f;
        piece.setTranslationX(progress * scale);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        if (dragListenner != null) {
            dragListenner.onDrag(bar.getProgress());
        }
    }

    public interface DragListenner {
        void onDrag(double moveX);
    }
}
