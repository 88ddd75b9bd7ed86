/*
 * Shows a page in an X5WebView under a title bar. start packs the title and address into the
 * intent extras, and initView reads them back, sets the title, hooks the progress and title
 * callbacks and loads the page. Back first walks the page history, and onDestroy releases the web
 * view.
 */
package com.px.hfhrsercomp.feature.user.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import app.base.UserBaseActivity;

import com.welvarex.card.R;
import com.px.hfhrsercomp.widget.X5WebView;
import com.szld.titlebar.widget.TitleBar;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class WebViewActivity extends UserBaseActivity {

    @BindView(R.id.titleBar)
    public TitleBar titleBar;

    @BindView(R.id.x5WebView)
    public X5WebView x5WebView;

    @BindView(R.id.mProgressBar)
    public ProgressBar mProgressBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    /**
     * The extra keys here must match the ones initView reads. A null or empty title lets the
     * page's own title fill the bar instead.
     */
    public static void start(Context context, String titleText, String showUrl) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("TitleText", titleText);
        intent.putExtra("ShowUrl", showUrl);
        context.startActivity(intent);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        initTitleBar(R.id.titleBar);

        final String url = getIntent().getStringExtra("ShowUrl");
        final String title = getIntent().getStringExtra("TitleText");
        titleBar.getCenterTextView().setText(title);

        x5WebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                mProgressBar.setProgress(i);
                // The bar hides only at exactly 100: a value of 40 shows the bar filled to 40, and
                // 100 hides it.
                mProgressBar.setVisibility(i == 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);

                // A title passed by the caller wins, and the page title is used only when that
                // extra was null or empty.
                if (!TextUtils.isEmpty(title)) {
                    return;
                }
                // The null check covers the case where the binding's unbind has already set
                // titleBar to null.
                if (titleBar != null && !TextUtils.isEmpty(s)) {
                    titleBar.getCenterTextView().setText(s);
                }
            }
        });

        x5WebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back goes one page back in the web view's history while there is one, and it closes the
        // activity only from the first page.
        if (x5WebView.canGoBack()) {
            x5WebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the binding's unbind has already cleared the field.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
    }
}
