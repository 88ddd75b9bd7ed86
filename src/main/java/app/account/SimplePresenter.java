/*
 * Binds a SimpleView to the common API with no requests of its own.
 */
package app.account;

import com.obvizo.common.http.BasePresenter;

import app.net.api.CommonApi;

public class SimplePresenter extends BasePresenter<CommonApi, SimpleView> {
    public SimplePresenter(SimpleView view) {
        super(CommonApi.class, view);
    }
}
