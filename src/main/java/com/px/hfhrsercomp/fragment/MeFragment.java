/*
 * Shows the signed-in user's profile page and sends each row tap to its own screen. initView
 * subscribes to EventBus and asks the UserInfoPresenter for the user, which answers through
 * showUserInfo. An UpdateEvent flagged for user info triggers another load, and onDestroy ends the
 * subscription. onResume refreshes the certified badge next to the nickname each time the page
 * comes back.
 */
package com.px.hfhrsercomp.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.UpdateEvent;
import com.px.hfhrsercomp.bean.response.UserBean;
import com.px.hfhrsercomp.feature.sybx.view.FilePreviewActivity;
import com.px.hfhrsercomp.feature.user.view.CompanyInfoActivity;
import com.px.hfhrsercomp.feature.user.view.FeedbackActivity;
import com.px.hfhrsercomp.feature.user.view.MessageActivity;
import com.px.hfhrsercomp.feature.user.view.SettingActivity;
import com.px.hfhrsercomp.feature.user.view.UserInfoActivity;

import com.bumptech.glide.Glide;
import app.base.UserBaseFragment;
import app.account.UserInfoView;
import app.account.UserInfoPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends UserBaseFragment<UserInfoPresenter> implements UserInfoView {

    @BindView(R.id.ivHeadImg)
    public RoundedImageView ivHeadImg;
    @BindView(R.id.tvNickName)
    public TextView tvNickName;
    @BindView(R.id.tvRole)
    public TextView tvRole;
    @BindView(R.id.tvMessage)
    public TextView tvMessage;

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public void showUserInfo(UserBean data) {
        saveUserInfo(data);

        // The avatar URL is the oss_url string with the user's headImg appended, and the default
        // avatar shows while it loads.
        Glide.with(this).load(getString(R.string.oss_url) + data.getHeadImg())
                .placeholder(R.mipmap.ic_avatar_default).into(ivHeadImg);

        // Falls back to the account when the user name is null or empty, so a user with no name
        // still shows the account.
        tvNickName.setText(TextUtils.isEmpty(data.getUserName()) ? data.getAccount() : data.getUserName());

        tvRole.setText(data.getRole());
    }

    @OnClick({R.id.ivHeadImg, R.id.llInfo})
    @SuppressLint("NonConstantResourceId")
    public void onUserInfo(View view) {
        openActivity(UserInfoActivity.class);
    }

    @OnClick(R.id.tvMessage)
    @SuppressLint("NonConstantResourceId")
    public void onMessage() {
        openActivity(MessageActivity.class);
    }

    @OnClick(R.id.llCompanyInfo)
    @SuppressLint("NonConstantResourceId")
    public void onCompanyInfo() {
        openActivity(CompanyInfoActivity.class);
    }

    @OnClick(R.id.tvOperation)
    @SuppressLint("NonConstantResourceId")
    public void onTvOperation() {
        // The guide is a fixed PDF path under the files_url string, opened with the
        // operation_guide text as its title.
        FilePreviewActivity.start(context, getString(R.string.files_url) + "guide/business_app_guide.pdf", getString(R.string.operation_guide));
    }

    @OnClick(R.id.llFeedback)
    @SuppressLint("NonConstantResourceId")
    public void onFeedback() {
        openActivity(FeedbackActivity.class);
    }

    @OnClick(R.id.llSetting)
    @SuppressLint("NonConstantResourceId")
    public void onSetting() {
        openActivity(SettingActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // Registration happens here and unregistering in onDestroy, so the two calls must stay
        // paired in these lifecycle methods or the subscriber is left registered.
        presenter.loadUserInfo(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isCertified()) {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_identify, null);
            // setCompoundDrawables draws the drawable within its own bounds, so the bounds are
            // first set from its minimum size. Without this the badge has empty bounds and does
            // not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvNickName.setCompoundDrawables(null, null, drawable, null);
        } else {
            // Clears the badge when the user is not certified, since the TextView keeps any
            // drawable set on an earlier resume.
            tvNickName.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Runs on the main thread because the handler can lead to view updates. Events without the
     * user-info flag are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateEvent event) {
        if (event.isUpdateUserInfo()) {
            presenter.loadUserInfo(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
