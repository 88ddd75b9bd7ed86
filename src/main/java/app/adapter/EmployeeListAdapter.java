package app.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.response.EmployeesInfoBean;
import com.px.hfhrsercomp.widget.FlowLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EmployeeListAdapter extends BaseQuickAdapter<EmployeesInfoBean, BaseViewHolder> {

    /**
     * When false, both the checkbox and the status text are hidden for every row.
     */
    public final boolean checkable;
    public SelectionListener listener;

    public EmployeeListAdapter(boolean checkable) {
        super(R.layout.hero_item_employee);
        this.checkable = checkable;
    }

    /**
     * One view type per position, so a holder is rebound only at its own position (to another row
     * there when the list is refreshed).
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void convert(BaseViewHolder holder, EmployeesInfoBean bean) {
        holder.setGone(R.id.checkBox, !checkable);
        holder.setGone(R.id.tvStatus, !checkable);

        ImageView ivAvatar = holder.getView(R.id.ivLogo);
        Glide.with(getContext())
                .load(getContext().getString(R.string.oss_url) + bean.getHeadImg())
                .placeholder(R.mipmap.hero_default_teamlogo)
                .into(ivAvatar);

        holder.setText(R.id.tvName, bean.getUserName());
        holder.setImageResource(R.id.ivSex, bean.getSex() == 1 ? R.mipmap.hero_icon_male : R.mipmap.hero_icon_female);
        holder.setText(R.id.tvAgeId, bean.getAge() + getContext().getString(R.string.hero_age) + " | " + bean.getIdentificationNumber());
        if (TextUtils.isEmpty(bean.getLocation())) {
            holder.setGone(R.id.tvLocation, true);
        } else {
            holder.setGone(R.id.tvLocation, false);
            holder.setText(R.id.tvLocation, bean.getLocation());
        }

        // getStatusText is a string resource id, and 0 means no status prefix.
        String staffStatus = bean.getStatusText() != 0 ? getContext().getString(bean.getStatusText()) : "";
        String officeStatus = bean.getType() == 1 ? getContext().getString(R.string.hero_dsjg) : getContext().getString(R.string.hero_jrz);
        holder.setText(R.id.tvStatus, staffStatus + officeStatus);

        // 擅长技能
        if (!TextUtils.isEmpty(bean.getSkill())) {
            // Skills are split on "、", so "电工、焊工" gives two tags. With an empty skill the tags are
            // left as they were.
            List<String> skills = Arrays.asList(bean.getSkill().split("、"));
            FlowLayout fl = holder.getView(R.id.flowLayout);
            fl.setItems(skills, null);
        }
        // The tag carries the row position the listener reads back. Rows that cannot be checked
        // get no listener, so they never write a check state to the data. A refreshed list binds
        // the holder of a position to another row, so both branches set the box's state anew.
        CheckBox cb = holder.getView(R.id.checkBox);
        cb.setTag(holder.getBindingAdapterPosition());
        // 只有状态为 4 的人员可以勾选
        if (bean.getStatus() != 4) {
            cb.setEnabled(false);
            cb.setOnCheckedChangeListener(null);
            cb.setChecked(false);
        } else {
            cb.setEnabled(true);
            cb.setChecked(bean.isCheck());
            cb.setOnCheckedChangeListener((buttonView, isChecked) -> onItemCheckChanged(buttonView, isChecked));
        }
    }

    /**
     * Writes the check state into the bean at the tagged position. The listener then receives a
     * freshly built list of all checked beans.
     */
    private void onItemCheckChanged(CompoundButton buttonView, boolean isChecked) {
        int position = (int) buttonView.getTag();
        getData().get(position).setCheck(isChecked);
        if (listener != null) {
            listener.onSelectionChanged(getCheckedItems());
        }
    }

    /**
     * 获取已选中的数据
     */
    public List<EmployeesInfoBean> getCheckedItems() {
        List<EmployeesInfoBean> result = new ArrayList<>();
        List<EmployeesInfoBean> data = getData();
        for (EmployeesInfoBean bean : data) {
            if (bean.isCheck()) {
                result.add(bean);
            }
        }
        return result;
    }

    /**
     * Only status-4 rows change, matching the rows that can be checked in convert. The listener is not
     * called directly here.
     */
    public void setAllChecked(boolean checked) {
        List<EmployeesInfoBean> data = getData();
        for (EmployeesInfoBean bean : data) {
            if (bean.getStatus() == 4) {
                bean.setCheck(checked);
            }
        }
        notifyDataSetChanged();
    }

    public void setOnSelectionChangedListener(SelectionListener listener) {
        this.listener = listener;
    }

    public interface SelectionListener {
        void onSelectionChanged(List<EmployeesInfoBean> selections);
    }

}
