/*
 * Shows a privacy consent popup. Its layout comes from getImplLayoutId, and onCreate turns two
 * marked titles in the description into tappable links and wires the two buttons. Each link opens
 * AndroidWebViewActivity with a title string and an agreement address, and getMaxWidth caps the
 * width relative to the app width.
 */
package com.px.hfhrsercomp.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welvarex.card.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.px.hfhrsercomp.feature.user.view.AndroidWebViewActivity;

import app.common.lib.manager.DialogManager;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Centered popup with two clickable agreement titles. Confirm calls listener.onConfirm() and then
 * dismiss(); cancel calls dismiss() and then DialogManager.dismissAll().
 */
public class PrivacyDialog extends CenterPopupView implements View.OnClickListener {

    public final OnConfirmListener listener;

    public PrivacyDialog(@NonNull Context context, OnConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        // The superclass onCreate() runs before this method looks up its views.
        super.onCreate();
        setupAgreementText();
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    public final void setupAgreementText() {
        TextView tv = findViewById(R.id.tv_content);
        String content = getContext().getString(R.string.privacy_desc);
        // 设置协议条款
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        // The first span starts at the first 《 and the second at the last one, each six characters
        // long; text with a single 《 would give both spans the same range.
        int index = content.indexOf("《");
        int length = 6;
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AndroidWebViewActivity.start(getContext(), getContext().getString(R.string.service_agreement), "https://agreements.example/register");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the default link paint, then applies the main_2 color and removes the
                // underline.
                super.updateDrawState(ds);
                ds.setColor(getContext().getColor(R.color.main_2));
                ds.setUnderlineText(false);
            }
        }, index, index + length, 0);
        index = content.lastIndexOf("《");
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AndroidWebViewActivity.start(getContext(), getContext().getString(R.string.plain_privacy_agreement), "https://agreements.example/privacy");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Same styling as the first link, so both titles look alike.
                super.updateDrawState(ds);
                ds.setColor(getContext().getColor(R.color.main_2));
                ds.setUnderlineText(false);
            }
        }, index, index + length, 0);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_privacy_agreement;
    }

    @Override
    public int getMaxWidth() {
        // 90% of getAppWidth's value, truncated: 1080 gives 972.
        return (int) (XPopupUtils.getAppWidth(getContext()) * 0.9f);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
            DialogManager.getInstance().dismissAll();
        } else if (v.getId() == R.id.tv_confirm) {
            // listener may be null; the dialog still closes through dismiss().
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        }
    }
}
