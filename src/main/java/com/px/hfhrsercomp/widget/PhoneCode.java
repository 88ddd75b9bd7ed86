/*
 * Collects a four-entry code through a single input field and shows each entry in its own text
 * view. Each non-empty change to the input moves into the digits list and clears the field, and
 * the delete key removes the last entry. After either change, applyDigits redraws all four views
 * and tells the listener once the list holds four. The input gets focus and the soft keyboard 800
 * ms after construction.
 */
package com.px.hfhrsercomp.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvarex.card.R;

import java.util.ArrayList;
import java.util.List;

public class PhoneCode extends RelativeLayout {
    public TextView firstDigitView;
    public TextView secondDigitView;
    public TextView thirdDigitView;
    public TextView fourthDigitView;
    public EditText codeInput;
    public InputMethodManager inputMethodManager;
    public Context context;
    /**
     * Holds at most four entries; each entry is the whole field text at the moment of a change, so
     * pasted text becomes one entry.
     */
    public final List<String> digits = new ArrayList<>();

    public PhoneCode(Context context) {
        this(context, null);
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public final void init() {
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // inflate with this as root attaches the layout and returns this view, so the lookups
        // search the whole widget.
        bindViews(LayoutInflater.from(context).inflate(R.layout.phone_code_layout, this));
        setupListeners();
        scheduleFocus();
    }

    public final void bindViews(View root) {
        firstDigitView = root.findViewById(R.id.tv_code_1);
        secondDigitView = root.findViewById(R.id.tv_code_2);
        thirdDigitView = root.findViewById(R.id.tv_code_3);
        fourthDigitView = root.findViewById(R.id.tv_code_4);
        codeInput = root.findViewById(R.id.et_phone_code);
    }

    public final void scheduleFocus() {
        codeInput.postDelayed(() -> focusCodeInput(), 800);
    }

    private void focusCodeInput() {
        codeInput.setFocusable(true);
        codeInput.setFocusableInTouchMode(true);
        codeInput.requestFocus();
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public final void setupListeners() {
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable edit) {
                if (edit != null && edit.length() > 0) {
                    // Clearing fires afterTextChanged again with an empty edit, which the length
                    // check skips; input after four entries is still cleared but dropped.
                    codeInput.setText("");
                    if (digits.size() < 4) {
                        digits.add(edit.toString());
                        applyDigits();
                    }
                }
            }
        });
        codeInput.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down counts, so one press removes one entry; with nothing to remove,
                // returning false leaves the key to default handling.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (digits.size() > 0) {
                        digits.remove(digits.size() - 1);
                        applyDigits();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public final void applyDigits() {
        // Missing positions are blanked so a deleted entry's view empties; with entries 7 and 3
        // the views show 7, 3, empty, empty.
        String one = digits.size() >= 1 ? digits.get(0) : "";
        String two = digits.size() >= 2 ? digits.get(1) : "";
        String three = digits.size() >= 3 ? digits.get(2) : "";
        String four = digits.size() >= 4 ? digits.get(3) : "";
        firstDigitView.setText(one);
        secondDigitView.setText(two);
        thirdDigitView.setText(three);
        fourthDigitView.setText(four);
        notifyIfComplete();
    }

    public final void notifyIfComplete() {
        // Additions stop at four and a delete drops to three, so each time the list reaches four
        // the listener is called once.
        if (inputListener == null) return;
        if (digits.size() == 4) {
            inputListener.onInput(getPhoneCode());
        }
    }

    public String getPhoneCode() {
        // Joins the entries in input order; with fewer than four the result is shorter.
        StringBuilder code = new StringBuilder();
        for (String digit : digits) {
            code.append(digit);
        }
        return code.toString();
    }

    public InputListener inputListener;

    public void setOnInputListener(InputListener listener) {
        this.inputListener = listener;
    }

    public interface InputListener {
        void onInput(String code);
    }
}
