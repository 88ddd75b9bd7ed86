/*
 * Binds ChangeMobileActivity's two input fields and code button by id. Taps on both the code
 * button and the submit view go to the one onClick handler, which gets the tapped view and
 * switches on its id. unbind clears the fields and both listeners, and throws if it is called
 * twice.
 */
package com.px.hfhrsercomp.feature.user.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarex.card.R;

public class ChangeMobileActivity_ViewBinding implements Unbinder {
    public ChangeMobileActivity target;

    public View tvGetCodeView;

    /**
     * submit has no activity field, so this reference exists only so that unbind can detach its
     * listener.
     */
    public View submitView;

    public ChangeMobileActivity_ViewBinding(final ChangeMobileActivity target, View source) {
        this.target = target;

        View view;
        // The text fields are only read, so each is looked up and cast in one step with no
        // listener.
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = view;
        // v is the tapped view, and onClick switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChangeMobileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtPhone = null;
        target.edtCode = null;
        target.tvGetCode = null;

        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
