/*
 * Base class for Robolectric tests of the screens. backend() starts the test backend on first use
 * and stores a String-to-String command function in the system properties. Before each test,
 * resetApp resets the backend and the app's static state; after each test, closeScreens destroys
 * every screen that start opened. Tests log in with loginAs, open screens with start and next, tap
 * with click, and wait with waitFor, which advances the main looper while the backend answers on
 * other threads. The other helpers read texts, check picture colours, find popups and solve the
 * slider captcha.
 */
package com.px.hfhrsercomp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.welvarex.card.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.obvizo.common.http.ApiRetrofit;
import com.px.verificationcode.view.BlockPuzzleDialog;
import com.px.verificationcode.weiget.DragImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import app.util2.CrashHandler;
import app.util2.SpUtils;
import butterknife.internal.DebouncingOnClickListener;
import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in runs once per JVM on the address of the
 * server_url setting and is reset to its seed before each test; the stored login is cleared.
 * Robolectric may load the test classes in more than one class loader, so the one server is
 * reached through plain JDK types kept in the system properties.
 */
public abstract class AppTest {
    protected Context app;
    /**
     * A fresh list for each test, since JUnit makes a new instance per test method; closeScreens
     * destroys what it holds.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @SuppressWarnings("unchecked")
    protected static Function<String, String> backend() {
        Map<Object, Object> props = System.getProperties();
        // Locking the shared properties object lets only one caller, in any class loader, start
        // the backend; the stored Function is a JDK type, so every loader can cast it.
        synchronized (props) {
            Object call = props.get("hf.backend");
            if (call == null) {
                try {
                    int port = port();
                    Backend b = new Backend("stubs/server/seed.json");
                    // another test run on this machine may hold the port: wait for it
                    for (int tries = 0; ; tries++) {
                        try {
                            b.start(port);
                            break;
                        } catch (java.net.BindException e) {
                            // At most 901 attempts one second apart, about 15 minutes, before the
                            // BindException is thrown.
                            if (tries > 900) {
                                throw e;
                            }
                            Thread.sleep(1000);
                        }
                    }
                    // Every command is a string, such as "reset", "state", "login <id>", "down" or
                    // "up <port>", and the answer comes back as a string.
                    call = (Function<String, String>) cmd -> BackendControl.run(b, cmd);
                    props.put("hf.backend", call);
                } catch (Exception e) {
                    // Any failure, including an interrupted sleep, ends up as an
                    // IllegalStateException.
                    throw new IllegalStateException(e);
                }
            }
            return (Function<String, String>) call;
        }
    }

    private static int port() {
        String url = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        // The regex keeps the digits after the last colon, before an optional trailing slash: a
        // URL ending in ":8080/" gives 8080. A URL without a port is left whole, and parseInt then
        // throws.
        return Integer.parseInt(url.replaceAll(".*:(\\d+)/?$", "$1"));
    }

    /** Runs a step while the backend stand-in is stopped, as when the network is down (its requests fail). */
    protected static void offline(Runnable step) {
        backend().apply("down");
        try {
            step.run();
        } finally {
            // Placed in finally, so the backend comes back on the same port even when the step
            // throws.
            backend().apply("up " + port());
        }
    }

    /** A load-more that fails as the network is down, and the user's next load-more. */
    protected static void loadMoreFailsThenAgain(SmartRefreshLayout list) {
        offline(() -> {
            // The outage makes this load-more fail with the network toast; a screen such as
            // OutsourceTaskListActivity then steps its page back in showError.
            list.autoLoadMore();
            waitToast("网络连接失败，请稍后重试");
        });
        // Waits until the list has left its loading state before the second load-more, as the user
        // would once the footer stops.
        waitFor(() -> list.getState() == RefreshState.None);
        list.autoLoadMore();
    }

    @Before
    public void resetApp() {
        app = RuntimeEnvironment.getApplication();
        // The backend is reset before the stored login is removed; commit writes synchronously, so
        // the next screen reads the cleared file.
        backend().apply("reset");
        app.getSharedPreferences("share_data", Context.MODE_PRIVATE).edit().clear().commit();
        // On a device the runtime's own handler stands behind the app's crash handler; on this JVM there is
        // none, and the crash handler would end the test run
        if (CrashHandler.getInstance().defaultHandler == null) {
            CrashHandler.getInstance().defaultHandler = (thread, e) -> e.printStackTrace();
        }
        // ButterKnife ignores taps until a task on the main looper re-enables them; a test's end drops that task
        try {
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // each test starts as a new process does, with a new HTTP client
            java.lang.reflect.Field api = ApiRetrofit.class.getDeclaredField("instance");
            api.setAccessible(true);
            api.set(null, null);
            // screens of an earlier test leave the event bus with a fresh one
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs the seeded user u1 in on the server and stores the token as the login screen does. */
    protected String loginAs(String userId) {
        String token = backend().apply("login " + userId);
        // The backend's answer is stored unchanged as "user_token" in the app's preferences
        // through SpUtils.
        SpUtils.putValue(app, "user_token", token);
        return token;
    }

    /** Screens opened by a test are closed after it, so they leave the event bus. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            // Destroying each controller runs onDestroy, where the screens unregister from the
            // EventBus and detach their presenters.
            c.destroy();
        }
    }

    /** Starts a screen as Android does; it is closed after the test. */
    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the screen through create, start and resume, so initView and loadData have
        // run by the time it returns.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The screen that a tap started, opened as Android would. */
    protected <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent it returns, so each call of next consumes one
        // started screen, and that screen's class must match.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** A tap, with the main looper run before and after (ButterKnife lets one tap through at a time). */
    protected static void click(Activity activity, int id) {
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** From a list's search button (which shows its word), the search screen with a word searched. */
    protected <T extends Activity> T search(Activity list, Class<T> cls, String word) {
        assertEquals(list.getString(R.string.icon_search), text(list, R.id.ivSearch));
        click(list, R.id.ivSearch);
        T search = next(list, cls);
        EditText field = search.findViewById(R.id.edtContent);
        field.setText(word);
        // Sends the keyboard's search action to the field, as pressing search on the keyboard
        // would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void waitToast(String text) {
        // Only the latest toast counts, so an earlier toast with this text is missed if another
        // toast follows it.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The colours of the stand-in's seeded pictures (stubs/server/pictures): avatars, and the rest. */
    protected static final int PERSON = 0xFF7B1FA2, PICTURE = 0xFF00897B;

    /** Whether the view shows a picture of that colour (drawn for real: native graphics only). */
    protected static boolean shows(ImageView view, int colour) {
        Drawable d = view.getDrawable();
        // Returns false when there is no drawable, or when the drawable has no size, such as a
        // plain colour drawable that reports -1.
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return false;
        }
        Bitmap b = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Rect bounds = d.copyBounds();
        // The drawable is drawn at its own size and its bounds are put back afterwards, so the
        // view's own drawing is unchanged.
        d.setBounds(0, 0, b.getWidth(), b.getHeight());
        d.draw(new Canvas(b));
        d.setBounds(bounds);
        // Only the centre pixel is compared: a 40×30 picture is tested at (20, 15).
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == colour;
    }

    /** The popup of that type on screen, or null. */
    protected static <T extends View> T popup(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View view = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
            // The shown-dialog list can hold dialogs already closed, hence the isShowing check;
            // the popup view is the content view's first child.
            if (dialog.isShowing() && type.isInstance(view)) {
                return type.cast(view);
            }
        }
        return null;
    }

    /** The picture viewer on screen, or null. */
    protected static ImageViewerPopupView viewer() {
        return popup(ImageViewerPopupView.class);
    }

    /** Whether the picture viewer is on screen with a picture of that colour loaded. */
    protected static boolean viewerShows(int colour) {
        // viewer() is called twice, and each call scans the dialogs again.
        return viewer() != null && showsIn(viewer(), colour);
    }

    private static boolean showsIn(View v, int colour) {
        // The search is depth-first, and the first ImageView at any depth that shows the colour
        // ends it.
        if (v instanceof ImageView && shows((ImageView) v, colour)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showsIn(((ViewGroup) v).getChildAt(i), colour)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The stand-in's whole state. */
    protected JSONObject state() {
        return JSON.parseObject(backend().apply("state"));
    }

    /** The row of one of the stand-in's lists (state.area.list) whose field has that value. */
    protected JSONObject stored(String area, String list, String field, String value) {
        // Each call fetches the whole state again; when no row matches, the test fails with the
        // value as the message.
        for (Object o : state().getJSONObject(area).getJSONArray(list)) {
            if (value.equals(((JSONObject) o).getString(field))) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError(value);
    }

    /** Drags the captcha's puzzle piece to where the stand-in put the hole of the puzzle shown. */
    protected void solveCaptcha() {
        waitFor(() -> dragView() != null && dragView().seekBar.isEnabled());
        JSONObject captchas = state().getJSONObject("login").getJSONObject("captchas");
        // The hole's x is read from the backend's captcha record, keyed by the token of the puzzle
        // on screen.
        int x = captchas.getJSONObject(puzzle().token).getIntValue("x");
        DragImageView drag = dragView();
        // x is in original-image pixels, the same unit as the range of DragImageView's SeekBar, so
        // it is used directly as the progress.
        drag.seekBar.setProgress(x);
        // The listener is called by hand because a progress set from code starts no touch
        // tracking; this call is what reports the position.
        shadowOf(drag.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(drag.seekBar);
    }

    /** The captcha popup on screen, or null. */
    protected static BlockPuzzleDialog.BlockDialog puzzle() {
        View v = dragView();
        // Walks up the parents from the drag view until it reaches the BlockDialog, or returns
        // null at the top.
        while (v != null && !(v instanceof BlockPuzzleDialog.BlockDialog)) {
            v = (View) v.getParent();
        }
        return (BlockPuzzleDialog.BlockDialog) v;
    }

    private static DragImageView dragView() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the latest dialog is searched.
        return d == null ? null : d.findViewById(R.id.drag_view);
    }

    /**
     * Runs the main looper until the condition holds (requests answer on other threads); the app's
     * clock runs meanwhile, so delayed and animated steps (a list's reload after an action) happen.
     */
    protected static void waitFor(BooleanSupplier condition) {
        // A ten-second deadline on the wall clock; each round advances the main looper by 20 ms
        // and sleeps 20 ms so other threads can answer.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One last idle runs whatever the met condition left queued.
        ShadowLooper.idleMainLooper();
    }

    /** The visible texts under a view, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View v, List<String> out) {
        // INVISIBLE and GONE views are both skipped along with their children, and empty texts are
        // left out.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
