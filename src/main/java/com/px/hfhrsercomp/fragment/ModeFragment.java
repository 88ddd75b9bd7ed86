package com.px.hfhrsercomp.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.response.ModeItemBean;

import f.b.a.a.a.e.d_2;
import app.base.UserBaseFragment;

import java.util.List;

/**
 * Grid of feature entries in four columns. Title rows span the full width.
 */
public class ModeFragment extends UserBaseFragment implements d_2 {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public ModeAdapter adapter;

    /**
     * The title rows use this as their span, so changing the column count keeps the titles
     * full-width.
     */
    public final int spanCount = 4;

    @Override
    public int getLayoutId() {
        return com.welvarex.card.R.layout.fragment_mode;
    }

    @Override
    public void initView() {
        adapter = new ModeAdapter(ModeItemBean.getData());
        adapter.Q(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        gridLayoutManager.t(new GridLayoutManager.c_2() {
            // Title rows (view type 0) take the whole row
            @Override
            public int f(int position) {
                return adapter.getItemViewType(position) == 0 ? spanCount : 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void I(f.b.a.a.a.b_2<?, ?> adapter, View view, int position) {
        // Entries open only when checkCertified passes; items whose getClazz is null do nothing
        // when tapped.
        if (checkCertified()) {
            // The field is used here because the parameter named adapter hides it.
            ModeItemBean itemBean = this.adapter.w(position);
            if (itemBean.getClazz() != null) {
                openActivity(itemBean.getClazz());
            }
        }
    }

    public static class ModeAdapter extends f.b.a.a.a.a_2<ModeItemBean, BaseViewHolder> {

        public ModeAdapter(List<ModeItemBean> data) {
            super(data);
            // View type 0 uses the title layout and type 1 the entry layout. The span lookup and h
            // rely on these same two numbers.
            T(0, com.welvarex.card.R.layout.item_mode_title);
            T(1, com.welvarex.card.R.layout.item_mode);
        }

        @Override
        public void h(BaseViewHolder helper, ModeItemBean item) {
            // Any other view type binds nothing.
            switch (helper.getItemViewType()) {
                case 0:
                    helper.setText(R.id.tvTitle, item.getName());
                    break;
                case 1:
                    helper.setImageResource(R.id.ivImage, item.getIcon()).setText(R.id.tvText, item.getName());
                    break;

            }
        }
    }
}
