/*
 * Shows one news item: it reads the item as a JSON string from the NewsDetails extra of the
 * launching intent, then fills in the title, date, HTML body and source, and loads the item's
 * picture.
 */
package com.px.hfhrsercomp.feature.zsk.view;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.response.NewsBean;

import app.misc.DateUtils;
import app.base.UserBaseActivity;

public class IndustryNewsDetailsActivity extends UserBaseActivity {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.tv_source)
    public TextView tvSource;
    @BindView(R.id.ivImage)
    public ImageView ivImage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_inddusrty_news_details;
    }

    @Override
    public void initView() {
        initTitleBar(R.id.titleBar);

        // The news list writes this extra as the JSON of a NewsBean, so both sides must use the
        // same key and type.
        NewsBean newsBean = JSON.parseObject(getIntent().getExtras().getString("NewsDetails"), NewsBean.class);

        tvTitle.setText(newsBean.getTitle());
        tvTime.setText(DateUtils.formatDateTimeToDate(newsBean.getUpdateDate()));
        // The body is HTML and is rendered as styled text instead of being shown as markup.
        tvContent.setText(Html.fromHtml(newsBean.getContent()));
        // Without a source, the label keeps the text it has in the layout.
        if(!TextUtils.isEmpty(newsBean.getSource())) {
            tvSource.setText(String.format(getString(R.string.news_source), newsBean.getSource()));
        }
        // The image path is appended to the oss_url host, and the placeholder shows while the image
        // loads.
        Glide.with(ivImage)
                .load(getString(R.string.oss_url) + newsBean.getUrl())
                .placeholder(R.drawable.icon_empty_bg)
                .into(ivImage);
    }
}
