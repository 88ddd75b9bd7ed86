/*
 * Every presenter passes an anonymous subclass of this to BasePresenter.addDisposable. The
 * subclass implements onSuccess and onError(int, String), and this class sorts each envelope into
 * one of them. Loading is shown in onStart and hidden on completion or failure.
 */
package com.obvizo.common.http;

import io.reactivex.observers.DisposableObserver;

/**
 * Unpacks the envelope: 1000 goes to onSuccess, 1011 to the view's tokenError, any other code and
 * a failed request to onError. With showLoading the view shows its loading state meanwhile.
 */
public abstract class BaseObserver<T> extends DisposableObserver<ReturnVo<T>> {
    /**
     * Code passed to onError(int, String) when the request itself fails rather than returning an
     * envelope.
     */
    public static final int NETWORK_ERROR = 5001;

    protected IBaseView view;
    private final boolean showLoading;

    public BaseObserver(IBaseView view) {
        this(view, false);
    }

    public BaseObserver(IBaseView view, boolean showLoading) {
        this.view = view;
        this.showLoading = showLoading;
    }

    @Override
    protected void onStart() {
        // onStart runs on subscription, before the request is sent.
        if (showLoading && view != null) {
            view.showLoading();
        }
    }

    @Override
    public void onNext(ReturnVo<T> vo) {
        if (vo.getCode() == ReturnVo.SUCCESS) {
            onSuccess(vo.getData());
        } else if (vo.getCode() == ReturnVo.TOKEN_EXPIRED) {
            // On token expiry neither onSuccess nor onError runs, so the presenter's own error
            // handling is skipped.
            if (view != null) {
                view.tokenError(vo.getCode(), vo.getMsg());
            }
        } else {
            onError(vo.getCode(), vo.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // The loading state is hidden before the error callback, so the view can show the error
        // over it.
        hide();
        onError(NETWORK_ERROR, "网络连接失败，请稍后重试");
    }

    @Override
    public void onComplete() {
        // A normal response hides loading here, after onNext has already delivered the result.
        hide();
    }

    private void hide() {
        if (showLoading && view != null) {
            view.hideLoading();
        }
    }

    public abstract void onSuccess(T data);

    public abstract void onError(int code, String msg);
}
