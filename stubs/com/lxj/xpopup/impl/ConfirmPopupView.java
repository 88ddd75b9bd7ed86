// Stand-in for XPopup's ConfirmPopupView (com.lxj.xpopup is served by no registry here), written
// from the app's callers (XPopup.Builder.asConfirm): a centred card with a title, a message and
// cancel and confirm buttons. Confirm calls OnConfirmListener.onConfirm(), cancel calls
// OnCancelListener.onCancel(); either then closes the popup. The views are built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Stores the texts, listeners and isHideCancel until initPopupContent builds the card, so they
 * must be set before the content is built. A null cancel or confirm text keeps the preset label,
 * and an empty title hides the title row.
 */
public class ConfirmPopupView extends CenterPopupView {
    public TextView tv_title;
    public TextView tv_content;
    public TextView tv_cancel;
    public TextView tv_confirm;
    public boolean isHideCancel;
    private CharSequence title;
    private CharSequence content;
    private CharSequence cancelText = "取消";
    private CharSequence confirmText = "确定";
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    public ConfirmPopupView(@NonNull Context context) {
        super(context);
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        if (cancelText != null) {
            this.cancelText = cancelText;
        }
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        if (confirmText != null) {
            this.confirmText = confirmText;
        }
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    protected void initPopupContent() {
        Context context = getContext();
        int pad = XPopupUtils.dp2px(context, 20);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(XPopupUtils.dp2px(context, 10));
        card.setBackground(background);

        tv_title = new TextView(context);
        tv_title.setTextSize(17);
        tv_title.setTypeface(Typeface.DEFAULT_BOLD);
        tv_title.setTextColor(0xFF222222);
        tv_title.setGravity(Gravity.CENTER);
        tv_title.setText(title);
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        card.addView(tv_title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        tv_content = new TextView(context);
        tv_content.setTextSize(15);
        tv_content.setTextColor(0xFF555555);
        tv_content.setText(content);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = XPopupUtils.dp2px(context, 12);
        card.addView(tv_content, contentParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        tv_cancel = button(context, cancelText, 0xFF888888);
        tv_confirm = button(context, confirmText, 0xFF1E88E5);
        tv_cancel.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
        buttons.addView(tv_cancel);
        buttons.addView(tv_confirm);
        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonsParams.topMargin = XPopupUtils.dp2px(context, 12);
        card.addView(buttons, buttonsParams);

        tv_cancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        });
        // Confirm always closes the popup after its listener here, while XPopup's ConfirmPopupView
        // closes it only when the popup's autoDismiss setting is on, a switch this stub's
        // PopupInfo lacks.
        tv_confirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        });
        addView(card, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static TextView button(Context context, CharSequence text, int color) {
        TextView button = new TextView(context);
        int pad = XPopupUtils.dp2px(context, 12);
        button.setPadding(pad, pad, pad, pad);
        button.setTextSize(15);
        button.setTextColor(color);
        button.setText(text);
        return button;
    }
}
