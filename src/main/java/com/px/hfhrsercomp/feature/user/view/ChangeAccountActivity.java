/*
 * Lists the companies available to the user, marks the one currently logged in, and switches to
 * another on tap. The presenter loads the list on start and hands it to showCompanyUsers. A
 * successful switch comes back through onCompanyChanged, which notifies other screens over
 * EventBus and reloads the list so the mark moves to the new company.
 */
package com.px.hfhrsercomp.feature.user.view;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.UpdateEvent;
import com.px.hfhrsercomp.bean.response.CompanyUserBean;

import app.account.CompanyUserPresenter;
import app.account.CompanyUserView;
import app.base.UserBaseActivity;
import app.util2.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ChangeAccountActivity extends UserBaseActivity<CompanyUserPresenter> implements CompanyUserView {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_account;
    }

    @Override
    public CompanyUserPresenter createPresenter() {
        return new CompanyUserPresenter(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        initTitleBar(R.id.titleBar);
        presenter.loadCompanyUsers();
    }

    @Override
    public void showCompanyUsers(List<CompanyUserBean> list) {
        // A fresh adapter is built each time the list arrives and replaces the old one, so after a
        // switch the reloaded data is shown whole rather than patched.
        final BaseQuickAdapter<CompanyUserBean, BaseViewHolder> adapter = new BaseQuickAdapter<CompanyUserBean, BaseViewHolder>(
                R.layout.item_change_account, list) {

            @Override
            public void convert(BaseViewHolder helper, CompanyUserBean item) {
                helper.setVisible(R.id.ivSign, item.isCurrentLoginFlag());
                helper.setText(R.id.tvTitle, item.getCompanyName());
            }
        };

        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> switchAccount(adapter, baseQuickAdapter, view, i));

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    private void switchAccount(BaseQuickAdapter<CompanyUserBean, BaseViewHolder> adapter, BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        final CompanyUserBean item = adapter.getItem(i);
        // Tapping the company already in use returns at once, so no switch request is sent for it.
        if (item.isCurrentLoginFlag()) {
            return;
        }
        presenter.switchCompany(item.getId());
    }

    @Override
    public void onCompanyChanged(String result) {
        // 发送 EventBus 消息，更新待办列表和用户信息
        EventBus.getDefault().post(new UpdateEvent().updateDealtList());
        EventBus.getDefault().post(new UpdateEvent().updateUserInfo());
        // Reloading after the toast fetches the new current-login flags, which move the sign icon
        // to the chosen company.
        ToastUtils.showCenterToast("切换成功");
        presenter.loadCompanyUsers();
    }

}
