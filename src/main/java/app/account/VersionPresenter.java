/*
 * Checks the app version through a chained request. It first asks for the user's certification
 * status, stores it, and only then fetches the version information. Both replies are ReturnVo
 * wrappers checked by hand rather than through BaseObserver, and any failure along the chain ends
 * in one error handler.
 */
package app.account;

import app.net.api.CommonApi;
import app.util2.SpUtils;

import com.px.hfhrsercomp.HfApplication;
import com.px.hfhrsercomp.bean.response.VersionBean;
import com.obvizo.common.http.BasePresenter;
import com.obvizo.common.http.ReturnVo;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class VersionPresenter extends BasePresenter<CommonApi, VersionView> {
    public VersionPresenter(VersionView baseView) {
        super(CommonApi.class, baseView);
    }

    /**
     * The subscription joins the presenter's disposables, so detachView ends it with the screen.
     */
    public void checkVersion() {
        // Created lazily because this method adds its subscription directly rather than through
        // addDisposable.
        if (dispose == null) {
            dispose = new CompositeDisposable();
        }
        //1.验证是否认证用户
        dispose.add(apiServer.getAuthenticStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<ReturnVo<Boolean>, ObservableSource<ReturnVo<VersionBean>>>() {
                    @Override
                    public ObservableSource<ReturnVo<VersionBean>> apply(ReturnVo<Boolean> vo) throws Exception {
                        // This runs on the io scheduler. An expired token both calls tokenError
                        // and throws, so the error consumer also reports showError with code 5002
                        // and the same message.
                        if (vo.getCode() == ReturnVo.TOKEN_EXPIRED) {
                            //token失效
                            baseView.tokenError(vo.getCode(), vo.getMsg());
                            throw new RuntimeException(vo.getMsg());
                        } else if (vo.getCode() != ReturnVo.SUCCESS) {
                            throw new RuntimeException(vo.getMsg());
                        }
                        // The status is stored only after a successful check, and before the
                        // version request starts.
                        SpUtils.putValue(HfApplication.getContext(), "is_certified_user", vo.getData());
                        // Returning the version call from flatMap means the second request starts
                        // only after the first succeeds.
                        return apiServer.getVersion();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ReturnVo<VersionBean>>() {
                    @Override
                    public void accept(ReturnVo<VersionBean> vo) throws Exception {
                        // RxJava routes a throw inside this consumer to the error consumer below,
                        // so a failed version reply also ends in showError with code 5002.
                        if (vo.getCode() != ReturnVo.SUCCESS) {
                            //版本信息返回出错
                            throw new RuntimeException(vo.getMsg());
                        }
                        baseView.showVersion(vo.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        e.printStackTrace();
                        // Every error in the chain, whether from the network or thrown above, is
                        // reported with the fixed code 5002 and the exception's message.
                        baseView.showError(5002, e.getMessage());
                    }
                }));

    }

}
