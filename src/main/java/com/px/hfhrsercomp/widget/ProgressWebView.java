/*
 * A WebView that keeps a thin horizontal ProgressBar pinned to the top of its visible area, loads
 * every navigated link inside itself, and lets the user save an image by long-pressing it. The
 * constructor runs initView, which adds the bar as a child, applies configureSettings, installs
 * UrlLoadingClient and registers the long-press listener. That listener hands the image URL to
 * saveImage, which downloads the image off the main thread and reports the outcome with a toast.
 * onScrollChanged moves the bar on each scroll so it stays at the top edge of the visible content.
 */
package com.px.hfhrsercomp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import app.util2.FileUtils;
import app.util2.LogUtils;
import app.util2.ToastUtils;

import com.bumptech.glide.Glide;
import com.welvarex.card.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * WebView 封装
 */
public class ProgressWebView extends WebView {

    /**
     * Created in initView and repositioned by onScrollChanged; this class only creates and
     * positions it, and its progress is read and set through this field or getProgressBar.
     */
    public ProgressBar progressBar;

    public ProgressWebView(Context context) {
        super(context);
        initView();
    }

    @SuppressLint("CheckResult")
    public final void saveImage(final String url) {
        // Glide's downloadOnly fetches the file on an IO thread (subscribeOn), and the result
        // handling switches back to the main thread (observeOn) because it shows a toast.
        // Integer.MIN_VALUE for both sizes is Glide's original-size marker, so the image is
        // fetched unscaled. Any exception from the blocking get() reaches the error consumer.
        Observable.just(url)
                .map(new Function<String, File>() {

                    @Override
                    public File apply(String s) throws Exception {
                        return Glide.with(getContext())
                                .downloadOnly()
                                .load(s)
                                .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                .get();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        String msg;
                        // A non-null file has its absolute path passed to FileUtils.saveImage; a
                        // null result gets the failure toast instead.
                        if (file != null) {
                            FileUtils.saveImage(getContext(), file.getAbsolutePath());
                            msg="图片保存成功";
                        } else {
                            msg="图片保存失败";
                        }
                        ToastUtils.showCenterToast(msg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Download and save errors end here: the stack trace is printed and the
                        // same failure toast as for a null file is shown.
                        throwable.printStackTrace();
                        ToastUtils.showCenterToast("图片保存失败");
                    }
                });
    }

    /**
     * 初始化webview
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void initView() {
        //初始化 progressBar
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        // AbsoluteLayout params put the bar at x=0, y=0, full width and 4 px tall; onScrollChanged
        // casts these params back to AbsoluteLayout.LayoutParams, so they must stay of this type.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 4, 0, 0));
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.progress_web);
        progressBar.setProgressDrawable(drawable);
        addView(progressBar);
        // 配置属性
        configureSettings();

        setWebViewClient(new UrlLoadingClient());

        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final WebView.HitTestResult htr = getHitTestResult();
                // Only plain images and images inside links trigger a save. Returning true
                // consumes the long press, while false lets the WebView's default long-press
                // handling run.
                if (htr.getType() == WebView.HitTestResult.IMAGE_TYPE || htr.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    String url = htr.getExtra();
                    saveImage(url);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Both the request-based and the string-based callbacks are overridden so each path behaves
     * alike. Each logs the URL, calls loadUrl on the same view, and returns true to tell the
     * WebView the load has been handled.
     */
    public class UrlLoadingClient extends WebViewClient {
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
    }

    /**
     * 配置 webview 属性
     */
    public final void configureSettings() {
        // JavaScript and DOM storage are on. Page caching is off through LOAD_NO_CACHE and a
        // disabled app cache. File access from the page and from file URLs is off, media may play
        // without a user gesture, and MIXED_CONTENT_COMPATIBILITY_MODE lets some insecure content
        // load on secure pages.
        WebSettings settings = getSettings();
        settings.setSavePassword(false);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setGeolocationEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setBlockNetworkImage(false);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    @Override
    public void onScrollChanged(int newX, int newY, int oldX, int oldY) {
        // Copies the new scroll offset into the bar's x and y so it is drawn at the top-left of
        // the visible region rather than at the top of the page. For example, after a scroll to
        // (0, 600) the bar sits at y=600, the current top edge.
        AbsoluteLayout.LayoutParams progressLayoutParams = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
        progressLayoutParams.x = newX;
        progressLayoutParams.y = newY;
        progressBar.setLayoutParams(progressLayoutParams);
        super.onScrollChanged(newX, newY, oldX, oldY);
    }
}
