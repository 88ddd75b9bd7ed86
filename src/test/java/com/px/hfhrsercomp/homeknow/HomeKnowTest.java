/*
 * Robolectric tests that drive the app's home, service and study screens the way a user would,
 * plus the scan screen, crash reporting, push notifications and the region picker. Most tests
 * build MainActivity with a logged-in user and seeded preferences, then walk from the bottom
 * ViewPager into a nested tab pager to reach a fragment. They wait for its adapter to fill from
 * the backend AppTest supplies, then click rows or call refresh and load-more. Results are checked
 * through the next started intent, visible texts, toasts, dialogs, notifications or the JSON state
 * the backend keeps.
 */
package com.px.hfhrsercomp.homeknow;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obvizo.common.citypicker.jd.JDCityPicker;
import com.obvizo.common.citypicker.jd.JDCityPickerDialog;
import com.px.hfhrsercomp.AppTest;
import com.px.hfhrsercomp.MainActivity;
import com.px.hfhrsercomp.bean.request.QueryRequest;
import com.px.hfhrsercomp.feature.ScanActivity;
import com.px.hfhrsercomp.feature.dealt.DealtFragment;
import com.px.hfhrsercomp.feature.flexible.view.FlexibleListActivity;
import com.px.hfhrsercomp.feature.flexible.view.FlexibleTaskDetailActivity;
import com.px.hfhrsercomp.feature.outsource.view.OutsourceDetailActivity;
import com.px.hfhrsercomp.feature.recruit.view.RecruitTaskDetailActivity;
import com.px.hfhrsercomp.feature.recruit.view.RecruitTaskListActivity;
import com.px.hfhrsercomp.feature.sybx.view.InsureTaskDetailActivity;
import com.px.hfhrsercomp.feature.user.view.MessageActivity;
import com.px.hfhrsercomp.feature.zsk.view.IndustryNewsDetailsActivity;
import com.px.hfhrsercomp.feature.zsk.view.IndustryNewsFragment;
import com.px.hfhrsercomp.feature.zsk.view.InsureFragment;
import com.px.hfhrsercomp.fragment.HomeFragment;
import com.px.hfhrsercomp.fragment.ModeFragment;
import com.px.hfhrsercomp.fragment.StudyFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.welvarex.card.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntSupplier;

import app.init.PushManager;
import app.misc.ReportUtils;
import app.util2.SpUtils;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeKnowTest extends AppTest {

    /**
     * Picks user u1 or u2 by certification and writes both preferences before building the
     * activity, so they are already set when setup() takes it through create, start and resume.
     */
    private MainActivity main(boolean certified) {
        loginAs(certified ? "u1" : "u2");
        SpUtils.putValue(app, "privacy_agreed", true);
        SpUtils.putValue(app, "is_certified_user", certified);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The cast fails with ClassCastException if the pager uses any other adapter type. Tests read
     * views and adapters from the returned fragment, so they rely on getItem giving the instance
     * the pager shows.
     */
    private static Fragment page(androidx.viewpager.widget.ViewPager pager, int position) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    /**
     * The layout is 20000 pixels tall so that every row of a long list, such as the 20-row list
     * below, gets a bound view holder. findViewHolderForAdapterPosition returns null for unbound
     * positions, and the click would then throw.
     */
    private static void clickRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Parses the whole backend state on each call, so polling inside waitFor always sees fresh
     * data. An absent array becomes empty, so size checks start from 0 instead of throwing.
     */
    private JSONArray stored(String area, String key) {
        JSONArray a = JSON.parseObject(backend().apply("state")).getJSONObject(area).getJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void toDoAndDoneListsComeFromTheStandIn() {
        MainActivity main = main(true);
        HomeFragment home = (HomeFragment) page(main.viewPager, 0);
        DealtFragment todo = (DealtFragment) page(home.viewPager, 0);
        DealtFragment done = (DealtFragment) page(home.viewPager, 1);
        // Both lists load asynchronously, so the test polls until the to-do list has 8 rows and
        // the done list has 2. Native graphics mode lets the image check two lines down work on
        // really drawn bitmaps.
        waitFor(() -> todo.adapter.getData().size() == 8 && done.adapter.getData().size() == 2);
        assertTrue(texts(todo.getView()).contains("招聘任务待审核"));
        waitFor(() -> shows(todo.getView().findViewById(R.id.ivImage), PICTURE));
        assertTrue(texts(done.getView()).contains("外包结算已完成"));
        // Checks that this one entry does not appear among the loaded to-dos.
        assertFalse(texts(todo.getView()).contains("物流司机招聘 等待您确认任务"));
    }

    @Test
    public void aToDoOpensTheScreenOfItsType() {
        MainActivity main = main(true);
        DealtFragment todo = (DealtFragment) page(((HomeFragment) page(main.viewPager, 0)).viewPager, 0);
        waitFor(() -> todo.adapter.getData().size() == 8);
        // Each row gives the activity expected for the to-do at that adapter position. The second
        // value is a String, checked against the TaskId extra, or an Integer, checked against
        // ShowFragmentIndex.
        Object[][] expected = {
                {RecruitTaskDetailActivity.class, "zp1"}, {OutsourceDetailActivity.class, "wb1"},
                {FlexibleTaskDetailActivity.class, "lh1"}, {FlexibleListActivity.class, 1},
                {FlexibleListActivity.class, 2}, {InsureTaskDetailActivity.class, "ins3"}};
        for (int i = 0; i < expected.length; i++) {
            clickRow(todo.recyclerView, i);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own click.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) expected[i][0]).getName(), next.getComponent().getClassName());
            // getIntExtra defaults to 0, so a missing index fails against the expected 1 or 2. The
            // boxed result compares equal to the Integer in the table.
            Object extra = expected[i][1] instanceof String ? next.getStringExtra("TaskId")
                    : next.getIntExtra("ShowFragmentIndex", 0);
            assertEquals(expected[i][1], extra);
        }
        // type 10 opens nothing
        clickRow(todo.recyclerView, 6);
        // The loop has already drained every earlier intent, so null here means the click on row 6
        // started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aFailedLoadMoreOfToDosIsAskedAgain() {
        // Seeds the backend before the activity starts, so the first page shows 20 to-dos. The
        // load-more that succeeds then adds 8 more, for a total of 28.
        backend().apply("copy home dealt d1 20");
        MainActivity main = main(true);
        DealtFragment todo = (DealtFragment) page(((HomeFragment) page(main.viewPager, 0)).viewPager, 0);
        waitFor(() -> todo.adapter.getData().size() == 20);
        loadMoreFailsThenAgain(todo.refreshLayout);
        waitFor(() -> todo.adapter.getData().size() == 28);
    }

    @Test
    public void scanAndMessageButtonsShowTheirWordsAndOpenTheirScreens() {
        MainActivity main = main(true);
        // Both header buttons show their label text from string resources.
        assertEquals(main.getString(R.string.scan_title), text(main, R.id.ivScan));
        assertEquals(main.getString(R.string.icon_message), text(main, R.id.ivMessage));
        click(main, R.id.ivMessage);
        // The message screen fetches its own data, so its texts are awaited after it is obtained.
        MessageActivity messages = next(main, MessageActivity.class);
        waitFor(() -> texts(messages).contains("结算单已支付"));
        click(main, R.id.ivScan);
        next(main, ScanActivity.class);
    }

    @Test
    public void theServiceGridStopsAnUncertifiedUser() {
        MainActivity main = main(false);
        main.findViewById(R.id.rbMode).performClick();
        ModeFragment mode = (ModeFragment) page(main.viewPager, 1);
        // Row 1 of the service grid is clicked by an uncertified user. It must start nothing and
        // instead show the latest dialog holding the msg_auth text.
        clickRow(mode.recyclerView, 1);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(main.getString(R.string.msg_auth)));

        // Only the preference changes and the same fragment is reused, so the certification check
        // must read the preference at click time. The task list opens now.
        SpUtils.putValue(app, "is_certified_user", true);
        clickRow(mode.recyclerView, 1);
        assertEquals(RecruitTaskListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aScanResultIsShown() {
        // Camera permission has not been granted yet, so opening the scanner leads to a toast.
        // This first instance is finished before the permission is granted.
        ScanActivity denied = Robolectric.buildActivity(ScanActivity.class).setup().get();
        waitFor(() -> "扫码需要摄像头权限".equals(ShadowToast.getTextOfLatestToast()));
        denied.finish();

        shadowOf((Application) app).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // deliverResult is expected to return true, and the toast prefixes the decoded text with a
        // fixed label.
        assertTrue(scan.zxingView.deliverResult("HF-TASK-0001"));
        assertEquals("扫描结果：HF-TASK-0001", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHomeTabStoresALaunchLog() {
        main(true);
        // The launch log is written asynchronously after the home tab shows, so the test polls
        // until the first entry exists. It then checks the user fields and a non-empty remark.
        waitFor(() -> stored("home", "launchLogs").size() > 0);
        JSONObject log = stored("home", "launchLogs").getJSONObject(0);
        assertEquals("13800000001", log.getString("mobilePhone"));
        assertEquals("张经理", log.getString("userName"));
        assertFalse(log.getString("remark").isEmpty());
    }

    @Test
    public void aCrashIsSentOnTheNextStart() {
        // The default handler is global to the JVM, so the previous one is saved here and restored
        // in finally. Later tests are then unaffected.
        Thread.UncaughtExceptionHandler host = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> passedOn = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
        try {
            // Seeds the user so the sent crash log carries that account.
            SpUtils.putValue(app, "user_info", "{\"account\":\"13800000001\",\"mobilePhone\":\"13800000001\"}");
            ReportUtils.reportPendingCrash(app);
            // The handler is fetched after reportPendingCrash has run, so this throw goes through
            // whatever that call installed. passedOn.size() == 1 shows the exception still reached
            // the previous handler. No exception log exists yet, so nothing is sent at the moment
            // of the crash.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            assertEquals(1, passedOn.size());
            assertEquals(0, stored("home", "exceptionLogs").size());

            // The second call stands for the next app start: it sends the stored crash, and
            // crash_log is then left as an empty string.
            ReportUtils.reportPendingCrash(app);
            waitFor(() -> stored("home", "exceptionLogs").size() == 1);
            JSONObject log = stored("home", "exceptionLogs").getJSONObject(0);
            assertTrue(log.getString("errorMsg").contains("IllegalStateException: boom"));
            assertEquals("13800000001", log.getString("account"));
            assertEquals("", SpUtils.getString(app, "crash_log"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(host);
        }
    }

    @Test
    public void aPushedNotificationIsShown() {
        // The push manager must be set up before the broadcast so that a receiver exists.
        // idleMainLooper then runs the delivery, which should post exactly one notification with
        // the pushed title and text.
        PushManager.getInstance().init((Application) app);
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MSG_ID, "m1")
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "新的待办")
                .putExtra(JPushInterface.EXTRA_ALERT, "仓储分拣员招聘 等待您确认任务"));
        ShadowLooper.idleMainLooper();
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("新的待办", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("仓储分拣员招聘 等待您确认任务", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newsListAndDetail() {
        MainActivity main = main(true);
        main.findViewById(R.id.rbStudy).performClick();
        IndustryNewsFragment news = (IndustryNewsFragment) page(((StudyFragment) page(main.viewPager, 2)).viewPager, 0);
        waitFor(() -> news.newsAdapter.getData().size() == 3);
        assertEquals("社保缴费基数年度调整通知", news.newsAdapter.getData().get(0).getTitle());
        assertTrue(texts(news.getView()).contains("2027年度社保缴费基数调整工作即将开始。"));
        waitFor(() -> shows(news.getView().findViewById(R.id.ivImage), PICTURE));

        // Robolectric records the started intent but does not launch it, so the test builds the
        // detail activity itself from that intent.
        clickRow(news.recyclerView, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        IndustryNewsDetailsActivity detail = Robolectric.buildActivity(IndustryNewsDetailsActivity.class, next).setup().get();
        List<String> shown = texts(detail);
        // Passing the list of shown texts as the message puts them in the failure report.
        assertTrue(shown.toString(), shown.contains("社保缴费基数年度调整通知"));
        assertTrue(shown.contains("2026-12-12"));
        assertTrue(shown.contains("来源：市社保中心"));
        waitFor(() -> shows(detail.findViewById(R.id.ivImage), PICTURE));
    }

    /** A page of news that failed to load comes when the user loads more again. */
    @Test
    public void aFailedPageOfNewsComesOnTheNextLoadMore() {
        MainActivity main = main(true);
        main.findViewById(R.id.rbStudy).performClick();
        IndustryNewsFragment news = (IndustryNewsFragment) page(((StudyFragment) page(main.viewPager, 2)).viewPager, 0);
        // The fragment itself is the refresh and load-more listener, and the row count is read
        // from its adapter.
        failedPageComesOnTheNextLoadMore(news, news.queryRequest, news.refreshLayout, () -> news.newsAdapter.getData().size());
    }

    /** Of three rows in pages of two: a load-more that fails, then one that works, brings the third. */
    private static void failedPageComesOnTheNextLoadMore(OnRefreshLoadMoreListener list, QueryRequest query,
            RefreshLayout layout, IntSupplier rows) {
        // Requires 3 rows to be loaded first. After the page size drops to 2, a refresh brings
        // page one (2 rows). A load-more while offline fails with the network toast. The next
        // load-more must still ask for page two and bring row 3, so a failed load must not advance
        // the page.
        waitFor(() -> rows.getAsInt() == 3);
        query.setPageSize(2);
        list.onRefresh(layout);
        waitFor(() -> rows.getAsInt() == 2);
        offline(() -> {
            list.onLoadMore(layout);
            waitToast("网络连接失败，请稍后重试");
        });
        list.onLoadMore(layout);
        waitFor(() -> rows.getAsInt() == 3);
    }

    @Test
    public void questionsOfEachTypeComeInPages() {
        MainActivity main = main(true);
        main.findViewById(R.id.rbStudy).performClick();
        InsureFragment qa = (InsureFragment) page(((StudyFragment) page(main.viewPager, 2)).viewPager, 1);
        waitFor(() -> qa.insureAdapter.getData().size() == 3);
        assertTrue(texts(qa.getView()).contains("企业名称变更后社保如何处理？"));

        // With pages of 2, the refresh shows rows 1–2 and one load-more brings row 3.
        qa.queryRequest.setPageSize(2);
        qa.onRefresh(qa.refreshLayout);
        waitFor(() -> qa.insureAdapter.getData().size() == 2);
        qa.onLoadMore(qa.refreshLayout);
        waitFor(() -> qa.insureAdapter.getData().size() == 3);

        // Switching to the Social type reloads the list with only that type's questions, 2 of
        // them. One question from the earlier list must be gone.
        qa.getView().findViewById(R.id.Social).performClick();
        waitFor(() -> qa.insureAdapter.getData().size() == 2);
        assertTrue(texts(qa.getView()).contains("失业保险如何申报？"));
        assertFalse(texts(qa.getView()).contains("企业名称变更后社保如何处理？"));
    }

    /** A page of questions that failed to load comes when the user loads more again. */
    @Test
    public void aFailedPageOfQuestionsComesOnTheNextLoadMore() {
        MainActivity main = main(true);
        main.findViewById(R.id.rbStudy).performClick();
        InsureFragment qa = (InsureFragment) page(((StudyFragment) page(main.viewPager, 2)).viewPager, 1);
        failedPageComesOnTheNextLoadMore(qa, qa.queryRequest, qa.refreshLayout, () -> qa.insureAdapter.getData().size());
    }

    @Test
    public void theRegionPickerGoesDownToTheStreetOrStopsWhereALevelIsEmpty() {
        MainActivity main = main(true);
        JDCityPickerDialog dialog = new JDCityPickerDialog(main);
        // Set to four levels, so picking goes from province through city and county down to
        // street.
        dialog.picker.level = JDCityPicker.PickerLevel.PRO_CITY_COUNTY_STREET;
        ListView list = dialog.picker.listView;
        String[][] picks = {{"广东省", "北京市"}, {"广州市", "深圳市"}, {"天河区", "越秀区"}, {"五山街道", "石牌街道"}};
        for (String[] level : picks) {
            // Each level's list fills after a delay, so the looper is advanced 300 ms before
            // reading it. Both names of a level must be present, and the first one is picked.
            shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertTrue(level[0], names(list).contains(level[0]) && names(list).contains(level[1]));
            list.performItemClick(null, names(list).indexOf(level[0]), 0);
        }
        assertEquals("广东省/广州市/天河区/五山街道", dialog.province.name + "/" + dialog.city.name + "/" + dialog.county.name + "/" + dialog.street.name);

        // a county without streets ends the pick there
        dialog.picker.countyTab.performClick();
        list.performItemClick(null, names(list).indexOf("越秀区"), 0);
        shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("越秀区", dialog.county.name);
        assertNull(dialog.street);
    }

    /**
     * Every adapter item must be an Area, or the cast throws.
     */
    private static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((module.ui.kit.region.picker.model.Area) list.getAdapter().getItem(i)).name);
        }
        return out;
    }
}
