/*
 * Builds a panel that shows ID card recognition results. Construction inflates a layout and caches
 * its image views and row container. refreshData then fills them: it sets the aperture image, and
 * shows or hides the crop and face images depending on whether their bitmaps are non-null. When
 * view data is given, it adds six label/value rows through initCardContent, and each row comes
 * from getCardItemContentView. The valid flag reaches every row's content TextView as its enabled
 * state.
 */
package com.welvarex.idcard.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvarex.card.R;
import com.welvarex.idcard.viewmodel.IDCardViewData;

public class LFBackResultView extends LinearLayout {

    private ImageView mIvCrop;
    private ImageView mIvCameraAperture;
    private ImageView mIvFace;
    private LinearLayout mCardContent;

    public LFBackResultView(Context context) {
        super(context);
        init(context);
    }

    public LFBackResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LFBackResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates one row with no parent, so the caller's addView is what attaches it. The title is
     * set only when the row layout has a title view. Passing valid to setEnabled lets the row's
     * enabled and disabled styling decide how invalid values look.
     */
    private View getCardItemContentView(String key, String value, boolean valid) {
        View view = LinearLayout.inflate(getContext(), R.layout.layout_view_card_result_item, null);
        TextView tvTitle = view.findViewById(R.id.id_tv_title);
        TextView tvContent = view.findViewById(R.id.id_tv_content);
        tvContent.setEnabled(valid);
        if (tvTitle != null) {
            tvTitle.setText(key);
        }
        tvContent.setText(value);
        return view;
    }

    /**
     * A null context skips both inflation and initView, so every cached view field stays null.
     */
    private void init(Context context) {
        if (context != null) {
            View view = LinearLayout.inflate(context, R.layout.layout_view_front_card_result, null);
            addView(view);

            initView();
        }
    }

    /**
     * Rows go in a fixed order (name, sex, nation, birth date, address, ID number). They are
     * appended after any children mCardContent already holds.
     */
    private void initCardContent(IDCardViewData cardViewData, boolean valid) {
        if (mCardContent != null) {
            View viewName = getCardItemContentView("姓名", cardViewData.getStrName(), valid);
            mCardContent.addView(viewName);

            View viewSex = getCardItemContentView("性别", cardViewData.getStrSex(), valid);
            mCardContent.addView(viewSex);

            View viewNation = getCardItemContentView("民族", cardViewData.getStrNation(), valid);
            mCardContent.addView(viewNation);

            View viewBirthDate = getCardItemContentView("出生", cardViewData.getStrDate(), valid);
            mCardContent.addView(viewBirthDate);

            View viewAddress = getCardItemContentView("住址", cardViewData.getStrAddress(), valid);
            mCardContent.addView(viewAddress);

            View viewIdCardNumber = getCardItemContentView("号码", cardViewData.getStrID(), valid);
            mCardContent.addView(viewIdCardNumber);
        }
    }

    private void initView() {
        mIvCrop = findViewById(R.id.id_iv_front_card_crop);
        mIvCameraAperture = findViewById(R.id.id_iv_front_card_camera_aperture);
        mIvFace = findViewById(R.id.id_iv_front_card_face_image);
        mCardContent = findViewById(R.id.id_llyt_card_content);
    }

    /**
     * A null crop or face bitmap sets that view to GONE, so it takes no layout space. A null
     * viewData leaves the rows as they are.
     */
    public void refreshData(IDCardViewData viewData, boolean valid, Bitmap cameraApertureBitmap,
                            Bitmap cropBitmap, Bitmap faceImage){

        if (mIvCameraAperture != null) {
            mIvCameraAperture.setImageBitmap(cameraApertureBitmap);
        }

        if (cropBitmap != null){
            mIvCrop.setVisibility(VISIBLE);
            mIvCrop.setImageBitmap(cropBitmap);
        }else {
            mIvCrop.setVisibility(GONE);
        }

        if (faceImage != null){
            mIvFace.setVisibility(VISIBLE);
            mIvFace.setImageBitmap(faceImage);
        }else {
            mIvFace.setVisibility(GONE);
        }

        if (viewData != null) {
            initCardContent(viewData, valid);
        }
    }
}
