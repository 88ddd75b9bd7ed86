/*
 * Runs the app the way a launcher would, follows activities that finish at once to the one they
 * start, then prints what ends up on screen. The launcher activity comes from the package manager,
 * and Robolectric creates and sets up each activity in turn. The chain stops at the first activity
 * that stays open or starts nothing else. Texts are read once the main looper and background
 * replies have had time, and the decor view is then drawn with native graphics into a bitmap saved
 * as PNG.
 */
package com.px.hfhrsercomp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.List;

/**
 * The start command (README): starts the backend stand-in, launches the app as Android does (its
 * application class, then the launcher activity and whatever that one opens), prints the texts the
 * screen shows (and those of a popup over it) and writes target/start.png. With -Duser=u1 the
 * seeded user is logged in first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        String user = System.getProperty("user", "");
        if (!user.isEmpty()) {
            loginAs(user);
        }
        // The intent asks for MAIN with LAUNCHER within this package only, and the first activity
        // that resolves is the one started.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        Intent intent = new Intent(launcher).setClassName(app, found.get(0).activityInfo.name);
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        Intent next;
        // An activity that finishes during setup and started another is replaced by that one; the
        // loop stops at one that is not finishing, or at a finishing one that started nothing.
        while (activity.isFinishing() && (next = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        final Activity shown = activity;
        // waitFor is given a condition that is already true, once on each side of the 1.5 s sleep,
        // so what it runs before returning gets a pass both before and after late background
        // replies arrive.
        waitFor(() -> true);
        Thread.sleep(1500);
        waitFor(() -> true);
        System.out.println("SCREEN " + shown.getClass().getSimpleName());
        for (String line : texts(shown)) {
            System.out.println(line);
        }
        // getShownDialogs also keeps dialogs that were dismissed since, which is why each one is
        // checked with isShowing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("DIALOG");
                texts(dialog.getWindow().getDecorView()).forEach(System.out::println);
            }
        }
        View v = shown.getWindow().getDecorView();
        // At w360dp-h640dp and xhdpi (2 px per dp) the window fills a 720x1280-pixel display,
        // which gives the bitmap size printed on the SCREENSHOT line.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("target/start.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("SCREENSHOT target/start.png " + v.getWidth() + "x" + v.getHeight());
    }
}
