/*
 * Shows the current company's registration and contact details. The presenter's load starts on
 * init, and showCompanyInfo writes its result into nine labels.
 */
package com.px.hfhrsercomp.feature.user.view;

import android.widget.TextView;

import butterknife.BindView;

import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.response.CompanyInfoBean;

import app.account.CompanyInfoPresenter;
import app.account.CompanyInfoView;
import app.base.UserBaseActivity;

public class CompanyInfoActivity extends UserBaseActivity<CompanyInfoPresenter> implements CompanyInfoView {

    @BindView(R.id.tvCompanyName)
    public TextView tvCompanyName;

    @BindView(R.id.tvLearName)
    public TextView tvLearName;

    @BindView(R.id.tvCompanyNumber)
    public TextView tvCompanyNumber;

    @BindView(R.id.tvContacts)
    public TextView tvContacts;

    @BindView(R.id.tvPhone)
    public TextView tvPhone;

    @BindView(R.id.tvSwj)
    public TextView tvSwj;

    @BindView(R.id.tvYwf)
    public TextView tvYwf;

    @BindView(R.id.tvAddress)
    public TextView tvAddress;

    @BindView(R.id.tvFw)
    public TextView tvFw;


    @Override
    public int getLayoutId() {
        return R.layout.activity_company_info;
    }

    @Override
    public void initView() {
        initTitleBar(R.id.titleBar);
        presenter.loadCompanyInfo();
    }

    @Override
    public void showCompanyInfo(CompanyInfoBean data) {
        // A null result leaves every label as the layout set it, and no message is shown.
        if (data == null) {
            return;
        }

        // Each label is filled from the getter on its line, not from what the view id suggests, so
        // check the getter before moving a value to another label. A null getter value shows as
        // empty text.
        tvCompanyName.setText(data.getCompanyName());
        tvLearName.setText(data.getLegalPerson());
        tvCompanyNumber.setText(data.getCreditCode());
        tvContacts.setText(data.getLinkName());
        tvPhone.setText(data.getLinkPhone());
        tvSwj.setText(data.getBelongTaxBureau());
        tvYwf.setText(data.getBusinessName());
        tvAddress.setText(data.getAddress());
        tvFw.setText(data.getBusinessScope());
    }

    @Override
    public CompanyInfoPresenter createPresenter() {
        return new CompanyInfoPresenter(this);
    }
}
