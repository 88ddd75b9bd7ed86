/*
 * Each request is added to one CompositeDisposable, so detachView cancels all of them at once.
 */
package com.obvizo.common.http;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the Retrofit service of one Api interface and the view; each request runs on the io
 * scheduler and reports on the main thread.
 */
public class BasePresenter<A, V extends IBaseView> {
    protected A apiServer;
    protected V baseView;
    protected CompositeDisposable dispose;

    public BasePresenter(Class<A> apiClass, V baseView) {
        // A new service proxy per presenter, all over ApiRetrofit's single client.
        this.apiServer = ApiRetrofit.getInstance().createService(apiClass);
        this.baseView = baseView;
    }

    protected <T> void addDisposable(Observable<ReturnVo<T>> observable, BaseObserver<T> observer) {
        // The container is created on the first request, so a presenter that never sends one has
        // none to dispose.
        if (dispose == null) {
            dispose = new CompositeDisposable();
        }
        // subscribeWith returns the observer itself, which is the Disposable stored here.
        dispose.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public void detachView() {
        if (dispose != null) {
            // After dispose, CompositeDisposable disposes anything added later at once, so
            // requests sent after detachView never reach the view.
            dispose.dispose();
        }
    }
}
