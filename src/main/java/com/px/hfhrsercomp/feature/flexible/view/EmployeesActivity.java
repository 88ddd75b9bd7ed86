/*
 * Shows a pull-to-refresh list of people for one task, chosen by the "TaskId" extra. With the
 * "IsChoose" extra set, it loads applicants and shows a bottom bar with select-all and agree
 * controls; otherwise it loads confirmed employees and hides the bar. Loads go through the
 * presenter, and results come back through showEmployees or showError. Selection changes in the
 * adapter update the select-all box and the agree button. Agreeing sends all checked ids in one
 * request, and a successful result posts update events and then closes the screen. loadData and
 * onRefresh depend on initView having already set taskId, chooseMode and the adapter.
 */
package com.px.hfhrsercomp.feature.flexible.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.UpdateEvent;
import com.px.hfhrsercomp.bean.request.ConfirmEmployeesRequest;
import com.px.hfhrsercomp.bean.response.EmployeesInfoBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util2.ToastUtils;
import app.base.UserBaseActivity;
import app.employer.EmployeesPresenter;
import app.employer.EmployeesView;
import app.adapter.EmployeeListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * <功能详细描述> 从事人员
 */
public class EmployeesActivity extends UserBaseActivity<EmployeesPresenter> implements EmployeesView, OnRefreshListener {

    @BindView(R.id.bottomLayout)
    public FrameLayout bottomLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.cbAll)
    public CheckBox cbAll;
    @BindView(R.id.tvAgree)
    public TextView tvAgree;
    public EmployeeListAdapter employeesAdapter;
    /**
     * Set once from the "IsChoose" extra in initView. It decides which list is loaded, whether the
     * bottom bar is visible and how the adapter is built.
     */
    public boolean chooseMode = false;//是否选择模式

    /**
     * Read from the "TaskId" extra. It is passed to every load and to the confirm request.
     */
    public String taskId;

    /**
     * The error path and showEmployees both call refreshLayout.finishRefresh(), so a load ends the same way
     * whether it fails or succeeds.
     */
    @Override
    public void showError(int errCode, String msg) {
        super.showError(errCode, msg);
        refreshLayout.finishRefresh();
    }

    @Override
    public EmployeesPresenter createPresenter() {
        return new EmployeesPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_list_activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh reloads the same list that loadData loads, chosen by chooseMode.
        if (chooseMode) {
            presenter.loadApplicants(taskId);
        } else {
            presenter.loadConfirmedEmployees(taskId);
        }
    }


    @Override
    public void showEmployees(List<EmployeesInfoBean> beans) {
        refreshLayout.finishRefresh();
        employeesAdapter.setList(beans);
    }

    @Override
    public void initView() {
        translucentStatusBar(R.id.titleBar);

        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras, since getExtras() is dereferenced directly here
        // and again two lines below.
        taskId = bundle.getString("TaskId");

        chooseMode = getIntent().getExtras().getBoolean("IsChoose", false);
        bottomLayout.setVisibility(chooseMode ? View.VISIBLE : View.GONE);

        // Only pull-to-refresh is enabled, with no paging, because showEmployees replaces the
        // whole list each time.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);//设置刷新监听器

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is assigned to the field within the same expression, so later calls such as
        // refreshSelectState and onAgreeEmployees use this instance.
        recyclerView.setAdapter(employeesAdapter = new EmployeeListAdapter(chooseMode));

        employeesAdapter.setOnSelectionChangedListener(list -> refreshSelectState(list));

    }

    private void  refreshSelectState(List list){
        // The box is ticked only when the selected count equals the total. For example, 3 of 3
        // gives checked and 2 of 3 gives unchecked. An empty list with nothing selected also
        // counts as checked.
        cbAll.setChecked(list.size() ==  employeesAdapter.getData().size());
        // Agree is enabled only while at least one item is selected.
        tvAgree.setEnabled(list.size()!=0);
    }

    @Override
    public void showConfirmResult(String message) {
        ToastUtils.showCenterResToast(R.string.operate_success);
        EventBus.getDefault().post(new UpdateEvent().updateLhDetails());
        EventBus.getDefault().post(new UpdateEvent().updateLhTaskList());
        // The screen closes 500 ms after success, and the close is posted through tvAgree so it
        // runs on the main thread.
        tvAgree.postDelayed(this::onBackPressed, 500);
    }

    @Override
    public void loadData() {
        if (chooseMode) {
            presenter.loadApplicants(taskId);
        } else {
            presenter.loadConfirmedEmployees(taskId);
        }
    }

    @OnClick(R.id.tvAgree)
    @SuppressLint("NonConstantResourceId")
    public void onAgreeEmployees() {
        List<EmployeesInfoBean> list = employeesAdapter.getCheckedItems();
        // A null or empty selection sends no request.
        if (list != null && list.size() > 0) {
            ConfirmEmployeesRequest request = new ConfirmEmployeesRequest(taskId);
            for (EmployeesInfoBean bean : list) {
                // Each checked bean adds one id, in the order the adapter returns them.
                request.addPeopleId(bean.getId());
            }
            presenter.confirmEmployees(request);
        }
    }

    @OnClick(R.id.cbAll)
    @SuppressLint("NonConstantResourceId")
    public void onSelectAll() {
        // The CheckBox has already toggled when the click fires, so isChecked is the new state,
        // and that state is applied to every row.
        boolean isChecked = cbAll.isChecked();
        employeesAdapter.setAllChecked(isChecked);
    }

}
