/*
 * Fragment form of the certified result page, inflating the same layout as
 * CertifiedResultActivity. It starts no countdown and reads no score, and tapping finish closes
 * the hosting activity rather than only the fragment.
 */
package com.px.hfhrsercomp.feature.user.view;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvarex.card.R;

import app.base.UserBaseFragment;

public class CertifiedResultFragment extends UserBaseFragment {

    @BindView(R.id.hackText)
    public TextView hackText;

    @BindView(R.id.ivHackResult)
    public ImageView ivHackResult;

    @OnClick(R.id.tvFinish)
    public void onClick() {
        getActivity().finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_certified_result;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
    }

}
