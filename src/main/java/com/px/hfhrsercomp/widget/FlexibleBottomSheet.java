/*
 * Hosts a payment summary and a grouped list of unpaid settlements inside a draggable bottom
 * sheet. The constructor inflates and binds the views, then attaches the behavior to the sheet,
 * then builds the list, because each step reads fields that the step before it sets. setData fills
 * the header text, regroups the settlements under title rows and queues an expand. Scrolling the
 * list, toggling a row or tapping the container moves the sheet back toward collapsed, and the
 * sheet's state sets its elevation and divider color. Callers wire refresh and item clicks through
 * the public setters.
 */
package com.px.hfhrsercomp.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.response.PayOrderBean;
import com.px.hfhrsercomp.bean.response.UnPaidBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.widget.StickyNestedScrollView;

import app.adapter.UnPaidMultiAdapter;
import app.common.lib.util.DpUtils;
import app.util2.NumberUtils;
import app.util2.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FlexibleBottomSheet extends FrameLayout implements View.OnClickListener {
    public BottomSheetBehavior sheetBehavior;
    public TextView amountText;
    public TextView receiverText;
    public TextView bankNameText;
    public TextView bankNumberText;
    public TextView allRemunerationText;
    public TextView businessAmountText;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public FrameLayout sheetContainer;
    public StickyNestedScrollView scrollView;
    /**
     * Null until setupRecyclerView runs, so buildDisplayList, setData and the listener setters
     * work only on a fully constructed view.
     */
    public UnPaidMultiAdapter adapter;

    public FlexibleBottomSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews(context);
        setupBehavior(context);
        setupRecyclerView(context);
    }

    public final void setupBehavior(@NonNull Context context) {
        // from() needs the inflated R.id.sheet to sit in a CoordinatorLayout with a
        // BottomSheetBehavior, and throws otherwise, which is why bindViews must run first.
        sheetBehavior = BottomSheetBehavior.from(findViewById(R.id.sheet));
        // With fitToContents off the sheet can also rest half expanded, and in the expanded state
        // its top sits at offset 0, the top of the parent.
        sheetBehavior.setExpandedOffset(0);
        sheetBehavior.setFitToContents(false);
        // The callback ignores newState and reads sheetBehavior.getState() instead. Only STATE_EXPANDED
        // gives zero elevation and a transparent line; every other state, including dragging and
        // settling, gives 16dp and gray.
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                int color;
                if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    sheetContainer.setElevation(DpUtils.dpToPx(context, 0.0F));
                    color = Color.TRANSPARENT;
                    findViewById(R.id.line).setBackgroundColor(color);
                } else {
                    sheetContainer.setElevation(DpUtils.dpToPx(context, 16.0F));
                    color = context.getColor(R.color.gray);
                    findViewById(R.id.line).setBackgroundColor(color);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    public final void setupRecyclerView(@NonNull Context context) {
        // A minimum of one screen height keeps the list tall even with few rows, and nested
        // scrolling is off so the StickyNestedScrollView does all the scrolling.
        recyclerView.setMinimumHeight(ScreenUtils.getScreenHeight(context));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter = new UnPaidMultiAdapter());
        adapter.addChildClickViewIds(R.id.sw_expand);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> toggleItemOpen(quickAdapter, view, position));
        // Any scroll of the outer view collapses the sheet unless it is already collapsed, so the
        // sheet does not stay open while the content is scrolled.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (sheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
    }

    private void toggleItemOpen(BaseQuickAdapter quickAdapter, View view, int position) {
        if (view.getId() == R.id.sw_expand) {
            // Only taps on sw_expand reach this point; flipping the open flag and rebinding just
            // that position redraws the row, and the sheet then collapses.
            UnPaidBean bean = (UnPaidBean) adapter.getData().get(position);
            bean.setOpen(!bean.isOpen());
            adapter.notifyItemChanged(position);
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    private void expandSheet() {
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
    
    public final void bindViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bottom_sheet_layout, this, true);
        amountText = findViewById(R.id.tv_amount);
        receiverText = findViewById(R.id.tv_receiver);
        bankNameText = findViewById(R.id.tv_bank_name);
        bankNumberText = findViewById(R.id.tv_bank_number);
        allRemunerationText = findViewById(R.id.tv_all_remuneration);
        businessAmountText = findViewById(R.id.tv_business_amount);
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recyclerView);
        scrollView = findViewById(R.id.sticky_view);
        sheetContainer = findViewById(R.id.sheet_container);
        // The container is the tap target that onClick uses to toggle the sheet.
        sheetContainer.setOnClickListener(this);
    }
    
    /**
     * Inserts a title row before each run of equal settlement codes and marks real items as
     * ITEM. Null or empty input is returned as is, possibly null.
     */
    public final List<UnPaidBean> buildDisplayList(List<UnPaidBean> raw) {
        if (raw == null || raw.size() <= 0) return raw;
        // Grouping continues from the last code already in the adapter. An appended page whose
        // first code matches it gets no duplicate title, and with an empty adapter the first
        // item's code starts a new group.
        String lastSettlementCode = "";
        List<UnPaidBean> data = adapter.getData();
        if (data.size() > 0) {
            lastSettlementCode = data.get(data.size() - 1).getSettlementCode();
        }
        List<UnPaidBean> list = new ArrayList<>();
        // Example: an adapter ending in code A and raw codes A, A, B give A, A, title B, B; raw
        // items are marked ITEM in place.
        for (UnPaidBean item : raw) {
            if (!lastSettlementCode.equals(item.getSettlementCode())) {
                lastSettlementCode = item.getSettlementCode();
                list.add(item.generateTitleBean());
            }
            item.setItemType(UnPaidBean.ITEM);
            list.add(item);
        }
        return list;
    }

    public final void scheduleExpand() {
        // Posts to this view's queue and is never cancelled, so each call schedules its own expand
        // 300 ms later.
        postDelayed(() -> expandSheet(), 300L);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sheet_container) {
            // Only the two settled states toggle; a tap while dragging, settling, half expanded or
            // hidden leaves the state alone.
            if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else if (sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                 sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    public void setData(PayOrderBean response) {
        // Both loading indicators stop, whichever one started the request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Java evaluates the argument first, so the list is grouped against the adapter data
        // present before setList receives it.
        adapter.setList(buildDisplayList(response.getSettlementList()));
        // Only the three amounts go through formatThousands; the receiver and bank fields are
        // shown as returned.
        amountText.setText(NumberUtils.formatThousands(response.getTotalAmount()));
        receiverText.setText(response.getRevicer());
        bankNameText.setText(response.getRevicerBankName());
        bankNumberText.setText(response.getRevicerBankNumber());
        allRemunerationText.setText(NumberUtils.formatThousands(response.getAllRemuneration()));
        businessAmountText.setText(NumberUtils.formatThousands(response.getBusinessAmount()));
        scheduleExpand();
    }

    public void setOnAdapterItemClickListener(OnItemClickListener itemClickListener) {
        adapter.setOnItemClickListener(itemClickListener);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        // Refresh-only mode turns load more off. A later setOnRefreshLoadMoreListener call turns
        // it back on, so whichever setter runs last decides.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableOverScrollDrag(true);
        refreshLayout.setOnRefreshListener(listener);
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(listener);
    }
}
