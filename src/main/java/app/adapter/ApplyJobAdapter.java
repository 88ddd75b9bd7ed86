/*
 * Binds each applied-job entry of a resume into one list row: work type, industry and area code as
 * plain text, pay as a range, and a divider under every row but the last. The adapter keeps no
 * state of its own; each bind reads only the bean and the row's position.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.response.ResumeInfoBean;

import app.util2.NumberUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ApplyJobAdapter extends BaseQuickAdapter<ResumeInfoBean.ApplyJobBean, BaseViewHolder> {

    /**
     * The given list becomes the adapter's data, and every row uses the same item layout.
     */
    public ApplyJobAdapter(List<ResumeInfoBean.ApplyJobBean> data) {
        super(R.layout.hero_item_apply_job, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ResumeInfoBean.ApplyJobBean bean) {
        // Only the last row hides its divider; a recycled row shows it again. setVisible(false)
        // makes it invisible, not gone, so its space stays.
        if (baseViewHolder.getBindingAdapterPosition() == getItemCount() - 1) {
            baseViewHolder.setVisible(R.id.line, false);
        } else {
            baseViewHolder.setVisible(R.id.line, true);
        }

        baseViewHolder.setText(R.id.tvName, bean.getWorkType());
        baseViewHolder.setText(R.id.tvCompanyName, bean.getIndustry());
        baseViewHolder.setText(R.id.tvLocation, bean.getAdcode());
        // The pay reads start, a dash, end, then the hero_yuan string, with each bound passed
        // through NumberUtils.formatThousands before joining.
        baseViewHolder.setText(
                R.id.tvMoney,
                NumberUtils.formatThousands(bean.getCompensationStart()) +
                        "-" +
                        NumberUtils.formatThousands(bean.getCompensationEnd()) +
                        baseViewHolder.itemView.getContext().getString(R.string.hero_yuan)
        );
    }
}
