/*
 * Keeps the root view in a field, so initView and loadData run on the first onCreateView only. The
 * presenter and bindings are released in onDestroy rather than onDestroyView, because the view
 * outlives view rebuilds. The IBaseView calls are passed to the host, which must therefore be a
 * BaseActivity.
 */
package common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obvizo.common.http.BasePresenter;
import com.obvizo.common.http.IBaseView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every fragment: inflates getLayoutId(), binds the views, creates the presenter and then
 * runs initView() and loadData(), once per fragment: when a pager rebuilds the fragment's view,
 * the view built first comes back. Errors and loading go to the hosting BaseActivity.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IBaseView {
    protected Context context;
    protected P presenter;
    private Unbinder unbinder;
    private View rootView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach comes before onCreateView, so context is already set when initView and loadData
        // run.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the view to the container
            // itself.
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            presenter = createPresenter();
            initView();
            loadData();
        }
        return rootView;
    }

    public abstract int getLayoutId();

    public P createPresenter() {
        return null;
    }

    public void initView() {
    }

    public void loadData() {
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * requireActivity throws when the fragment is not attached, and the cast fails if the host is
     * not a BaseActivity.
     */
    @Override
    public void showError(int code, String msg) {
        ((BaseActivity<?>) requireActivity()).showError(code, msg);
    }

    @Override
    public void tokenError(int code, String msg) {
        ((BaseActivity<?>) requireActivity()).tokenError(code, msg);
    }

    @Override
    public void showLoading() {
        ((BaseActivity<?>) requireActivity()).showLoading();
    }

    @Override
    public void hideLoading() {
        ((BaseActivity<?>) requireActivity()).hideLoading();
    }

    @Override
    public void onDestroy() {
        // Done here, not when the view is destroyed, because the view is kept until the fragment
        // itself is destroyed.
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
