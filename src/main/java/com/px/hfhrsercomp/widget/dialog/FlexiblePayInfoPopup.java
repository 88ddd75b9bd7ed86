/*
 * A partial-shadow popup that summarises payment amounts, either for one paid record or for a list
 * of unpaid records. Each constructor fills one of paidBean and unpaidList and sets the other to
 * null. onCreate binds the views from dialog_flexible_pay_info and fills them from whichever
 * source is present, preferring a non-empty unpaid list.
 */
package com.px.hfhrsercomp.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.NumberUtils;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.response.PaidBean;
import com.px.hfhrsercomp.bean.response.UnPaidBean;

import java.util.List;

@SuppressLint("ViewConstructor")
public class FlexiblePayInfoPopup extends PartShadowPopupView {
    public @Nullable
    final PaidBean paidBean;
    public @Nullable final List<UnPaidBean> unpaidList;
    public TextView businessName;
    public final String title;
    public TextView totalSum;
    public TextView businessAmountView;
    public TextView totalAmountView;
    public TextView titleView;

    public FlexiblePayInfoPopup(@NonNull Context context, PaidBean paidBean,@NonNull String title) {
        super(context);
        this.paidBean = paidBean;
        this.title=title;
        this.unpaidList = null;
    }

    public FlexiblePayInfoPopup(@NonNull Context context,  List<UnPaidBean> unpaidList,String title) {
        super(context);
        this.unpaidList = unpaidList;
        this.title=title;
        this.paidBean = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        businessName = findViewById(R.id.business_name);
        totalSum = findViewById(R.id.total_sum);
        businessAmountView = findViewById(R.id.business_amount);
        totalAmountView = findViewById(R.id.total_amount);
        titleView=findViewById(R.id.popup_title);
        // An empty or null list falls through to the paid record; if both are absent, the views
        // keep whatever the layout defines.
        if (unpaidList!=null&&!unpaidList.isEmpty()) {
            fillUnpaidInfo();
        } else if (paidBean != null) {
            fillPaidInfo();
        }
    }

    public final void fillPaidInfo() {
        // For a paid record, the total_sum view shows getTotalAmount minus getBusinessAmount via
        // NumberUtils.subtract, while total_amount shows getTotalAmount itself. The title also
        // goes through formatThousands.
        titleView.setText(NumberUtils.formatThousands(title));
        businessName.setText(paidBean.getBusiness());
        totalSum.setText(NumberUtils.formatThousands(NumberUtils.subtract(paidBean.getTotalAmount(), paidBean.getBusinessAmount())));
        businessAmountView.setText(NumberUtils.formatThousands(paidBean.getBusinessAmount()));
        totalAmountView.setText(NumberUtils.formatThousands(paidBean.getTotalAmount()));
    }

    public final void fillUnpaidInfo() {
        titleView.setText(NumberUtils.formatThousands(title));
        // The business name comes from the first entry only; onCreate reaches this method only
        // with a non-empty list.
        businessName.setText(unpaidList.get(0).getBusiness());
        // String accumulators start at "0" and are fed through NumberUtils.sum for each entry. The
        // local name totalSum shadows the TextView field, hence the this. prefixes below.
        String totalSum = "0";
        String businessAmount = "0";
        for (UnPaidBean unPaidBean : unpaidList) {
            totalSum = NumberUtils.sum(totalSum, unPaidBean.getTotalAmount());
            businessAmount = NumberUtils.sum(businessAmount, unPaidBean.getBusinessAmount());
        }
        this.totalSum.setText(NumberUtils.formatThousands(totalSum));
        this.businessAmountView.setText(NumberUtils.formatThousands(businessAmount));
        // Unlike fillPaidInfo, total_amount here shows the accumulated totals combined with the
        // accumulated business amounts.
        this.totalAmountView.setText(NumberUtils.formatThousands(NumberUtils.sum(totalSum,businessAmount)));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_flexible_pay_info;
    }
}
