/*
 * Shows a help screen with two images sized from the screen width and a close button. onCreate
 * reads an orientation code from the intent, with 1 as the default. It locks the screen
 * orientation through initOrientation before the views are sized. Both images then get the same
 * size, computed from LFScreenUtils.sScreenWidth, which must already hold the screen width.
 */
package com.welvarex.card;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.welvarex.utils.LFScreenUtils;

/**
 * For help
 */
public class HelpActivity extends Activity {

    private ImageView ivBack, ivFont;

    private int mFrameOrientation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        mFrameOrientation = this.getIntent().getIntExtra("com.welvarex.card.orientation", 1);

        initOrientation();
        ivBack = findViewById(R.id.ivBack);
        ivFont = findViewById(R.id.ivFont);
        // The width is the screen width minus 40 pixels, and the height is 0.62 of the screen
        // width, cut down to a whole number. For a width of 1080, that gives 1040 by 669, since
        // 669.6 is cut down.
        ivBack.getLayoutParams().width = LFScreenUtils.sScreenWidth - 40;
        ivBack.getLayoutParams().height =
                Double.valueOf(LFScreenUtils.sScreenWidth * 0.62).intValue();
        ivFont.getLayoutParams().width = LFScreenUtils.sScreenWidth - 40;
        ivFont.getLayoutParams().height =
                Double.valueOf(LFScreenUtils.sScreenWidth * 0.62).intValue();
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The annotation stops lint warnings about locking the orientation in code.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void initOrientation() {
        // Code 1 maps to portrait, 2 to reverse landscape, 3 to reverse portrait and 4 to
        // landscape.
        switch (mFrameOrientation) {
            case 1:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case 2:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
            case 3:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                break;
            case 4:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            // Any other code requests no orientation, so the activity keeps whatever orientation
            // it already had.
            default:

                break;
        }
    }
}
