/*
 * Binds paid records into rows with a single-choice checkbox. The index of the one checked row
 * lives in selectedPosition, and each change is reported to an OnSelectListener. A checkbox click
 * goes through onItemChecked, which updates the index and posts a payload refresh of the
 * previously selected row. The payload bind then only resets that row's checkbox from
 * selectedPosition.
 */
package app.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.response.PaidBean;

import app.misc.DateUtils;
import app.util2.NumberUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class PaidAdapter extends BaseQuickAdapter<PaidBean, BaseViewHolder> {

    /**
     * Adapter position of the checked row, or -1 when none is checked; getSelectedItem indexes
     * getData() with it.
     */
    public int selectedPosition = -1;

    public OnSelectListener selectListener;

    public PaidAdapter() {
        super(R.layout.item_paid);
    }

    private void refreshItem(int position) {
        notifyItemChanged(position, 0);
    }

    private void onItemChecked(CompoundButton buttonView, boolean isChecked) {
        int bindingAdapterPosition = (int) buttonView.getTag();
        if (isChecked) {
            int lastSelectedPosition = selectedPosition;
            selectedPosition = bindingAdapterPosition;
            // The refresh is posted rather than run here because this callback can fire inside a
            // bind, when convert calls setChecked on a view that still carries its previous
            // listener.
            buttonView.post(() -> refreshItem(lastSelectedPosition));
        } else {
            if (selectedPosition == bindingAdapterPosition) {
                selectedPosition = -1;
            }
        }

        if (selectListener != null) {
            // Called on both check and uncheck; the listener receives null when the selection was
            // cleared.
            selectListener.onSelected(getSelectedItem());
        }
    }

    @Override
    public void convert(BaseViewHolder helper, PaidBean item) {
        helper.setText(R.id.tv_number, item.getPayCode());
        helper.setText(R.id.tv_date, DateUtils.formatDateTimeToDate(item.getCreateDate()));
        helper.setText(R.id.tv_pay_amount, NumberUtils.formatThousands(item.getTotalAmount()));
        helper.setText(R.id.tv_income, String.format(getContext().getString(R.string.total_income), NumberUtils.formatThousands(item.getBusinessAmount())));

        CheckBox checkBox = helper.getView(R.id.cb);
        checkBox.setChecked(selectedPosition == helper.getBindingAdapterPosition());
        // The tag carries the position into onItemChecked, since the listener lambda only receives
        // the button.
        checkBox.setTag(helper.getBindingAdapterPosition());
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onItemChecked(buttonView, isChecked));
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is only reused for the row it was
        // created for.
        return position;
    }

    @Override
    public void convert(BaseViewHolder helper, PaidBean item, List<?> payloads) {
        super.convert(helper, item, payloads);

        // Payload binds only re-derive the checkbox. Unchecking the old row fires its listener
        // with false, but selectedPosition already points at the new row, so the selection stays
        // and the listener is told the same item again.
        if (!payloads.isEmpty()) {
            CheckBox checkBox = helper.getView(R.id.cb);
            checkBox.setChecked(selectedPosition == helper.getBindingAdapterPosition());
        }
    }

    public PaidBean getSelectedItem() {
        if (selectedPosition == -1) {
            return null;
        }
        return getData().get(selectedPosition);
    }

    public void clearSelection() {
        // Only the index is reset; rows already bound keep their checked state until they are
        // rebound.
        selectedPosition = -1;
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnSelectListener {
        void onSelected(PaidBean bean);
    }
}
