/*
 * Binds remuneration entries for a settlement list: avatar, name, amount and, when present, the ID
 * number with a sex icon. The showRemuneration flag is fixed at construction and decides for every
 * row whether the amount is shown.
 */
package app.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.response.SettleInfoBean;

import app.util2.NumberUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SettleAdapter extends BaseQuickAdapter<SettleInfoBean.RemunerationBean, BaseViewHolder> {

    public final boolean showRemuneration;

    public SettleAdapter(boolean showRemuneration, List<SettleInfoBean.RemunerationBean> data) {
        super(R.layout.item_settle, data);
        this.showRemuneration = showRemuneration;
    }

    @Override
    public void convert(BaseViewHolder helper, SettleInfoBean.RemunerationBean item) {
        // The avatar URL is the oss_url string resource followed by the item's head image path;
        // the placeholder shows while the image loads.
        Glide.with(helper.itemView).load(getContext().getString(R.string.oss_url) + item.getHeadImg())
                .placeholder(R.mipmap.common_head_placeholder)
                .into((ImageView) helper.getView(R.id.sciv_head));

        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_money, NumberUtils.formatThousands(item.getRemuneration()) + helper.itemView.getContext().getString(R.string.yuan));
        // Both branches set every ID view, so a recycled row never keeps the previous item's
        // visibility or text.
        if (TextUtils.isEmpty(item.getIdentificationNumber())) {
            helper.setGone(R.id.iv_id_card, true);
            helper.setGone(R.id.tv_id_card, true);
            helper.setGone(R.id.iv_sex, true);
        } else {
            helper.setGone(R.id.iv_id_card, false);
            helper.setGone(R.id.tv_id_card, false);
            helper.setGone(R.id.iv_sex, false);
            helper.setText(R.id.tv_id_card, item.getIdentificationNumber());
            // Sex code 1 selects the man icon; any other value selects the woman icon.
            helper.setImageResource(R.id.iv_sex, item.getSex() == 1 ? R.mipmap.common_icon_man : R.mipmap.common_icon_woman);
        }

        // setVisible hides the amount while keeping its layout space, unlike the setGone calls
        // above; the amount text is still set either way.
        helper.setVisible(R.id.tv_money, showRemuneration);
    }
}
