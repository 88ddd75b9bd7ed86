/*
 * Shows the stored user's avatar, name, masked ID number, sex and address, and lets a user who
 * passes checkCertified replace the avatar. A tap on the avatar opens a single-image gallery
 * picker. onActivityResult previews the compressed file and uploads it, onImagesUploaded passes
 * the first uploaded object key to changePicture, and onPictureChanged posts an UpdateEvent on the
 * default EventBus.
 */
package com.px.hfhrsercomp.feature.user.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvarex.card.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.px.hfhrsercomp.bean.UpdateEvent;
import com.px.hfhrsercomp.bean.response.OssPushBean;
import com.px.hfhrsercomp.bean.response.UserBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import org.greenrobot.eventbus.EventBus;

import app.base.UserBaseActivity;
import app.account.ImageUploadPresenter;
import app.account.ImageUploadView;
import app.main.core.util.ImageEngine;
import app.util2.ToastUtils;

import java.util.List;

public class UserInfoActivity extends UserBaseActivity<ImageUploadPresenter> implements ImageUploadView {

    @BindView(R.id.ivHead)
    public RoundedImageView ivHead;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvSex)
    public TextView tvSex;
    @BindView(R.id.tvIdNumber)
    public TextView tvIdNumber;
    @BindView(R.id.tvAddress)
    public TextView tvAddress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        initTitleBar(R.id.titleBar);
    }

    @Override
    public void loadData() {
        UserBean userBean = getUserInfo();
        // Without a stored user, the fields keep their layout defaults.
        if (userBean == null) {
            return;
        }
        // The avatar URL is the oss_url string resource followed by the stored head image key, and
        // the placeholder shows until the image loads.
        Glide.with(this).load(getString(R.string.oss_url) + userBean.getHeadImg()).placeholder(R.mipmap.ic_head_default).into(ivHead);
        tvName.setText(userBean.getUserName());
        tvIdNumber.setText(maskIdNumber(userBean.getIdCard()));
        tvSex.setText(userBean.getSex());
        tvAddress.setText(userBean.getAddress());
    }

    // Hides characters 6 to 13 of the ID number with '*'
    public final String maskIdNumber(String idNumber) {
        // Null or empty input yields an empty string.
        if (TextUtils.isEmpty(idNumber)) {
            return "";
        }
        StringBuilder contentBuilder = new StringBuilder();
        for (int i = 0; i < idNumber.length(); i++) {
            char c = idNumber.charAt(i);
            // Indexes 6 to 13 are replaced. An 18-character input keeps its first 6 and last 4
            // characters with 8 asterisks between them, a 10-character input keeps 6 and masks the
            // last 4, and an input of 6 characters or fewer comes back unchanged.
            if (i >= 6 && i <= 13) {
                contentBuilder.append("*");
            } else {
                contentBuilder.append(c);
            }
        }
        return contentBuilder.toString();
    }

    @Override
    public ImageUploadPresenter createPresenter() {
        return new ImageUploadPresenter(this);
    }

    @OnClick(R.id.ivHead)
    @SuppressLint("NonConstantResourceId")
    public void onClick() {
        // When checkCertified returns false, no picker opens.
        if (checkCertified()) {
            // Allows one gallery image with no camera option, and compression gives the result the
            // compressed path used in onActivityResult.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(ImageEngine.getInstance())
                    .selectionMode(PictureConfig.SINGLE)
                    .isCompress(true)
                    .isCamera(false)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    public void onImagesUploaded(List<OssPushBean> ossPushBeans) {
        // Uses only the first entry, to match the single-selection picker.
        presenter.changePicture(ossPushBeans.get(0).getObjectKey());
    }

    @Override
    public void onPictureChanged(String msg) {
        ToastUtils.showCenterToast(getString(R.string.head_img_updated));
        EventBus.getDefault().post(new UpdateEvent().updateUserInfo());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                final LocalMedia localMedia = selectList.get(0);
                // Shows the picked file right away from its compressed path, with Glide's memory
                // and disk caching off, while the upload runs.
                Glide.with(this).load(localMedia.getCompressPath()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivHead);
                presenter.uploadSingle(localMedia.getCompressPath());
            }
        }
    }
}
