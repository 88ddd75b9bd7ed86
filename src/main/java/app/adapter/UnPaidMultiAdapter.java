/*
 * Shows unpaid settlements as header rows (type 0) and detail rows (type 1) in one flat list, with
 * no selection. Each bind uses only the bean and the type of the row after it. The order of the
 * data decides which header each detail row appears under.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.response.UnPaidBean;

import app.misc.DateUtils;
import app.util2.NumberUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

/**
 * 多布局 adapter
 */
public class UnPaidMultiAdapter extends BaseMultiItemQuickAdapter<UnPaidBean, BaseViewHolder> {

    public UnPaidMultiAdapter() {
        addItemType(0, R.layout.hero_item_unpaid_parent);
        // Detail rows use the children layout.
        addItemType(1, R.layout.hero_item_unpaid_children);
    }

    @Override
    public void convert(BaseViewHolder holder, UnPaidBean item) {
        switch (holder.getItemViewType()) {
            case 0:
                holder.setText(R.id.tvOrderNumber, item.getSettlementCode());
                holder.setText(R.id.tvRatio, NumberUtils.stripZeros(item.getBusinessRate()) + "%");
                // The creation time is cut to its date; a value that fails to parse is shown as
                // given.
                holder.setText(R.id.tvDate, DateUtils.formatDateTimeToDate(item.getCreateDate()));
                break;
            case 1:
                bindContent(holder, item);
                break;
        }
    }

    public final void bindContent(BaseViewHolder holder, UnPaidBean item) {
        // The dividers depend on the next row. Before another child, bottomLine is gone and line
        // is shown. Before a parent, line is gone and bottomLine is shown. The last row shows both,
        // as the layout does, also in a holder recycled from another row.
        int nextPosition = holder.getBindingAdapterPosition() + 1;
        if (nextPosition < getData().size()) {
            holder.setGone(R.id.bottomLine, getData().get(nextPosition).getItemType() == 1);
            holder.setGone(R.id.line, getData().get(nextPosition).getItemType() == 0);
        } else {
            holder.setGone(R.id.bottomLine, false);
            holder.setGone(R.id.line, false);
        }

        // The detail block is gone unless the bean's open flag is set.
        holder.setGone(R.id.contentLayout, !item.isOpen());

        holder.setText(R.id.tvName, item.getUserName());
        holder.setImageResource(R.id.ivSex, item.getSex() == 1 ? R.mipmap.hero_icon_male : R.mipmap.hero_icon_female);

        // Here the total is settlement amount plus bonus, and the service income field shows the
        // settlement amount.
        holder.setText(R.id.tvTotalAmount, NumberUtils.formatThousands(NumberUtils.sum(item.getSettlementAmount(), item.getBusinessAmount())));
        String bonus = String.format(getContext().getString(R.string.hero_unpaid_bonus), NumberUtils.formatThousands(item.getBusinessAmount()));
        holder.setText(R.id.tvBonus, bonus);
        holder.setText(R.id.tvID, item.getIdentificationNumber());

        // tvOrderNumber in the detail layout carries the task code, while the header's carries the
        // settlement code.
        holder.setText(R.id.tvOrderNumber, item.getTaskCode());
        holder.setText(R.id.tvTaskName, item.getTaskName());
        holder.setText(R.id.tvServiceIncome, NumberUtils.formatThousands(item.getSettlementAmount()));
        holder.setText(R.id.tvBonusSummary, NumberUtils.formatThousands(item.getBusinessAmount()));
    }
}
