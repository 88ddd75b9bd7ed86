/*
 * Hosts the password-reset flow: it sets up the title bar, puts the phone step into the empty
 * container on first start, and on Back pops one step off the fragment back stack or closes the
 * screen when none is left.
 */
package com.px.hfhrsercomp.feature.user.view.pwd;

import androidx.fragment.app.FragmentTransaction;

import com.welvarex.card.R;

import app.base.UserBaseActivity;

public class ForgetPasswordActivity extends UserBaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initView() {
        initTitleBar(R.id.titleBar);

        // Steps that the system restores stay; the phone step goes only into an empty container.
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            return;
        }
        FragmentTransaction fts = getSupportFragmentManager().beginTransaction();
        fts.add(R.id.container, new PhoneFragment());
        fts.commit();
    }

    @Override
    public void onBackPressed() {
        final int entryCount = getSupportFragmentManager().getBackStackEntryCount();
        // Zero entries means only the first step is showing, because it is added without the back
        // stack; Back then closes the screen.
        if (entryCount <= 0) {
            finish();
            return;
        }

        getSupportFragmentManager().popBackStack();
    }
}
