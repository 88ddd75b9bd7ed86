/*
 * Gives its subclasses the typed presenter, the context and shared screen helpers. The helpers
 * cover status bar setup, the title-bar back button, starting other screens, one reusable loading
 * dialog and a toast for errors. Order matters in onCreate: the content view exists before
 * ButterKnife binds it, and the presenter exists before initView, so subclasses may use both
 * there. onDestroy releases the dialog, detaches the presenter's view and drops the bindings.
 */
package common.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.obvizo.common.http.BasePresenter;
import com.obvizo.common.http.IBaseView;
import com.szld.titlebar.widget.TitleBar;
import com.welvarex.card.R;

import app.util2.CacheUtils;
import app.util2.ToastUtils;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout from getLayoutId(), binds the views, creates the presenter
 * and then runs initView() and loadData().
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseView {
    protected Context context;
    protected P presenter;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        setStatusBar(R.color.white, true);
        // Created before initView because screens such as PaySettleActivity send their first
        // request from initView.
        presenter = createPresenter();
        initView();
        // Runs after initView, so loadData can rely on the views and listeners that initView set
        // up.
        loadData();
    }

    public abstract int getLayoutId();

    /**
     * The default null leaves the screen without a presenter; onDestroy checks for that case.
     */
    public P createPresenter() {
        return null;
    }

    public void initView() {
    }

    public void loadData() {
    }

    /** color: a colour resource. */
    public void setStatusBar(int color, boolean dark) {
        ImmersionBar.with(this).statusBarColor(color).statusBarDarkFont(dark)
                .fitsSystemWindows(isFitsSystemWindows()).init();
    }

    /**
     * Read by setStatusBar during onCreate, so an override takes effect before initView runs.
     */
    public boolean isFitsSystemWindows() {
        return true;
    }

    /**
     * Lets the content run under a transparent status bar, with the given title bar padded below it.
     */
    public void translucentStatusBar(int titleBarId) {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).titleBar(titleBarId).init();
    }

    /**
     * The title bar's back button leaves the screen as the back key does.
     */
    public void initTitleBar(int titleBarId) {
        TitleBar bar = findViewById(titleBarId);
        bar.getLeftImageButton().setOnClickListener(v -> onBackPressed());
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void closeActivity() {
        finish();
    }

    /**
     * Removes what the app keeps on the device besides the login: its caches and stored settings.
     */
    public void clearAllData() {
        CacheUtils.clearCache(context);
        // Clears the "share_data" preferences file, the same file name that AppTest clears before
        // each test.
        getSharedPreferences("share_data", MODE_PRIVATE).edit().clear().apply();
    }

    @Override
    public void showError(int code, String msg) {
        ToastUtils.showCenterToast(msg);
    }

    @Override
    public void tokenError(int code, String msg) {
        // By default, a token error is shown like any other error.
        showError(code, msg);
    }

    @Override
    public void showLoading() {
        // Created on first use and reused afterwards. It is not cancelable, so only hideLoading
        // removes it, and it is not shown while the screen is finishing.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so it is not left attached to a window
        // that is going away.
        hideLoading();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
