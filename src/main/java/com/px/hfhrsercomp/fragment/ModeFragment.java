/*
 * Shows a four-column grid of entries from ModeItemBean.getData(). Title rows span the full width,
 * and each entry opens its target activity once the user passes the certification check.
 * ModeAdapter chooses a layout by view type and fills in the icon and the name, and the fragment's
 * span lookup reads the same view types.
 */
package com.px.hfhrsercomp.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.response.ModeItemBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.base.UserBaseFragment;

import java.util.List;

public class ModeFragment extends UserBaseFragment implements OnItemClickListener {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public ModeAdapter adapter;

    /**
     * Column count, shared by the layout manager and the span lookup. For example, a title
     * followed by five entries lays out as the title alone, then four entries, then one entry on a
     * third row.
     */
    public final int spanCount = 4;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mode;
    }

    @Override
    public void initView() {
        adapter = new ModeAdapter(ModeItemBean.getData());
        adapter.setOnItemClickListener(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Title rows take the whole row
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) == ModeItemBean.TITLE ? spanCount : 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (checkCertified()) {
            // Reads from the field, which is typed ModeAdapter, instead of the parameter, so the
            // item comes back as a ModeItemBean.
            ModeItemBean itemBean = this.adapter.getItem(position);
            // An item whose class is null does nothing on tap.
            if (itemBean.getClazz() != null) {
                openActivity(itemBean.getClazz());
            }
        }
    }

    public static class ModeAdapter extends BaseMultiItemQuickAdapter<ModeItemBean, BaseViewHolder> {

        public ModeAdapter(List<ModeItemBean> data) {
            super(data);
            // TITLE rows use the title layout and ITEM rows the entry layout. The span lookup and
            // convert rely on these same two types.
            addItemType(ModeItemBean.TITLE, R.layout.item_mode_title);
            addItemType(ModeItemBean.ITEM, R.layout.item_mode);
        }

        @Override
        public void convert(BaseViewHolder helper, ModeItemBean item) {
            // View types other than TITLE and ITEM fall through with nothing bound.
            switch (helper.getItemViewType()) {
                case ModeItemBean.TITLE:
                    helper.setText(R.id.tvTitle, item.getName());
                    break;
                case ModeItemBean.ITEM:
                    helper.setImageResource(R.id.ivImage, item.getIcon()).setText(R.id.tvText, item.getName());
                    break;

            }
        }
    }
}
