/*
 * A partial-shadow popup that displays one pay order's recipient, bank details and amounts from
 * the dialog_flexible_pay layout. The constructor only stores the order and the optional remark.
 * onCreate binds the views and writes the order's fields into them.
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
import com.px.hfhrsercomp.bean.response.PayOrderBean;

/**
 * Read-only summary of one pay order; all views are filled once in onCreate.
 */
@SuppressLint("ViewConstructor")
public class FlexiblePayPopup extends PartShadowPopupView {
    public final @NonNull
    PayOrderBean payOrder;
    public TextView receiverName;
    public TextView bankName;
    public @Nullable
    final String remark;
    public TextView bankNumberView;
    public TextView remunerationView;
    public TextView businessAmountView;
    public TextView totalAmountView;
    public TextView remarkView;

    /**
     * payOrder must be non-null because onCreate reads it without a check. remark may be null.
     */
    public FlexiblePayPopup(@NonNull Context context,@NonNull PayOrderBean payOrder, @Nullable String remark) {
        super(context);
        this.remark=remark;
        this.payOrder = payOrder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        receiverName = findViewById(R.id.remittance_recipient);
        bankName = findViewById(R.id.bank_name);
        bankNumberView = findViewById(R.id.bank_number);
        remunerationView = findViewById(R.id.total_remuneration);
        businessAmountView = findViewById(R.id.total_tax);
        totalAmountView = findViewById(R.id.total_amount);
        // The remark is shown in the view with id popup_title, so that view serves as this popup's
        // heading.
        remarkView=findViewById(R.id.popup_title);

        receiverName.setText(payOrder.getRevicer());
        bankName.setText(payOrder.getRevicerBankName());
        bankNumberView.setText(payOrder.getRevicerBankNumber());
        // Remuneration, business amount and total amount go through formatThousands; the receiver
        // and bank fields above are set exactly as the getters return them.
        remunerationView.setText(NumberUtils.formatThousands(payOrder.getAllRemuneration()));
        businessAmountView.setText(NumberUtils.formatThousands(payOrder.getBusinessAmount()));
        totalAmountView.setText(NumberUtils.formatThousands(payOrder.getTotalAmount()));
        // remark may be null and is handed to formatThousands as is, so what appears then depends
        // on that method.
        remarkView.setText(NumberUtils.formatThousands(remark));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_flexible_pay;
    }
}
