/*
 * Shows the card picture just taken and lets the user leave, retake, or accept it. onCreate binds
 * the views and their click handlers in initView before initData reads the bitmap, so the image
 * view exists when the bitmap is set. Only the use button posts a ConfirmPictureEvent on the
 * default EventBus before closing. The back and retake buttons close without posting anything.
 */
package com.welvarex.card;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvarex.base.LFGlobalVar;
import com.welvarex.event.ConfirmPictureEvent;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

public class ConfirmPictureActivity extends Activity {

    private static final String TAG = "ConfirmPictureActivity";

    private Bitmap mBitmap;

    private ImageView mIvBack;
    private RoundedImageView mRivConfirmPicture;
    private TextView mTvReCapture;
    private TextView mTvUse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_picture);
        initView();
        initData();
    }

    private void initData() {
        // The picture comes from a shared static field, not from the intent, so it has to be
        // stored there before this screen opens. If it is null, the view shows no image.
        mBitmap = LFGlobalVar.sCardBitmap;

        // 拍照后的图片
        mRivConfirmPicture.setImageBitmap(mBitmap);
    }

    private void initView() {
        mIvBack = findViewById(R.id.id_iv_back);
        mRivConfirmPicture = findViewById(R.id.id_riv_confirm_picture);
        mTvReCapture = findViewById(R.id.tv_recapture);
        mTvUse = findViewById(R.id.tv_use);

        // 左上角的返回按钮
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmPictureActivity.this.finish();
            }
        });

        // 重新拍摄按钮
        mTvReCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retake goes through the default back handling, which finishes this screen and
                // returns to the previous one.
                onBackPressed();
            }
        });

        // 使用按钮
        mTvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted before finishing, so subscribers learn that the picture was
                // accepted.
                EventBus.getDefault().post(new ConfirmPictureEvent());
                finish();
            }
        });
    }
}
