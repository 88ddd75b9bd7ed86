/*
 * Robolectric tests of MainActivity's start: a new user must accept the privacy consent dialog
 * before LoginActivity opens, the dialog is skipped once privacy_agreed is true, a logged-in user
 * sees each bottom tab load its content, and an expired token sends the user back to login with
 * the stored token cleared.
 */
package com.px.hfhrsercomp.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.px.hfhrsercomp.AppTest;
import com.px.hfhrsercomp.MainActivity;
import com.px.hfhrsercomp.feature.user.view.login.LoginActivity;
import com.welvarex.card.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


import app.util2.SpUtils;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTest extends AppTest {

    @Test
    public void newUserSeesTheConsentBeforeLogin() {
        MainActivity main = start(MainActivity.class, null);
        // getNextStartedActivity removes the intent it returns, so null here proves nothing was
        // launched while the consent dialog is up.
        assertNull(shadowOf(main).getNextStartedActivity());
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(texts(consent.getWindow().getDecorView()).contains(main.getString(R.string.privacy_desc)));
        // Only after this click may LoginActivity start and MainActivity finish.
        consent.findViewById(R.id.tv_confirm).performClick();
        next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void consentIsAskedOnce() {
        // Stored before start, the agreement means no dialog may appear and login starts straight
        // away.
        SpUtils.putValue(app, "privacy_agreed", true);
        MainActivity main = start(MainActivity.class, null);
        assertNull(ShadowDialog.getLatestDialog());
        next(main, LoginActivity.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void loggedInUserSeesEachTabFromTheBackend() {
        loginAs("u1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rbMe).performClick();
        waitFor(() -> texts(main).contains("张经理"));
        // Native graphics (annotation above) gives the avatar real pixels for shows(...) to check
        // against PERSON.
        waitFor(() -> shows(main.findViewById(R.id.ivHeadImg), PERSON));
        main.findViewById(R.id.rbMode).performClick();
        waitFor(() -> texts(main).contains(main.getString(R.string.mode_recruit)));
        main.findViewById(R.id.rbStudy).performClick();
        waitFor(() -> texts(main).contains("社保缴费基数年度调整通知"));
        main.findViewById(R.id.rbHome).performClick();
        waitFor(() -> texts(main).contains("仓储分拣员招聘 等待您确认任务"));
    }

    @Test
    public void expiredTokenGoesBackToLoginWithTheLoginCleared() {
        loginAs("u1");
        backend().apply("expire");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The default is the empty string, so this passes whether the token is overwritten with it
        // or removed.
        waitFor(() -> "".equals(SpUtils.getValue(app, "user_token", "")));
        waitFor(() -> {
            // peekNextStartedActivity leaves the intent queued, so each waitFor poll sees the same
            // launch.
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
