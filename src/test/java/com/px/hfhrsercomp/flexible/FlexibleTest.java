/*
 * Robolectric tests that drive the hub's screens with taps, pulls and search actions as a user
 * would. The hub covers tasks, settlements, unpaid payment orders and paid records. Each test logs
 * in as u1, may change backend data with text commands, then opens the hub through hub(), which
 * walks from MainActivity. From there it moves through tabs, list rows and follow-on activities
 * with next(). Screens load asynchronously, so every check after an action waits with waitFor
 * instead of asserting at once. The helpers share state only through the main looper, ShadowToast,
 * ShadowDialog and the two static click guards that click() reopens before every tap.
 */
package com.px.hfhrsercomp.flexible;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.px.hfhrsercomp.AppTest;
import com.px.hfhrsercomp.MainActivity;
import com.px.hfhrsercomp.bean.UpdateEvent;
import com.px.hfhrsercomp.feature.flexible.view.EmployeesActivity;
import com.px.hfhrsercomp.feature.flexible.view.FlexibleListActivity;
import com.px.hfhrsercomp.feature.flexible.view.FlexibleTaskDetailActivity;
import com.px.hfhrsercomp.feature.flexible.view.PaidFragment;
import com.px.hfhrsercomp.feature.flexible.view.PaidInfoActivity;
import com.px.hfhrsercomp.feature.flexible.view.RequestFragment;
import com.px.hfhrsercomp.feature.flexible.view.SearchPaidActivity;
import com.px.hfhrsercomp.feature.flexible.view.SearchTaskActivity;
import com.px.hfhrsercomp.feature.flexible.view.SettleFragment;
import com.px.hfhrsercomp.feature.flexible.view.SettleOrderActivity;
import com.px.hfhrsercomp.feature.flexible.view.SubmitSettleActivity;
import com.px.hfhrsercomp.feature.flexible.view.UnPaidFragment;
import com.px.hfhrsercomp.feature.flexible.view.UnPaidInfoActivity;
import com.px.hfhrsercomp.feature.recruit.view.TaskConfirmActivity;
import com.px.hfhrsercomp.fragment.ModeFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.welvarex.card.R;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util2.FastClickUtils;
import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Robolectric runner gives each test a simulated Android runtime; AppTest supplies the
 * backend, start/next, texts and waitFor helpers used throughout.
 */
@RunWith(RobolectricTestRunner.class)
public class FlexibleTest extends AppTest {


    /**
     * Runs before every test, so backend changes made inside a test always come after the login
     * and before any screen is opened.
     */
    @Before
    public void login() {
        loginAs("u1");
    }

    /**
     * The tapped row's intent is only read from the shadow's record, so the detail screen is never
     * created here; the check is limited to its target class and its TaskId extra.
     */
    @Test
    public void taskListShowsTheTasksAndOpensOne() {
        FlexibleListActivity hub = hub();
        View page = page(hub, RequestFragment.class);
        assertTrue(texts(page).contains(hub.getString(R.string.edit)));
        tapRow(page, "小区保洁临时工");
        // getNextStartedActivity takes the most recent intent the hub asked to start, so it must
        // be read right after the tap.
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(FlexibleTaskDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("lh1", next.getStringExtra("TaskId"));
    }

    /**
     * The status is cleared before hub() runs, so the very first list load and the detail load
     * both receive the null status.
     */
    @Test
    public void aTaskWithoutAStatusShowsTheFallbackStatusInTheListAndItsDetail() {
        backend().apply("set flexible tasks lh2 status null");
        FlexibleListActivity hub = hub();
        assertTrue(rowTexts(page(hub, RequestFragment.class), "仓库装卸搬运").contains(hub.getString(R.string.in_audit)));
        FlexibleTaskDetailActivity detail = detail(hub, "仓库装卸搬运");
        assertEquals(hub.getString(R.string.in_audit), text(detail, R.id.tvStatus));
        // Besides the fallback label, the detail's main action button stays disabled for a task
        // with no status.
        assertTrue(!detail.tvSure.isEnabled());
    }

    /**
     * The tabs are visited in the order 3, 0, 2, 1, 0 so that each page loads without depending on
     * its neighbour. Afterwards the first page holds 6 tasks; copying lh6 twenty times gives 26 on
     * the backend.
     */
    @Test
    public void tabsOpenInAnyOrderAndListsReloadOnPullDownAndGrowOnPullUp() {
        FlexibleListActivity hub = hub();
        tab(hub, 3);
        waitFor(() -> texts(page(hub, PaidFragment.class)).contains("ZF901"));
        tab(hub, 0);
        tab(hub, 2);
        waitFor(() -> texts(page(hub, UnPaidFragment.class)).contains("ZF902"));
        tab(hub, 1);
        tab(hub, 0);
        RequestFragment tasks = fragment(hub, RequestFragment.class);
        assertEquals(6, tasks.recyclerView.getAdapter().getItemCount());
        backend().apply("copy flexible tasks lh6 20");
        // A positive dy drags down from the top, which asks the task list to reload its first
        // page.
        pull(tasks.refreshLayout, 400);
        // After the reload only 20 of the 26 tasks appear, which shows the first page holds 20
        // items.
        waitFor(() -> tasks.recyclerView.getAdapter().getItemCount() == 20);
        // Scrolling to the last loaded row puts the list at its end, so an upward drag is taken as
        // a load-more.
        tasks.recyclerView.scrollToPosition(19);
        pull(tasks.refreshLayout, -400);
        // The second page adds the remaining 6 tasks, giving 20 + 6 = 26.
        waitFor(() -> tasks.recyclerView.getAdapter().getItemCount() == 26);
    }

    @Test
    public void aFailedLoadMoreOfTasksIsAskedAgain() {
        // The copies are made before the hub opens, so its first load already fills a whole page
        // of 20.
        backend().apply("copy flexible tasks lh6 20");
        FlexibleListActivity hub = hub();
        RequestFragment tasks = fragment(hub, RequestFragment.class);
        waitFor(() -> tasks.recyclerView.getAdapter().getItemCount() == 20);
        // After the failed load-more and its retry, the count must reach 26, not stay at 20 or
        // double the second page.
        loadMoreFailsThenAgain(tasks.refreshLayout);
        waitFor(() -> tasks.recyclerView.getAdapter().getItemCount() == 26);
    }

    @Test
    public void searchFindsByKeywordAndEmptySearchDoesNothing() {
        FlexibleListActivity hub = hub();
        click(page(hub, RequestFragment.class).findViewById(R.id.rlSearch));
        SearchTaskActivity search = next(hub, SearchTaskActivity.class);
        EditText edit = search.findViewById(R.id.edtContent);
        // Searching with the field still empty must not show the result list, and it must not add
        // anything to the history chips.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.GONE, search.findViewById(R.id.refreshLayout).getVisibility());
        assertEquals(0, ((ViewGroup) search.findViewById(R.id.flowLayout)).getChildCount());
        edit.setText("展会");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(search).contains("展会布展协助"));
        assertTrue(!texts(search).contains("小区保洁临时工"));
        // The back tap here leaves the history chip layout filled with the keyword that was just
        // searched.
        click(search.findViewById(R.id.ivBack));
        // texts returns a list, so comparing its toString against "[展会]" checks there is exactly
        // one history chip with that keyword.
        assertEquals("[展会]", texts(search.findViewById(R.id.flowLayout)).toString());
    }

    /**
     * The search for 年会 returns a full first page of 20 and one more item on load-more, 21 in all.
     * Rerunning the search from a history chip must then show 20 again, the first page alone. If
     * the old results were kept, the count would stay at 21.
     */
    @Test
    public void aSearchFromTheHistoryAfterMorePagesStartsAtTheFirstPage() {
        backend().apply("copy flexible tasks lh6 20");
        FlexibleListActivity hub = hub();
        click(page(hub, RequestFragment.class).findViewById(R.id.rlSearch));
        SearchTaskActivity search = next(hub, SearchTaskActivity.class);
        search.edtContent.setText("年会");
        search.edtContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> search.adapter.getItemCount() == 20);
        search.refreshLayout.autoLoadMore();
        waitFor(() -> search.adapter.getItemCount() == 21);
        // Tapping the field brings back the history chips, so the first chip can be tapped next.
        click(search.edtContent);
        click(search.flowLayout.getChildAt(0));
        waitFor(() -> search.adapter.getItemCount() == 20);
    }

    /**
     * The same task goes through every stage in turn: release, company confirmation, worker choice
     * and settlement submission. Each tap on tvSure moves it one stage further. After each step
     * the test waits for the detail's new button label and for the task's row in the hub to show
     * the new status. That shows the hub list reloads while the detail screen stays on top.
     */
    @Test
    public void aTaskReleasedAndConfirmedInTheAppGoesThroughChosenWorkersToASettlement() {
        FlexibleListActivity hub = hub();
        View tasks = page(hub, RequestFragment.class);
        FlexibleTaskDetailActivity detail = detail(hub, "小区保洁临时工");
        // The first tap on tvSure releases the task, shown by the text_272 toast and the button
        // changing to text_modify.
        click(detail.findViewById(R.id.tvSure));
        waitFor(() -> detail.getString(R.string.text_272).equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> texts(detail).contains(detail.getString(R.string.text_modify)));
        waitFor(() -> rowTexts(tasks, "小区保洁临时工").contains(hub.getString(R.string.to_confirm)));

        // The second tap on tvSure opens the confirmation screen, where a comment is entered
        // before the confirm tap.
        click(detail.findViewById(R.id.tvSure));
        TaskConfirmActivity confirm = next(detail, TaskConfirmActivity.class);
        ((EditText) confirm.findViewById(R.id.edtComment)).setText("同意发布");
        click(confirm.findViewById(R.id.tvSure));
        waitFor(() -> texts(detail).contains(detail.getString(R.string.text_201)));
        waitFor(() -> rowTexts(tasks, "小区保洁临时工").contains(hub.getString(R.string.company_back)));

        // The third tap on tvSure opens worker selection. A tap on agree with no worker checked
        // must not change the task, which keeps status 9 on the backend.
        click(detail.findViewById(R.id.tvSure));
        EmployeesActivity employees = next(detail, EmployeesActivity.class);
        waitFor(() -> texts(employees).contains("冯刚") && texts(employees).contains("陈娟"));
        click(employees.findViewById(R.id.tvAgree));
        // task("lh1") reads the stored record straight from the backend, so this checks what was
        // saved rather than what the screen shows.
        assertEquals(9, task("lh1").getIntValue("status"));
        row(employees, 0).<CheckBox>findViewById(R.id.checkBox).setChecked(true);
        click(employees.findViewById(R.id.tvAgree));
        waitFor(() -> texts(detail).contains(detail.getString(R.string.label_249)));

        // The settlement screen lists only the worker chosen above. A submit with no amount
        // entered must not open the confirm popup.
        click(detail.findViewById(R.id.tvSure));
        SubmitSettleActivity settle = next(detail, SubmitSettleActivity.class);
        waitFor(() -> texts(settle).contains("冯刚"));
        assertTrue(!texts(settle).contains("陈娟"));
        click(settle.findViewById(R.id.tvSubmit));
        assertTrue(!confirmShown());
        row(settle, 0).<EditText>findViewById(R.id.editInput).setText("500");
        click(settle.findViewById(R.id.tvSubmit));
        confirmDialog();
        waitFor(() -> settle.getString(R.string.settle_success).equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> rowTexts(tasks, "小区保洁临时工").contains(hub.getString(R.string.in_paid)));

        tab(hub, 1);
        SettleFragment settlements = fragment(hub, SettleFragment.class);
        pull(settlements.refreshLayout, 400);
        waitFor(() -> settlements.refreshLayout.getState() == RefreshState.None);
        // The settlements tab is reloaded and allowed to finish before its row is read. The row
        // for 冯刚 is checked for 550, not the 500 that was typed.
        assertTrue(rowTexts(settlements.getView(), "冯刚").contains("550"));
    }

    /**
     * NATIVE graphics mode gives real bitmaps, so shows() can compare the loaded picture's pixels
     * against PICTURE.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void taskPicturesLoadAndATapShowsThatPictureInTheViewer() {
        FlexibleTaskDetailActivity detail = detail(hub(), "仓库装卸搬运");
        RecyclerView pictures = detail.taskImgRecyclerView;
        // The test waits for both picture cells to be laid out and for the second one's image to
        // finish loading before tapping it. The viewer must then open at that picture and show the
        // counter 2/2.
        waitFor(() -> pictures.getChildCount() == 2 && shows(pictures.getChildAt(1).findViewById(R.id.image2), PICTURE));
        click(pictures.getChildAt(1));
        waitFor(() -> viewerShows(PICTURE));
        assertTrue(texts(viewer()).contains("2/2"));
    }

    @Test
    public void aTaskWithoutOtherRequirementsOpensWithoutThatSection() {
        // With otherRequirement null, the detail must still open and hide the tvQt section instead
        // of failing.
        backend().apply("set flexible tasks lh2 otherRequirement null");
        FlexibleTaskDetailActivity detail = detail(hub(), "仓库装卸搬运");
        assertEquals(View.GONE, detail.tvQt.getVisibility());
    }

    @Test
    public void aReloadedDetailStopsTheCountdownItStartedBefore() {
        // An immediate task whose end lies far in the future makes the detail start a countdown,
        // held in countdownDisposable.
        backend().apply("set flexible tasks lh3 immediateTask 1");
        backend().apply("set flexible tasks lh3 immediateEnd \"2099-12-31 00:00:00\"");
        FlexibleTaskDetailActivity detail = detail(hub(), "展会布展协助");
        Disposable first = detail.countdownDisposable;
        assertTrue(first != null && !first.isDisposed());
        // Posting the detail-update event reloads the detail, which replaces the countdown
        // subscription with a new one.
        EventBus.getDefault().post(new UpdateEvent().updateLhDetails());
        waitFor(() -> detail.countdownDisposable != first);
        // The earlier subscription must be disposed, so two countdowns never run at once after a
        // reload.
        assertTrue(first.isDisposed());
    }

    /**
     * The rejection goes through the same confirmation screen, with rbReject checked instead of
     * the default choice.
     */
    @Test
    public void companyRejectsATaskAndAnsweredTaskCannotBeAnsweredAgain() {
        FlexibleListActivity hub = hub();
        FlexibleTaskDetailActivity detail = detail(hub, "仓库装卸搬运");
        click(detail.findViewById(R.id.tvSure));
        TaskConfirmActivity reject = next(detail, TaskConfirmActivity.class);
        ((RadioButton) reject.findViewById(R.id.rbReject)).setChecked(true);
        click(reject.findViewById(R.id.tvSure));
        waitFor(() -> rowTexts(page(hub, RequestFragment.class), "仓库装卸搬运").contains(hub.getString(R.string.refuse)));
        // The confirmation screen is still open after the first answer, so a second tap reaches
        // the backend. The backend then refuses it with the toast checked below.
        click(reject.findViewById(R.id.tvSure));
        waitFor(() -> "任务不在待确认状态".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Workers of a task that is already confirmed are opened with tvCheck instead of tvSure. The
     * list then shows without its bottom action bar.
     */
    @Test
    public void confirmedWorkersAreShownReadOnly() {
        FlexibleTaskDetailActivity detail = detail(hub(), "外卖高峰配送");
        click(detail.findViewById(R.id.tvCheck));
        EmployeesActivity employees = next(detail, EmployeesActivity.class);
        waitFor(() -> texts(employees).contains("周敏"));
        assertTrue(texts(employees).contains("李军"));
        assertEquals(View.GONE, employees.findViewById(R.id.bottomLayout).getVisibility());
        // The detail's back view holds the icon_back text, and tapping it finishes the detail.
        assertEquals(detail.getString(R.string.icon_back), text(detail, R.id.backIv));
        click(detail.findViewById(R.id.backIv));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aRefreshedWorkerListFollowsWhichWorkersCanBeChosen() {
        // Workers with status 3 cannot be chosen, so w2's checkbox in row 1 starts disabled.
        backend().apply("set flexible workers w2 status 3");
        FlexibleTaskDetailActivity detail = detail(hub(), "展会布展协助");
        click(detail.findViewById(R.id.tvSure));
        EmployeesActivity employees = next(detail, EmployeesActivity.class);
        waitFor(() -> texts(employees).contains("钱丽"));
        CheckBox first = row(employees, 0).findViewById(R.id.checkBox);
        first.setChecked(true);
        assertTrue(!row(employees, 1).<CheckBox>findViewById(R.id.checkBox).isEnabled());
        // The statuses are swapped: w1 can no longer be chosen and w2 now can. The list is then
        // refreshed.
        backend().apply("set flexible workers w1 status 3");
        backend().apply("set flexible workers w2 status 4");
        employees.refreshLayout.autoRefresh();
        // The refresh is asynchronous, so the test waits for the adapter data itself to hold w2's
        // new status before checking the rows.
        waitFor(() -> employees.employeesAdapter.getData().get(1).getStatus() == 4);
        assertTrue(row(employees, 1).<CheckBox>findViewById(R.id.checkBox).isEnabled());
        // The old CheckBox view is rebound rather than replaced. It must lose both its enabled
        // state and the check made earlier, so a worker who can no longer be chosen is never left
        // selected.
        assertTrue(!first.isEnabled() && !first.isChecked());
    }

    @Test
    public void finishClosesATaskInProgressButNotOneWithUnpaidSettlements() {
        FlexibleListActivity hub = hub();
        FlexibleTaskDetailActivity detail = detail(hub, "外卖高峰配送");
        // tvSubmit shows only for the task still in progress; 商场促销活动 has settlements and hides it.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvSubmit).getVisibility());
        click(detail.findViewById(R.id.tvSubmitFinish));
        confirmDialog();
        waitFor(() -> detail.getString(R.string.text_110).equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> rowTexts(page(hub, RequestFragment.class), "外卖高峰配送").contains(hub.getString(R.string.has_finish)));

        // The same finish action on a task with unpaid settlements passes the confirm popup but is
        // refused by the backend, as the toast shows.
        FlexibleTaskDetailActivity paid = detail(hub, "商场促销活动");
        assertEquals(View.GONE, paid.findViewById(R.id.tvSubmit).getVisibility());
        click(paid.findViewById(R.id.tvSubmitFinish));
        confirmDialog();
        waitFor(() -> "任务有未支付的结算，不能完成".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void checkedSettlementsBecomeOnePaymentOrder() {
        FlexibleListActivity hub = hub();
        tab(hub, 1);
        View page = page(hub, SettleFragment.class);
        waitFor(() -> texts(page).contains("JS901"));
        // Pay with nothing checked must not open the confirm popup.
        click(page.findViewById(R.id.tvPay));
        assertTrue(!confirmShown());
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        ((CheckBox) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkBox)).setChecked(true);
        ((CheckBox) rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.checkBox)).setChecked(true);
        // Checking the rows at positions 1 and 2 updates the shown total to 1,980, written with a
        // thousands separator.
        assertTrue(texts(page).contains("1,980"));
        click(page.findViewById(R.id.tvSeePayInfo));
        // The pay-info dialog is found through ShadowDialog and its decor view is searched for the
        // 50,000 figure.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("50,000"));
        // The dialog is dismissed so the confirm popup tapped next is the one that gets the input.
        ShadowDialog.getLatestDialog().dismiss();
        click(page.findViewById(R.id.tvPay));
        confirmDialog();
        waitFor(() -> hub.getString(R.string.batch_pay_success).equals(ShadowToast.getTextOfLatestToast()));
        // After the batch payment, JS901 leaves the waiting list and appears on the unpaid tab as
        // a single order for 1,980.
        waitFor(() -> !texts(page).contains("JS901"));
        tab(hub, 2);
        waitFor(() -> texts(page(hub, UnPaidFragment.class)).contains("1,980"));
    }

    @Test
    public void aFailedLoadMoreOfSettlementsIsAskedAgain() {
        backend().apply("copy flexible settlements st901 20");
        FlexibleListActivity hub = hub();
        tab(hub, 1);
        SettleFragment settlements = fragment(hub, SettleFragment.class);
        // rows() skips title rows, so 20 means a full first page of settlements; after the retried
        // load-more there are 22.
        waitFor(() -> rows(settlements) == 20);
        loadMoreFailsThenAgain(settlements.refreshLayout);
        waitFor(() -> rows(settlements) == 22);
    }

    @Test
    public void settlementSearchOpenedWithoutAKeyShowsItsHistoryOnATapOfTheField() {
        FlexibleListActivity hub = hub();
        tab(hub, 1);
        // Opened from textView45, the settlement search starts without a keyword.
        click(page(hub, SettleFragment.class).findViewById(R.id.textView45));
        SearchPaidActivity search = next(hub, SearchPaidActivity.class);
        // Tapping the empty field must bring up the history chips.
        click(search.edtContent);
        assertEquals(View.VISIBLE, search.flowLayout.getVisibility());
        search.edtContent.setText("商场");
        search.edtContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(search).contains("JS901"));
    }

    @Test
    public void aPickedDayFiltersTheWaitingSettlementsAndCancelClearsTheFilter() {
        FlexibleListActivity hub = hub();
        tab(hub, 1);
        View page = page(hub, SettleFragment.class);
        SmartRefreshLayout list = fragment(hub, SettleFragment.class).refreshLayout;
        // the user picks once the list has settled (a pull while it still refreshes is not taken)
        waitFor(() -> texts(page).contains("JS901") && list.getState() == RefreshState.None);
        // Submitting the date picker with its preset day must hide JS901. The test also waits for
        // the list to settle so the second picker opens on an idle list.
        click(page.findViewById(R.id.tv_sel_time));
        click(latestDialogView(R.id.submit));
        waitFor(() -> !texts(page).contains("JS901") && list.getState() == RefreshState.None);
        click(page.findViewById(R.id.tv_sel_time));
        // Cancelling the picker removes the day filter, so JS901 shows again.
        click(latestDialogView(R.id.cancel));
        waitFor(() -> texts(page).contains("JS901"));
    }

    @Test
    public void settlementOrderShowsItsWorkersAndPayStatus() {
        FlexibleListActivity hub = hub();
        tab(hub, 1);
        View page = page(hub, SettleFragment.class);
        waitFor(() -> texts(page).contains("JS901"));
        tapRow(page, "JS901");
        SettleOrderActivity order = next(hub, SettleOrderActivity.class);
        // The order screen is read only after one of its workers, 郑浩, has loaded. The task name,
        // the unpaid status and the other worker must then appear together.
        waitFor(() -> texts(order).contains("郑浩"));
        List<String> texts = texts(order);
        // The message passes all the texts on the screen, so a failure shows what the screen held.
        assertTrue(texts.toString(), texts.contains("商场促销活动") && texts.contains(order.getString(R.string.unpaid)) && texts.contains("吴芳"));
    }

    @Test
    public void payFromATaskSearchesItsSettlements() {
        FlexibleTaskDetailActivity detail = detail(hub(), "商场促销活动");
        // The pay view on a detail opens the settlement search already filtered to that task. Its
        // settlements are then shown with the agree_pay action.
        click(detail.findViewById(R.id.pay));
        SearchPaidActivity search = next(detail, SearchPaidActivity.class);
        waitFor(() -> texts(search).contains("JS901"));
        assertTrue(texts(search).contains(search.getString(R.string.agree_pay)));
    }

    @Test
    public void aRecreatedSettlementSearchKeepsItsKeyword() {
        FlexibleTaskDetailActivity detail = detail(hub(), "商场促销活动");
        click(detail.findViewById(R.id.pay));
        ActivityController<SearchPaidActivity> controller =
                Robolectric.buildActivity(SearchPaidActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        try {
            // Recreating the activity rebuilds it and its fragments from saved state. The
            // SettleFragment must still search with the same keyword and keep its search bar
            // hidden.
            controller.recreate();
            SearchPaidActivity search = controller.get();
            for (Fragment settlements : search.getSupportFragmentManager().getFragments()) {
                if (!(settlements instanceof SettleFragment)) {
                    continue;
                }
                waitFor(() -> texts(settlements.getView()).contains("JS901"));
                assertEquals(View.GONE, settlements.getView().findViewById(R.id.layoutSearch).getVisibility());
                assertTrue(texts(settlements.getView()).contains(search.getString(R.string.agree_pay)));
            }
        } finally {
            // Destroying the controller in finally keeps a recreated activity from staying alive
            // into later tests, even when an assertion fails.
            controller.destroy();
        }
    }

    @Test
    public void payingAnUnpaidOrderMovesItToThePaidList() {
        FlexibleListActivity hub = hub();
        tab(hub, 2);
        View page = page(hub, UnPaidFragment.class);
        waitFor(() -> texts(page).contains("ZF902"));
        // the neighbouring 已支付 page loads at the same time; a refresh asked during that load is dropped
        waitFor(() -> texts(page(hub, PaidFragment.class)).contains("ZF901"));
        click(page.findViewById(R.id.tvPay));
        // Pay with no order checked must not open the confirm popup.
        assertTrue(!confirmShown());
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        ((CheckBox) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb)).setChecked(true);
        click(page.findViewById(R.id.tvPay));
        confirmDialog();
        waitFor(() -> hub.getString(R.string.pay_success).equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> !texts(page).contains("ZF902"));
        // The c1 balance is read from the backend's state as a string with two decimals, so the
        // check is an exact text match.
        assertEquals("49340.00", flexible().getJSONObject("balances").getString("c1"));
        tab(hub, 3);
        waitFor(() -> texts(page(hub, PaidFragment.class)).contains("ZF902"));
    }

    @Test
    public void payOrderDetailPaysAndAPaidOrderCannotBePaidAgain() {
        FlexibleListActivity hub = hub();
        UnPaidInfoActivity info = payOrder(hub);
        View page = page(hub, UnPaidFragment.class);
        click(info.findViewById(R.id.tvSeePayInfo));
        // The pay-info dialog on the order screen must show the bank branch before it is
        // dismissed.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("招商银行上海张江支行"));
        ShadowDialog.getLatestDialog().dismiss();
        click(info.findViewById(R.id.tvPay));
        confirmDialog();
        waitFor(() -> !texts(page).contains("ZF902"));
        tab(hub, 3);
        waitFor(() -> texts(page(hub, PaidFragment.class)).contains("ZF902"));
        // The order screen stays open after paying, so a second pay reaches the backend, which
        // answers with the already-paid toast.
        click(info.findViewById(R.id.tvPay));
        confirmDialog();
        waitFor(() -> "订单已支付".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRefreshedPayOrderKeepsItsSettlementTitle() {
        UnPaidInfoActivity info = payOrder(hub());
        // The settlement's worker name is changed on the backend while the order screen is open,
        // and only the refresh brings it in.
        backend().apply("set flexible settlements st900 userName \"吴芳芳\"");
        info.refreshLayout.autoRefresh();
        waitFor(() -> texts(info).contains("吴芳芳"));
        // After the refresh, the settlement title JS900 must still be shown next to the new name.
        assertTrue(texts(info).contains("JS900"));
        // Waiting for the refresh to end keeps the test from finishing while a load is still
        // running.
        waitFor(() -> info.refreshLayout.getState() == RefreshState.None);
    }

    @Test
    public void paidRecordsOpenTheirOrder() {
        FlexibleListActivity hub = hub();
        tab(hub, 3);
        View page = page(hub, PaidFragment.class);
        waitFor(() -> texts(page).contains("ZF901"));
        tapRow(page, "ZF901");
        PaidInfoActivity paid = next(hub, PaidInfoActivity.class);
        // The paid order screen is read once its amount 1,100 has loaded, then checked for its
        // worker.
        waitFor(() -> texts(paid).contains("1,100"));
        assertTrue(texts(paid).contains("王静"));
    }

    @Test
    public void aPickedDayFiltersThePaidRecordsAndCancelClearsTheFilter() {
        FlexibleListActivity hub = hub();
        tab(hub, 3);
        View page = page(hub, PaidFragment.class);
        waitFor(() -> texts(page).contains("ZF901"));
        click(page.findViewById(R.id.tvSelectTime));
        click(latestDialogView(R.id.submit));
        Calendar today = Calendar.getInstance();
        // Calendar months start at 0, so 1 is added; neither month nor day is zero-padded, which
        // must match how the page shows the picked day.
        String day = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH);
        waitFor(() -> !texts(page).contains("ZF901"));
        assertTrue(texts(page).contains(day));
        click(page.findViewById(R.id.tvSelectTime));
        click(latestDialogView(R.id.cancel));
        waitFor(() -> texts(page).contains("ZF901"));
        // After cancelling, the label goes back to the select_date placeholder in place of the
        // picked day.
        assertTrue(texts(page).contains(hub.getString(R.string.select_date)));
    }

    /** The unpaid order ZF902 (of settlement JS900), opened from the hub's unpaid list. */
    private UnPaidInfoActivity payOrder(FlexibleListActivity hub) {
        tab(hub, 2);
        View page = page(hub, UnPaidFragment.class);
        waitFor(() -> texts(page).contains("ZF902"));
        tapRow(page, "ZF902");
        UnPaidInfoActivity info = next(hub, UnPaidInfoActivity.class);
        // JS900 appearing on the order screen shows its data has loaded before the caller acts.
        waitFor(() -> texts(info).contains("JS900"));
        return info;
    }

    /** The settlement rows (not their titles) that the list holds. */
    private static long rows(SettleFragment settlements) {
        // Only items of type 1 count. For example, the load-more test expects 20 settlement rows
        // and then 22, however many title items sit between them.
        return settlements.adapter.getData().stream().filter(row -> row.getItemType() == 1).count();
    }

    /**
     * Returns the view with the given id from the newest dialog that is still showing. Used for
     * the date picker's submit and cancel buttons.
     */
    private static View latestDialogView(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The search runs newest first and skips dismissed dialogs that ShadowDialog still lists,
        // so an earlier picker can never answer.
        for (int i = shown.size() - 1; i >= 0; i--) {
            View view = shown.get(i).findViewById(id);
            if (shown.get(i).isShowing() && view != null) {
                return view;
            }
        }
        // The AssertionError carries the id, so the failure says which view was missing.
        throw new AssertionError(id);
    }

    /** The flexible hub as a user opens it: the main screen, the service tab, 灵活用工. */
    private FlexibleListActivity hub() {
        // MainActivity is started with no intent, as from the launcher.
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.rbMode);
        tapRow(fragment(main, ModeFragment.class).getView(), main.getString(R.string.mode_flexible));
        FlexibleListActivity hub = next(main, FlexibleListActivity.class);
        // Waiting for a known task means the first page has loaded before any test acts on the
        // hub.
        waitFor(() -> texts(page(hub, RequestFragment.class)).contains("小区保洁临时工"));
        return hub;
    }

    /** A task's detail, opened from the hub's task list. */
    private FlexibleTaskDetailActivity detail(FlexibleListActivity hub, String taskName) {
        tab(hub, 0);
        tapRow(page(hub, RequestFragment.class), taskName);
        FlexibleTaskDetailActivity detail = next(hub, FlexibleTaskDetailActivity.class);
        // taskDetail is set once the detail's data has arrived, so callers can read its views
        // right away.
        waitFor(() -> detail.taskDetail != null);
        return detail;
    }

    /** A tap on a tab's title. */
    private static void tab(FlexibleListActivity hub, int index) {
        // The tap goes to the parent of the tab's title view, the tab's container. The helper then
        // waits until the ViewPager has actually switched, so the page is the current one.
        click((View) hub.commonTabLayout.getTitleView(index).getParent());
        waitFor(() -> hub.mViewPager.getCurrentItem() == index);
    }

    /** The row of the list under the view that shows the text, scrolled to as a user does. */
    private static View rowWith(View root, String text) {
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and the looper idled for 20 ms, so its holder is bound
            // before it is read. Without this, rows off screen would return null and be missed.
            rv.scrollToPosition(i);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(i);
            if (row != null && texts(row.itemView).contains(text)) {
                return row.itemView;
            }
        }
        // On failure the message lists every text the list shows, which makes a missing or renamed
        // row easy to spot.
        throw new AssertionError(text + " not in " + texts(rv));
    }

    private static List<String> rowTexts(View root, String text) {
        return texts(rowWith(root, text));
    }

    private static void tapRow(View root, String text) {
        click(rowWith(root, text));
    }

    /** A finger's drag on the list: down (dy > 0) to refresh, up (dy < 0) to load more. */
    /** A user's pull, once the list has settled (a pull while it still refreshes or loads is not taken). */
    private static void pull(SmartRefreshLayout list, int dy) {
        // For a pull down the finger starts 10 px from the top, and for a pull up 10 px from the
        // bottom. It then moves in ten steps 16 ms apart, each covering a tenth of dy; with dy 400
        // the steps reach 40, 80 … 400. It lifts at t + 176, one frame after the last move.
        waitFor(() -> list.getState() == RefreshState.None);
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = dy > 0 ? 10 : list.getHeight() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * A user's tap: apart from the last one, as the screens ignore a second tap within a second,
     * and with ButterKnife's click guard open (its re-enable runnable may be left from before).
     */
    private static void click(View view) {
        // Both guards are static, so a tap made by an earlier test or step would otherwise block
        // this one.
        FastClickUtils.lastClickTime = 0;
        try {
            // ButterKnife's enabled flag is static, so it is set on null through reflection. A
            // failed lookup is rethrown unchecked, so the test fails rather than tapping with the
            // guard still closed.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        // Idling the main looper runs the work the click posted before the caller goes on.
        ShadowLooper.idleMainLooper();
    }

    private static View row(Activity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        // This only reads rows that are already laid out, so it is used for rows near the top of
        // the list.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <F extends Fragment> F fragment(androidx.fragment.app.FragmentActivity activity, Class<F> cls) {
        // Returns the first attached fragment of the class; if the FragmentManager holds none, an
        // AssertionError names the class.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls);
    }

    private static View page(FlexibleListActivity hub, Class<? extends Fragment> cls) {
        return fragment(hub, cls).getView();
    }

    private static ConfirmPopupView confirmPopup() {
        // popup returns the shown ConfirmPopupView or null, and confirmShown relies on that null.
        return popup(ConfirmPopupView.class);
    }

    private static boolean confirmShown() {
        return confirmPopup() != null;
    }

    private static void confirmDialog() {
        // Taps the popup's confirm button through click(), so the click guards are reset and
        // posted work runs; the popup must already be showing.
        click(confirmPopup().tv_confirm);
    }

    private JSONObject flexible() {
        // The backend's "state" command returns JSON text; only its flexible section is returned.
        return JSON.parseObject(backend().apply("state")).getJSONObject("flexible");
    }

    private JSONObject find(String key, String id) {
        // Looks up a record of the given flexible collection through stored, matching on its id
        // field.
        return stored("flexible", key, "id", id);
    }

    private JSONObject task(String id) {
        return find("tasks", id);
    }
}
