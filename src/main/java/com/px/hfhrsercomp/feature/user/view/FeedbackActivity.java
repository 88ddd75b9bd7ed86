/*
 * Collects feedback text and a phone number, sends both through FeedbackPresenter, and leaves the
 * page shortly after the presenter reports success through onSuccess.
 */
package com.px.hfhrsercomp.feature.user.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvarex.card.R;

import app.base.UserBaseActivity;
import app.account.FeedbackPresenter;
import app.account.FeedbackView;
import app.util2.ToastUtils;

public class FeedbackActivity extends UserBaseActivity<FeedbackPresenter> implements FeedbackView {

    @BindView(R.id.edtContent)
    public EditText edtContent;

    @BindView(R.id.edtPhone)
    public EditText edtPhone;

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        initTitleBar(R.id.titleBar);
    }

    @Override
    public void onSuccess() {
        ToastUtils.showCenterToast(getString(R.string.feedback_success));
        // Waits 500 ms so the success toast is seen before the page closes; the callback runs
        // through the EditText's view queue.
        edtContent.postDelayed(this::onBackPressed, 500);
    }

    @OnClick(R.id.btnSubmit)
    @SuppressLint("NonConstantResourceId")
    public void onViewClick() {
        String phone = edtPhone.getText().toString();
        String content = edtContent.getText().toString();
        // Only the content is checked; an empty phone string is passed to submitFeedback as is.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showCenterToast(getString(R.string.feedback_empty));
            return;
        }
        presenter.submitFeedback(phone, content);
    }
}
