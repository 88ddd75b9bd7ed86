/*
 * Shows unpaid settlements as one flat list of two row types: type 0 is a header with code, rate
 * and creation time, type 1 a person's detail with a check box. Each detail row's check flag lives
 * on its bean. A box change writes it back through the position in the tag and reports the full
 * checked list to the listener, and setAllChecked does the same for every type-1 row at once.
 * setList and addData keep contentCount in step with the loaded type-1 rows.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.response.UnPaidBean;

import app.util2.NumberUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class UnPaidAdapter extends BaseMultiItemQuickAdapter<UnPaidBean, BaseViewHolder> {

    /**
     * Receives the checked beans after each change made through a box or setAllChecked; may be
     * null.
     */
    public SelectionListener listener;
    /**
     * Counts the type-1 rows loaded through setList and addData, whatever their check state.
     */
    public int contentCount = 0;

    public UnPaidAdapter() {
        // Each bean's item type picks the layout: 0 for header rows, 1 for detail rows.
        addItemType(0, R.layout.hero_item_unpaid_parent);
        addItemType(1, R.layout.hero_item_unpaid_group);
    }

    @Override
    public void convert(BaseViewHolder holder, UnPaidBean bean) {
        switch (holder.getItemViewType()) {
            case 0:
                holder.setText(R.id.tvOrderNumber, bean.getSettlementCode());
                // The rate goes through NumberUtils.stripZeros and gets a percent sign appended.
                holder.setText(R.id.tvRatio, NumberUtils.stripZeros(bean.getBusinessRate()) + "%");
                holder.setText(R.id.tvDate, bean.getCreateDate());
                break;
            case 1:
                bindContent(holder, bean);
                break;
        }
    }

    public final void bindContent(BaseViewHolder holder, UnPaidBean bean) {
        // The dividers follow the next row. Example with types [0, 1, 1, 0, 1]: row 1 is followed
        // by a detail, so bottomLine is gone and line shows; row 2 is followed by a header, so
        // line is gone and bottomLine shows; row 4 is last and shows both.
        int nextPosition = holder.getBindingAdapterPosition() + 1;
        if (nextPosition < getData().size()) {
            holder.setGone(R.id.bottomLine, getData().get(nextPosition).getItemType() == 1);
            holder.setGone(R.id.line, getData().get(nextPosition).getItemType() == 0);
        } else {
            // The last row shows the layout's two dividers, also in a holder recycled from another row.
            holder.setGone(R.id.bottomLine, false);
            holder.setGone(R.id.line, false);
        }

        // The detail block is gone unless the bean's open flag is set.
        holder.setGone(R.id.contentLayout, !bean.isOpen());

        holder.setText(R.id.tvName, bean.getUserName());
        holder.setImageResource(R.id.ivSex, bean.getSex() == 1 ? R.mipmap.hero_icon_male : R.mipmap.hero_icon_female);

        // The headline total is service income plus bonus, and those two amounts are also shown on
        // their own below.
        holder.setText(R.id.tvTotalAmount, NumberUtils.formatThousands(NumberUtils.sum(bean.getTotalAmount(), bean.getBusinessAmount())));
        String bonus = String.format(getContext().getString(R.string.hero_unpaid_bonus), NumberUtils.formatThousands(bean.getBusinessAmount()));
        holder.setText(R.id.tvBonus, bonus);
        holder.setText(R.id.tvID, bean.getIdentificationNumber());

        holder.setText(R.id.tvTaskName, bean.getTaskName());
        holder.setText(R.id.tvServiceIncome, NumberUtils.formatThousands(bean.getTotalAmount()));
        holder.setText(R.id.tvBonusSummary, NumberUtils.formatThousands(bean.getBusinessAmount()));

        CheckBox cb = holder.getView(R.id.checkBox);
        // Removing the listener first keeps setChecked, while it restores this bean's state on a
        // recycled holder, from calling the previous row's listener, which would still read the
        // old tag and write into the wrong bean.
        cb.setOnCheckedChangeListener(null);
        cb.setChecked(bean.isCheck());
        cb.setTag(holder.getBindingAdapterPosition());
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> onItemCheckChanged(buttonView, isChecked));
    }

    private void onItemCheckChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag was set at bind time, so this is the position the row had then.
        int position = (int) buttonView.getTag();
        getData().get(position).setCheck(isChecked);
        if (listener != null) {
            listener.onSelectionChanged(getCheckedItems());
        }
    }

    /**
     * 获取已选中的数据
     */
    public List<UnPaidBean> getCheckedItems() {
        List<UnPaidBean> result = new ArrayList<>();
        List<UnPaidBean> data = getData();
        for (UnPaidBean bean : data) {
            if (bean.isCheck()) {
                result.add(bean);
            }
        }
        return result;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setAllChecked(boolean checked) {
        List<UnPaidBean> data = getData();
        for (UnPaidBean bean : data) {
            if (bean.getItemType() == 1) {
                bean.setCheck(checked);
            }
        }
        // The notify and the report wait for the next message on the calling thread's looper, so
        // both run after this call returns.
        Handler handler = new Handler(Looper.myLooper());
        handler.post(() -> notifyAndReport());
    }

    private void notifyAndReport() {
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelectionChanged(getCheckedItems());
        }
    }

    public int getContentCount() {
        return contentCount;
    }

    public void setOnSelectionChangedListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setList(Collection<? extends UnPaidBean> newData) {
        // The count is rebuilt from zero after the data is swapped, so it reflects only the new
        // list.
        super.setList(newData);
        // 刷新contentCount
        contentCount = 0;
        if (newData == null) {
            return;
        }
        for (UnPaidBean bean : newData) {
            if (bean.getItemType() == 1) {
                contentCount++;
            }
        }
    }

    @Override
    public void addData(Collection<? extends UnPaidBean> newData) {
        // Counting only adds, so after setList(a) and then addData(b) it equals the type-1 rows of
        // a and b together.
        super.addData(newData);
        if (newData == null)
            return;
        // 刷新contentCount
        for (UnPaidBean bean : newData) {
            if (bean.getItemType() == 1) {
                contentCount++;
            }
        }
    }

    public interface SelectionListener {
        void onSelectionChanged(List<UnPaidBean> selections);
    }
}
