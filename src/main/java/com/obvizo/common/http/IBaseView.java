package com.obvizo.common.http;

/**
 * What every screen offers its presenter: error and token-expiry reports and a loading state.
 */
public interface IBaseView {

    void showError(int code, String msg);

    void tokenError(int code, String msg);

    void showLoading();

    void hideLoading();
}
