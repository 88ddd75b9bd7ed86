/*
 * Connects CertifiedActivity to its inflated layout. The constructor looks up each view by id,
 * stores it in the activity's field, and attaches click listeners that forward to the activity's
 * handlers. unbind reverses this, clearing the fields and listeners, and may be called only once.
 * A view missing from the layout makes the lookup throw, and the description string is used in the
 * exception message.
 */
package com.px.hfhrsercomp.feature.user.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarex.card.R;
import com.szld.titlebar.widget.TitleBar;

public class CertifiedActivity_ViewBinding implements Unbinder {
    public CertifiedActivity target;

    /**
     * The clickable views are also kept here, so unbind can detach their listeners after the
     * activity's fields have been cleared.
     */
    public View ivFontView;

    public View ivBackView;

    public View tvNextView;

    /**
     * tvSkip has no field in the activity, so this reference exists only so that its listener can
     * be removed.
     */
    public View tvSkipView;

    public CertifiedActivity_ViewBinding(final CertifiedActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.ivFont, "field 'ivFont' and method 'onAddFontImg'");
        target.ivFont = Utils.castView(view, R.id.ivFont, "field 'ivFont'", ImageView.class);
        ivFontView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap does not start two token requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddFontImg();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onAddBackImg'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddBackImg();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onBtnNext'");
        target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSkip, "method 'onSkipCertified'");
        tvSkipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSkipCertified();
            }
        });
    }

    @Override
    public void unbind() {
        CertifiedActivity target = this.target;
        // target is nulled before anything else, so a second unbind is detected and throws instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.ivFont = null;
        target.ivBack = null;
        target.tvNext = null;

        ivFontView.setOnClickListener(null);
        ivFontView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        tvSkipView.setOnClickListener(null);
        tvSkipView = null;
    }
}
