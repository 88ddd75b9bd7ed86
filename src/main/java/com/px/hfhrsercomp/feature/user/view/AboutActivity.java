/*
 * Fills the about screen with the app name and version, and turns two bracketed titles in the
 * service text into links. initAgreementLinks finds the first and the last 《 in the
 * tv_about_kye_info string and places a clickable span over six characters from each. The first
 * span opens WebViewActivity titled with service_agrement, and the second opens it titled with
 * privacy_agreement, each on its own fixed page.
 */
package com.px.hfhrsercomp.feature.user.view;

import android.annotation.SuppressLint;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welvarex.card.R;

import app.base.UserBaseActivity;
import app.util2.ScreenUtils;

public class AboutActivity extends UserBaseActivity {
    @BindView(R.id.tvVersion)
    public TextView tvVersion;

    @BindView(R.id.tvService)
    public TextView tvService;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        initTitleBar(R.id.titleBar);
        // An app name of App and a version name of 1.2.0 give App(V1.2.0).
        String version = getString(com.welvarex.sdk.R.string.app_name) + "(V" + ScreenUtils.getVersionName(context) + ")";
        tvVersion.setText(version);

        initAgreementLinks();
    }

    public void initAgreementLinks() {
        String htmlText = getString(R.string.tv_about_kye_info);

        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(htmlText);

        // Each span starts at a 《 and always covers six characters, whatever the length of the
        // title inside the brackets.
        int pos = htmlText.indexOf("《");
        ssBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String tvTitle = getString(R.string.service_agrement);
                WebViewActivity.start(context, tvTitle, "https://portal.example/register");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Links are drawn in the primary color without an underline, replacing the default
                // link look.
                ds.setColor(getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, pos, pos + 6, 0);

        pos = htmlText.lastIndexOf("《");
        ssBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String tvTitle = getString(R.string.privacy_agreement);
                WebViewActivity.start(context, tvTitle, "https://portal.example/privacy");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, pos, pos + 6, 0);

        // LinkMovementMethod is needed for ClickableSpan.onClick to fire on touch, and SPANNABLE
        // keeps the spans on the text.
        tvService.setMovementMethod(LinkMovementMethod.getInstance());
        tvService.setText(ssBuilder, TextView.BufferType.SPANNABLE);
    }
}
