/*
 * Lists teams with a single-choice check box. The chosen row's position lives in selectedPosition,
 * and a full bind sets each box from it. Checking a box records the new position and posts a
 * partial refresh of the old one, which reaches the payload convert and only resets that box.
 * getSelectedItem turns the stored position back into a bean.
 */
package app.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.enumerate.TeamWorkerStatus;
import com.px.hfhrsercomp.bean.response.TeamListBean;

import java.util.List;

/**
 * 团队列表适配器
 */
public class TeamListAdapter extends BaseQuickAdapter<TeamListBean, BaseViewHolder> {

    /**
     * -1 means no team is chosen; any other value is an index into getData().
     */
    public int selectedPosition = -1;

    public TeamListAdapter() {
        super(R.layout.hero_item_team_list);
    }

    /**
     * A separate view type for every position keeps a holder from being recycled into a different
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void convert(BaseViewHolder holder, TeamListBean bean) {
        CheckBox cb = holder.getView(R.id.checkBox);

        ImageView ivLogo = holder.getView(R.id.ivLogo);
        Glide.with(ivLogo)
                .load(getContext().getString(R.string.oss_url) + bean.getLogo())
                .placeholder(R.mipmap.hero_default_teamlogo)
                .into(ivLogo);

        // Belong type 1 shows the hero_jigou label on a yellow frame; any other value shows
        // hero_gf on green.
        holder.setText(R.id.tvOfficeStatus, bean.getBelongType() == 1 ? R.string.hero_jigou : R.string.hero_gf);
        holder.setBackgroundResource(R.id.tvOfficeStatus, bean.getBelongType() == 1 ? R.drawable.hero_shape_yellow_1dp : R.drawable.hero_shape_green_1dp);
        holder.setText(R.id.tvName, bean.getName());
        holder.setText(R.id.tvTeamSize, bean.getNum() + holder.itemView.getContext().getString(R.string.hero_ren));
        String role = bean.getType() == 1 ? holder.itemView.getContext().getString(R.string.hero_dsjg) : holder.itemView.getContext().getString(R.string.hero_jrz);
        // The status picks the text prefix, with the role label after it. Pending audit enables
        // the box; finished, audit-end and refused disable it; any other state leaves text and box
        // as they were.
        TeamWorkerStatus status = TeamWorkerStatus.getStatus(bean.getStatus());
        switch (status) {
            case QYF_AUDIT: // 待审核
                cb.setEnabled(true);
                holder.setText(R.id.tvStatus, holder.itemView.getContext().getString(R.string.hero_dsh) + role);
                break;
            case FINISH: // 已解除
                holder.setText(R.id.tvStatus, holder.itemView.getContext().getString(R.string.hero_ysj) + role);
                cb.setEnabled(false);
                break;
            case AUDIT_END:
            case QYF_REFUSE: // 已拒绝
                holder.setText(R.id.tvStatus, holder.itemView.getContext().getString(R.string.hero_yjj) + role);
                cb.setEnabled(false);
                break;
        }

        cb.setChecked(selectedPosition == holder.getBindingAdapterPosition());
        // The tag holds the position that onCheckChanged reads back.
        cb.setTag(holder.getBindingAdapterPosition());
        cb.setOnCheckedChangeListener(null);
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(buttonView, isChecked));
    }

    private void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
        int position = (int) buttonView.getTag();
        // Example: row 2 is chosen and row 5 gets checked; temp keeps 2, selectedPosition becomes
        // 5, and the posted refresh rebinds row 2, whose box turns off because 2 no longer equals
        // 5.
        if (isChecked) {
            int temp = selectedPosition;
            selectedPosition = position;
            // Posting delays the old row's refresh until after this callback has returned.
            buttonView.post(() -> refreshItem(temp));
        } else if (selectedPosition == position) { // 当前被选中的点掉了
            selectedPosition = -1;
        }
    }

    @Override
    public void convert(BaseViewHolder holder, TeamListBean item, List<?> payloads) {
        super.convert(holder, item, payloads);
        // A non-empty payload marks the partial refresh from refreshItem; only the box is set, so
        // text and logo are not reloaded.
        if (!payloads.isEmpty()) {
            CheckBox cb = holder.getView(R.id.checkBox);
            cb.setChecked(selectedPosition == holder.getBindingAdapterPosition());
        }
    }

    private void refreshItem(int position) {
        notifyItemChanged(position, 0);
    }

    /**
     * 获取选中的团队
     */
    public TeamListBean getSelectedItem() {
        // Null when nothing is chosen.
        return (selectedPosition == -1) ? null : getData().get(selectedPosition);
    }
}
