/*
 * Makes an image view that always lays out in a card shape. It takes the width offered by its
 * parent and hands the base ImageView exact width and height specs derived from it.
 */
package com.welvarex.idcard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class LFCardImageView extends ImageView {
	public LFCardImageView(Context context) {
		super(context);
	}

	public LFCardImageView(Context context, AttributeSet attrs){
		super(context, attrs);
	}

	public LFCardImageView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
	}

	// Height is always 5/8 of the measured width (ID card aspect ratio).
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Only the size of the width spec is used and its mode is ignored. For example, 800 gives
		// a height of 500, and 1081 gives 675.625, truncated to 675.
		int width = View.MeasureSpec.getSize(widthMeasureSpec);
		int finalWidth = width;
		int finalHeight = width;
		float scale = 5.0f / 8.0f;
		finalHeight = (int)(finalHeight * scale);

		widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(finalWidth, View.MeasureSpec.EXACTLY);
		heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(finalHeight, View.MeasureSpec.EXACTLY);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
