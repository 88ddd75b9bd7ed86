/*
 * A centred confirmation dialog with a message, a confirm button and a cancel button. Callers set
 * the public fields message, sureText, sureVisible, cancelVisible and clickListener before the
 * dialog is first shown, because onCreate reads them once through initViews. Later changes to
 * those fields are not pushed to the views.
 */
package com.px.hfhrsercomp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.util2.ScreenUtils;

import com.welvarex.card.R;

/**
 * 提示Dialog
 */
public class TipDialog extends Dialog implements View.OnClickListener {

    public TextView titleView;
    public TextView sureView;
    public TextView cancelView;
    public String message;
    public String sureText;
    public ClickListener clickListener;
    public boolean sureVisible = true;
    public boolean cancelVisible = true;

    public TipDialog(Context context) {
        super(context, R.style.TipDialogStyle);
    }

    public final void initViews() {
        titleView = findViewById(R.id.tvTipTitle);
        sureView = findViewById(R.id.tvSure);
        cancelView = findViewById(R.id.tvCancel);
        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);

        titleView.setText(message);
        // An empty or null sureText keeps the confirm label defined in the layout.
        if (!TextUtils.isEmpty(sureText)) {
            sureView.setText(sureText);
        }
        sureView.setVisibility(sureVisible ? View.VISIBLE : View.GONE);
        cancelView.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        // A touch outside the dialog also closes it, without calling clickListener.
        setCanceledOnTouchOutside(true);
        initViews();

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //宽度为屏幕的80%，并居中
        lp.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.8);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel only dismisses. Confirm calls onConfirm with the clicked view first and then
        // dismisses, whether or not a listener is set.
        if (id == R.id.tvCancel) {
            dismiss();
        } else if (id == R.id.tvSure) {
            if (clickListener != null) {
                clickListener.onConfirm(v);
            }
            dismiss();
        }
    }

    public interface ClickListener {
        void onConfirm(View view);
    }
}
