/*
 * Shows a web page inside the app, with a title bar and a loading bar. start passes the title and
 * the address as extras. initView builds a ProgressWebView, configures it, adds it to the
 * container and loads the address. Links the page follows load in the same view, and Back steps
 * through that history before the screen closes. onDestroy detaches and tears down the web view,
 * so it exists only between initView and onDestroy.
 */
package com.px.hfhrsercomp.feature.user.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.welvarex.card.R;
import com.px.hfhrsercomp.widget.ProgressWebView;
import com.szld.titlebar.widget.TitleBar;

import app.base.UserBaseActivity;
import app.util2.LogUtils;

public class AndroidWebViewActivity extends UserBaseActivity {
    @BindView(R.id.container)
    public LinearLayout container;

    @BindView(R.id.titleBar)
    public TitleBar titleBar;

    /**
     * The web view is built in code in initView, not bound from the layout. onBackPressed and
     * onDestroy dereference it, so they rely on initView having run.
     */
    public ProgressWebView webView;

    /**
     * The two extra keys here must match the ones initView reads.
     */
    public static void start(Context context, String titleString, String loadUrl) {
        Intent intent = new Intent(context, AndroidWebViewActivity.class);
        intent.putExtra("titleString", titleString);
        intent.putExtra("WebViewLoadUrl", loadUrl);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_androidwebview;
    }

    @Override
    public void initView() {
        initTitleBar(R.id.titleBar);
        String url = getIntent().getStringExtra("WebViewLoadUrl");
        String title = getIntent().getStringExtra("titleString");

        titleBar.getCenterTextView().setText(title);

        // The view is created with the application context, not with this activity.
        webView = new ProgressWebView(this.getApplicationContext());
        setupWebView();
        // The view fills the container in both directions.
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        container.addView(webView);

        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public final void setupWebView() {
        webView.setLongClickable(true);
        // Returning true consumes every long press, so the WebView's own long-press handling does
        // not run.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.logInfo("onPageStarted: Url=" + url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtils.logInfo("onReceivedError()  " + errorCode + ">>>>" + failingUrl);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtils.logInfo("onReceivedError()  " + request.getUrl());
            }

            // Both overloads load the requested address into this same view and return true, so
            // followed links stay in the app; the String form is the one older Android versions
            // call.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                LogUtils.logInfo("shouldOverrideUrlLoading: Url=" + url);
                view.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.logInfo("shouldOverrideUrlLoading2222: Url=" + url);
                view.loadUrl(url);
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Below 100 it is shown again if hidden and set to the
                // new value, so a progress of 40 after a finished load brings the bar back at 40.
                if (newProgress == 100) {
                    webView.getProgressBar().setVisibility(View.GONE);
                } else {
                    if (webView.getProgressBar().getVisibility() == View.GONE) {
                        webView.getProgressBar().setVisibility(View.VISIBLE);
                    }
                    webView.getProgressBar().setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The view is first removed from the layout, then stopped, cleared and destroyed. The
        // field is nulled after destroy, so the dead instance is not reused.
        container.removeAllViews();
        webView.stopLoading();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(false);
        webView.removeAllViews();
        webView.clearHistory();
        webView.clearFormData();
        webView.clearCache(true);
        webView.destroy();
        webView = null;
        super.onDestroy();
    }
}
