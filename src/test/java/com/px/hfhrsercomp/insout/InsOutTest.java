/*
 * Robolectric tests that walk insurance and outsourcing tasks through their list, search, detail,
 * confirm, audit, team-choice and payment screens. Each test checks what those screens show, the
 * toasts they raise and the values left in the backend. Each test starts logged in as u1, opens
 * one screen through an Intent, waits for its data to load, then taps through. Later screens are
 * reached with next(...) from the screen that started them. An earlier screen, usually the detail,
 * stays alive and is checked again after it reloads. Tests that need other data call
 * backend().apply before opening the screen, so the change is there on the first load.
 */
package com.px.hfhrsercomp.insout;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.px.hfhrsercomp.AppTest;
import com.px.hfhrsercomp.MainActivity;
import com.px.hfhrsercomp.bean.UpdateEvent;
import com.px.hfhrsercomp.feature.dealt.DealtFragment;
import com.px.hfhrsercomp.feature.outsource.view.ChooseWorkerActivity;
import com.px.hfhrsercomp.feature.outsource.view.OutsourceDetailActivity;
import com.px.hfhrsercomp.feature.outsource.view.OutsourceTaskListActivity;
import com.px.hfhrsercomp.feature.outsource.view.PaySettleActivity;
import com.px.hfhrsercomp.feature.outsource.view.WorkersInfoActivity;
import com.px.hfhrsercomp.feature.recruit.view.TaskConfirmActivity;
import com.px.hfhrsercomp.feature.sybx.view.AuditSettleActivity;
import com.px.hfhrsercomp.feature.sybx.view.FilePreviewActivity;
import com.px.hfhrsercomp.feature.sybx.view.InsureTaskDetailActivity;
import com.px.hfhrsercomp.feature.sybx.view.InsureTaskListActivity;
import com.px.hfhrsercomp.feature.sybx.view.SearchTaskActivity;
import com.px.hfhrsercomp.feature.sybx.view.SettleInfoActivity;
import com.px.hfhrsercomp.fragment.HomeFragment;
import com.welvarex.card.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import app.util2.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Unemployment insurance and outsourcing, driven from their screens. */
@RunWith(RobolectricTestRunner.class)
public class InsOutTest extends AppTest {


    @Before
    public void login() {
        // Runs before every test, so each one starts logged in with a user_info entry that holds a
        // phone number as JSON.
        loginAs("u1");
        SpUtils.putValue(app, "user_info", "{\"mobilePhone\":\"13800000001\"}");
    }

    /**
     * Builds an Intent with one string extra. List and search screens get the key x and an empty
     * value, while detail and audit screens get TaskId and a task key.
     */
    private <T extends Activity> T open(Class<T> cls, String key, String id) {
        return start(cls, new Intent().putExtra(key, id));
    }

    /** A tap; the looper then runs, so that ButterKnife's one-tap-at-a-time guard lets the next tap through. */
    private static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits until the list has more than position children, so asking for row 1 needs at least two
     * rows laid out. getChildAt counts attached child views, not adapter positions.
     */
    private static View row(Activity a, int id, int position) {
        RecyclerView list = a.findViewById(id);
        waitFor(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    /**
     * The latest dialog is an XPopup container, and the first child of its content view is the
     * ConfirmPopupView whose tv_content and tv_confirm the tests use. If no dialog has been shown,
     * getLatestDialog gives null and this throws.
     */
    private static ConfirmPopupView dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return (ConfirmPopupView) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Polls until the text matches exactly, so a formatted amount such as 12,800 has to include
     * its comma.
     */
    private static void waitText(Activity a, int id, String text) {
        waitFor(() -> text.equals(text(a, id)));
    }

    @Test
    public void insuranceListShowsTheTasksAndOpensOne() {
        InsureTaskListActivity list = open(InsureTaskListActivity.class, "x", "");
        // The list fills after an asynchronous load, so the texts are read only once the first
        // batch title is there.
        waitFor(() -> texts(list).contains("2026年度失业保险（第一批）"));
        List<String> shown = texts(list);
        // A row shows the task number, the amount with a thousands comma, the head count with 人,
        // the date and the edit action. The whole text list is the failure message, which shows
        // what was on screen.
        assertTrue(shown.toString(), shown.contains("SYBX2026001") && shown.contains("12,800") && shown.contains("32人")
                && shown.contains("2026-12-01") && shown.contains(list.getString(R.string.edit)));
        // Row 1 is the second task, so the detail it opens carries the second batch title.
        click(row(list, R.id.recyclerView, 1));
        InsureTaskDetailActivity detail = next(list, InsureTaskDetailActivity.class);
        waitText(detail, R.id.tvTitle, "2026年度失业保险（第二批）");
        assertEquals("示范财产保险有限公司", text(detail, R.id.tvBxgs));
        assertEquals(detail.getString(R.string.confirm_task), text(detail, R.id.tvSure));
        assertEquals(detail.getString(R.string.icon_back), text(detail, R.id.ivBack));
        // The back icon finishes the detail screen.
        click(detail, R.id.ivBack);
        assertTrue(detail.isFinishing());
    }

    /** A page that failed to load comes when the user loads more again. */
    @Test
    public void insuranceListLoadsAFailedPageAgain() {
        // Adds 25 copies of ins1 so the list runs past one page.
        backend().apply("copy insured tasks ins1 25");
        InsureTaskListActivity list = open(InsureTaskListActivity.class, "x", "");
        // The first page stops at 20 rows.
        waitFor(() -> list.adapter.getData().size() == 20);
        loadMoreFailsThenAgain(list.refreshLayout);
        // 29 rows after the retried load-more show that the failed page was asked for again and
        // not skipped.
        waitFor(() -> list.adapter.getData().size() == 29);
    }

    @Test
    public void insuranceSearchShowsMatchingTasks() {
        InsureTaskListActivity list = open(InsureTaskListActivity.class, "x", "");
        // Opens the search screen from the list with the word 仓储. Only tasks that match it appear.
        SearchTaskActivity search = search(list, SearchTaskActivity.class, "仓储");
        waitFor(() -> texts(search).contains("仓储部门失业保险"));
        assertFalse(texts(search).contains("物流部门失业保险"));
    }

    /** After more pages of one word, a search of another word shows its first page. */
    @Test
    public void aNewInsuranceSearchAfterMorePagesStartsAtTheFirstPage() {
        // Adds 25 copies of ins3 so that the 仓储 search spans two pages: 20 rows first, then 26
        // after one load-more.
        backend().apply("copy insured tasks ins3 25");
        InsureTaskListActivity list = open(InsureTaskListActivity.class, "x", "");
        SearchTaskActivity search = search(list, SearchTaskActivity.class, "仓储");
        waitFor(() -> search.adapter.getData().size() == 20);
        search.onLoadMore(search.refreshLayout);
        waitFor(() -> search.adapter.getData().size() == 26);
        search.edtContent.setText("物流");
        // The keyboard's search action submits the new word without a button tap.
        search.edtContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(search).contains("物流部门失业保险"));
        // Exactly 1 row shows that the 物流 search replaced the 26 earlier rows and began at the
        // first page, instead of appending to them.
        assertEquals(1, search.adapter.getData().size());
    }

    @Test
    public void emptyInsuranceSearchAsksNothing() {
        SearchTaskActivity search = open(SearchTaskActivity.class, "x", "");
        ((EditText) search.findViewById(R.id.edtContent)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With an empty box, submitting leaves the result list hidden and adds no tags to the flow
        // layout.
        assertEquals(View.GONE, search.findViewById(R.id.refreshLayout).getVisibility());
        assertEquals(0, ((ViewGroup) search.findViewById(R.id.flowLayout)).getChildCount());
    }

    /** An insurance task from release and confirm to an audited settlement and its confirmed payout. */
    @Test
    public void insuranceTaskGoesFromReleaseToPayout() {
        // ins1 starts unreleased, so the button offers release. Each step below moves the task on,
        // and the detail relabels its button.
        InsureTaskDetailActivity detail = open(InsureTaskDetailActivity.class, "TaskId", "ins1");
        waitText(detail, R.id.tvSure, detail.getString(R.string.release_task));
        click(detail, R.id.tvSure);
        waitText(detail, R.id.tvSure, detail.getString(R.string.confirm_task));
        // The release also raises release_success as the latest toast.
        assertEquals(detail.getString(R.string.release_success), ShadowToast.getTextOfLatestToast());

        click(detail, R.id.tvSure);
        // Robolectric does not launch a started activity, so the confirm screen is started by hand
        // from the captured Intent. TaskType 10 is the value the insurance detail passes.
        Intent confirmIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(10, confirmIntent.getIntExtra("TaskType", 0));
        TaskConfirmActivity confirm = start(TaskConfirmActivity.class, confirmIntent);
        ((RadioButton) confirm.findViewById(R.id.rbAgree)).setChecked(true);
        click(confirm, R.id.tvSure);
        // Agreeing on the confirm screen relabels the still-open detail's button to settle audit,
        // so the detail reloads after the confirm.
        waitText(detail, R.id.tvSure, detail.getString(R.string.settle_audit));

        click(detail, R.id.tvSure);
        AuditSettleActivity audit = next(detail, AuditSettleActivity.class);
        // The audit shows the same 12,800 and 32人 that the list showed for SYBX2026001.
        waitText(audit, R.id.tvQzbf, "12,800");
        assertEquals("32人", text(audit, R.id.tvPeopleNumber));
        ((RadioButton) audit.findViewById(R.id.rbAgree)).setChecked(true);
        click(audit, R.id.tvSure);
        SettleInfoActivity info = next(audit, SettleInfoActivity.class);
        // Passing the audit opens the settlement info as paid, with its confirm block shown.
        waitText(info, R.id.tvAuditStatus, info.getString(R.string.has_paid));
        assertEquals(View.VISIBLE, info.findViewById(R.id.sureLayout).getVisibility());
        click(info, R.id.tvSure);
        // The final confirm asks again in a popup, and only its confirm button sends the payout.
        click(dialog().tv_confirm);
        waitToast(info.getString(R.string.txt_paid_complete));
        waitText(detail, R.id.tvStatus, detail.getString(R.string.has_payed));
        // A confirmed payout leaves settlementStatus 3. Later tests show that a refusal leaves 2
        // and an untouched settlement 0.
        assertEquals(3, stored("insured", "settlements", "taskId", "SYBX2026001").getIntValue("settlementStatus"));
    }

    /** Once the task is confirmed, the reloaded detail shows the audit block that was hidden while it waited. */
    @Test
    public void confirmedInsuranceTaskShowsItsAudit() {
        // ins2 is waiting on confirmation, and its audit block stays hidden until then.
        InsureTaskDetailActivity detail = open(InsureTaskDetailActivity.class, "TaskId", "ins2");
        waitText(detail, R.id.tvSure, detail.getString(R.string.confirm_task));
        assertEquals(View.GONE, detail.auditLayout.getVisibility());
        click(detail, R.id.tvSure);
        TaskConfirmActivity confirm = start(TaskConfirmActivity.class, shadowOf(detail).getNextStartedActivity());
        ((RadioButton) confirm.findViewById(R.id.rbAgree)).setChecked(true);
        ((EditText) confirm.findViewById(R.id.edtComment)).setText("同意");
        click(confirm, R.id.tvSure);
        waitText(detail, R.id.tvSure, detail.getString(R.string.settle_audit));
        // After the confirm, the detail reloads and the audit block appears, carrying the 同意
        // comment typed on the confirm screen.
        assertEquals(View.VISIBLE, detail.auditLayout.getVisibility());
        assertTrue(texts(detail.auditLayout).contains("同意"));
    }

    /** A task reloaded by an event from a waiting status into one with an action can take that action. */
    @Test
    public void insuranceTaskReloadedIntoAnActionCanTakeIt() {
        // In status 21 the detail shows wait_audit and disables its button.
        backend().apply("set insured tasks ins2 status 21");
        InsureTaskDetailActivity detail = open(InsureTaskDetailActivity.class, "TaskId", "ins2");
        waitText(detail, R.id.tvStatus, detail.getString(R.string.wait_audit));
        assertFalse(detail.tvSure.isEnabled());
        // The stored status changes to 31 while the screen is open. The posted updateSybxDetails
        // event is what makes the detail load again and enable its confirm action.
        backend().apply("set insured tasks ins2 status 31");
        EventBus.getDefault().post(new UpdateEvent().updateSybxDetails());
        waitText(detail, R.id.tvSure, detail.getString(R.string.confirm_task));
        assertTrue(detail.tvSure.isEnabled());
    }

    @Test
    public void insuranceAuditWithNoChoiceAsksForAnOpinion() {
        // Auditing SYBX2026003 writes to settlement is1 and to task ins3, as the stored values in
        // these tests show.
        AuditSettleActivity audit = open(AuditSettleActivity.class, "TaskId", "SYBX2026003");
        waitText(audit, R.id.tvQzbf, "4,000");
        click(audit, R.id.tvSure);
        waitToast("请输入审核意见");
        // With neither a choice nor an opinion, the screen only toasts, and is1 stays at 0.
        assertEquals(0, stored("insured", "settlements", "id", "is1").getIntValue("settlementStatus"));
    }

    /** With no choice and an opinion, the refusal that was sent closes the screen; no settlement opens. */
    @Test
    public void insuranceAuditWithNoChoiceAndAnOpinionIsARefusal() {
        AuditSettleActivity audit = open(AuditSettleActivity.class, "TaskId", "SYBX2026003");
        waitText(audit, R.id.tvQzbf, "4,000");
        ((EditText) audit.findViewById(R.id.edtComment)).setText("人数与名单不符");
        click(audit, R.id.tvSure);
        waitToast(audit.getString(R.string.settle_rejected));
        // Status 2 marks the refusal. The null peek shows that no settlement screen was started
        // after it.
        assertEquals(2, stored("insured", "settlements", "id", "is1").getIntValue("settlementStatus"));
        assertNull(shadowOf(audit).peekNextStartedActivity());
    }

    /** A tap on submit while the settlement failed to load sends nothing. */
    @Test
    public void insuranceAuditSendsNothingBeforeItsSettlementLoads() {
        // offline runs the block with the network failing, so the settlement never loads and the
        // failure toast appears.
        offline(() -> {
            AuditSettleActivity audit = open(AuditSettleActivity.class, "TaskId", "SYBX2026003");
            waitToast("网络连接失败，请稍后重试");
            click(audit, R.id.tvSure);
        });
        // Checked after the block: the tap inside it left is1 untouched at 0.
        assertEquals(0, stored("insured", "settlements", "id", "is1").getIntValue("settlementStatus"));
    }

    @Test
    public void refusedInsuranceSettlementGoesBack() {
        AuditSettleActivity audit = open(AuditSettleActivity.class, "TaskId", "SYBX2026003");
        waitText(audit, R.id.tvQzbf, "4,000");
        ((RadioButton) audit.findViewById(R.id.rbReject)).setChecked(true);
        ((EditText) audit.findViewById(R.id.edtComment)).setText("人数与名单不符");
        click(audit, R.id.tvSure);
        waitToast(audit.getString(R.string.settle_rejected));
        // The refusal also moves task ins3 to status 12.
        assertEquals(12, stored("insured", "tasks", "id", "ins3").getIntValue("status"));
        SettleInfoActivity info = open(SettleInfoActivity.class, "TaskId", "SYBX2026003");
        // The info screen shows the refusing opinion and no_pass, and hides the pay confirm block.
        waitText(info, R.id.tvOpinion, "人数与名单不符");
        assertEquals(info.getString(R.string.no_pass), text(info, R.id.tvAuditStatus));
        assertEquals(View.GONE, info.findViewById(R.id.sureLayout).getVisibility());
    }

    /** The insured list opens in the reader from a task's detail, its settlement audit and a paid settlement. */
    @Test
    public void insuredListOpensInTheReaderFromTheDetailTheAuditAndTheSettlement() {
        // The write permission is granted up front, because the download these taps start writes
        // the list into the app's storage.
        shadowOf((Application) app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        InsureTaskDetailActivity detail = open(InsureTaskDetailActivity.class, "TaskId", "ins3");
        waitText(detail, R.id.tvTitle, "仓储部门失业保险");
        click(detail, R.id.filePreview);
        // The detail's preview link opens the reader for the insured list.
        read(detail);
        click(detail, R.id.settlementInformationCollection);
        AuditSettleActivity audit = next(detail, AuditSettleActivity.class);
        waitText(audit, R.id.tvQzbf, "4,000");
        click(audit, R.id.tvInsureLisFile);
        read(audit);

        // ins4 is already paid, so its settlement link opens the info screen instead of the audit.
        InsureTaskDetailActivity paid = open(InsureTaskDetailActivity.class, "TaskId", "ins4");
        waitText(paid, R.id.tvTitle, "物流部门失业保险");
        click(paid, R.id.settlementInformationCollection);
        SettleInfoActivity info = next(paid, SettleInfoActivity.class);
        waitText(info, R.id.tvAuditStatus, info.getString(R.string.has_paid));
        click(info, R.id.tvInsureLisFile);
        read(info);
    }

    /** A list with no name, whose link has a query with a slash in it, is named after the link's file. */
    @Test
    public void insuredListWithoutANameIsNamedAfterItsLink() {
        shadowOf((Application) app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With no upload name, the file name comes from the link's last path segment before the
        // query. For insured/files/SYBX2026003-list.pdf?from=app/detail, that gives
        // SYBX2026003-list.pdf, not detail.
        backend().apply("set insured tasks ins3 uploadName null");
        backend().apply("set insured tasks ins3 uploadId \"insured/files/SYBX2026003-list.pdf?from=app/detail\"");
        InsureTaskDetailActivity detail = open(InsureTaskDetailActivity.class, "TaskId", "ins3");
        waitText(detail, R.id.tvTitle, "仓储部门失业保险");
        click(detail, R.id.filePreview);
        read(detail, "SYBX2026003-list.pdf");
    }

    /** The reader that a tap on the list's link opened shows the downloaded file. */
    private void read(Activity from) {
        // Lists that have an upload name are saved as 参保名单.pdf.
        read(from, "参保名单.pdf");
    }

    private void read(Activity from, String name) {
        FilePreviewActivity reader = next(from, FilePreviewActivity.class);
        File file = new File(reader.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), name);
        // The reader shows the name and the size in one text: name, newline, length, then B.
        // file.length() is read again on every poll, so the wait ends only when the shown size
        // matches the file on disk at that moment.
        waitFor(() -> texts(reader).contains(name + "\n" + file.length() + " B"));
    }

    @Test
    public void outsourcingListShowsTheTasksAndOpensOne() {
        OutsourceTaskListActivity list = open(OutsourceTaskListActivity.class, "x", "");
        waitFor(() -> texts(list).contains("仓库盘点外包"));
        List<String> shown = texts(list);
        // A row shows the task number, the amount with a comma, the edit action and the to_confirm
        // status.
        assertTrue(shown.toString(), shown.contains("WB2026001") && shown.contains("20,000")
                && shown.contains(list.getString(R.string.edit)) && shown.contains(list.getString(R.string.to_confirm)));
        // Row 1 is 包装线外包, which is waiting on confirmation.
        click(row(list, R.id.recyclerView, 1));
        OutsourceDetailActivity detail = next(list, OutsourceDetailActivity.class);
        waitText(detail, R.id.tvTitle, "包装线外包");
        assertEquals(detail.getString(R.string.confirm_task), text(detail, R.id.tvSure));
    }

    @Test
    public void outsourcingTaskIsReleasedAndConfirmed() {
        // wb1 starts unreleased. The release and then the confirm move it along, as with
        // insurance.
        OutsourceDetailActivity detail = open(OutsourceDetailActivity.class, "TaskId", "wb1");
        waitText(detail, R.id.tvSure, detail.getString(R.string.release_task));
        click(detail, R.id.tvSure);
        waitText(detail, R.id.tvSure, detail.getString(R.string.confirm_task));
        click(detail, R.id.tvSure);
        Intent confirmIntent = shadowOf(detail).getNextStartedActivity();
        // The outsourcing detail passes TaskType 4, not the insurance 10.
        assertEquals(4, confirmIntent.getIntExtra("TaskType", 0));
        TaskConfirmActivity confirm = start(TaskConfirmActivity.class, confirmIntent);
        ((RadioButton) confirm.findViewById(R.id.rbAgree)).setChecked(true);
        click(confirm, R.id.tvSure);
        waitText(detail, R.id.tvSure, detail.getString(R.string.choose_team));
        // After the confirm, the task waits for a team to be chosen, and its status reads
        // company_back.
        assertEquals(detail.getString(R.string.company_back), text(detail, R.id.tvStatus));
    }

    /** An outsourcing task from choosing its team to an audited and paid settlement. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void outsourcingTaskGoesFromChoosingATeamToAPaidSettlement() {
        // Native graphics let the loaded logos and head pictures be drawn, which the shows(...,
        // PICTURE) waits check.
        OutsourceDetailActivity detail = open(OutsourceDetailActivity.class, "TaskId", "wb3");
        waitText(detail, R.id.tvSure, detail.getString(R.string.choose_team));
        click(detail, R.id.tvSure);
        ChooseWorkerActivity choose = next(detail, ChooseWorkerActivity.class);
        waitFor(() -> texts(choose).contains("个人劳务陈师傅"));
        waitFor(() -> shows(row(choose, R.id.recyclerView, 1).findViewById(R.id.ivLogo), PICTURE));
        // Tapping a row opens that team's info. The choose screen stays open under it, so the test
        // returns to it below without going back.
        click(row(choose, R.id.recyclerView, 1));
        WorkersInfoActivity team = next(choose, WorkersInfoActivity.class);
        waitFor(() -> texts(team).contains("陈刚"));
        waitFor(() -> shows(team.ivHeadImg, PICTURE));
        assertTrue(texts(team).toString(), texts(team).contains("个人劳务陈师傅") && texts(team).contains("14000"));

        // The row's checkbox picks the team before submitting.
        click(row(choose, R.id.recyclerView, 1).findViewById(R.id.checkBox));
        click(choose, R.id.tvSure);
        // The confirm popup names the team and its kind in parentheses.
        assertEquals("确定选择个人劳务陈师傅（个人）承接该任务吗？", dialog().tv_content.getText().toString());
        click(dialog().tv_confirm);
        waitToast(choose.getString(R.string.choose_team_success));
        waitText(detail, R.id.tvSure, detail.getString(R.string.settle_audit));
        // The detail reloads with the chosen team's name and moves on to settle audit.
        assertEquals("个人劳务陈师傅", text(detail, R.id.tvTeamName));

        click(detail, R.id.tvSure);
        com.px.hfhrsercomp.feature.outsource.view.AuditSettleActivity audit =
                next(detail, com.px.hfhrsercomp.feature.outsource.view.AuditSettleActivity.class);
        // The total is the task's 15,000元. The settled amount below is the team's 14,000元.
        waitText(audit, R.id.tvTotalMoney, "15,000元");
        // each label stands over its value: the task's amount, the rate, the chosen team's amount
        List<String> shown = texts(audit);
        assertEquals("15,000元", shown.get(shown.indexOf("任务金额") + 1));
        assertEquals("6%", shown.get(shown.indexOf("业务费率") + 1));
        assertEquals("14,000元", shown.get(shown.indexOf("结算金额") + 1));
        ((RadioButton) audit.findViewById(R.id.rbPass)).setChecked(true);
        click(audit, R.id.tvSure);
        // Passing opens the pay screen for the team's 14,000元, so the pay screen is started from
        // the audit.
        pay(audit, "14,000元", detail);
        // A finished task leaves the detail's button disabled.
        assertFalse(detail.findViewById(R.id.tvSure).isEnabled());
    }

    /** An outsourcing task waiting for payment, opened from its to-do on the home tab, is paid from its detail. */
    @Test
    public void outsourcingTaskWaitingForPaymentIsPaidFromItsDetail() {
        // Both flags are stored before MainActivity starts, so it opens as a certified user who
        // has agreed to the privacy terms.
        SpUtils.putValue(app, "privacy_agreed", true);
        SpUtils.putValue(app, "is_certified_user", true);
        MainActivity main = start(MainActivity.class, null);
        // The fragments come from the pager adapters at position 0: the home tab, then its to-do
        // tab.
        HomeFragment home = (HomeFragment) ((FragmentPagerAdapter) main.viewPager.getAdapter()).getItem(0);
        DealtFragment todo = (DealtFragment) ((FragmentPagerAdapter) home.viewPager.getAdapter()).getItem(0);
        waitFor(() -> todo.adapter.getData().size() == 8);
        // The list is measured and laid out by hand to a 20000-pixel height, so all 8 rows get
        // views and position 7, the last one, has a holder instead of null.
        todo.recyclerView.measure(0, 0);
        todo.recyclerView.layout(0, 0, 1080, 20000);
        assertTrue(texts(todo.recyclerView).contains("保洁服务外包 的结算等待支付"));
        click(todo.recyclerView.findViewHolderForAdapterPosition(7).itemView);
        OutsourceDetailActivity detail = next(main, OutsourceDetailActivity.class);
        // A task waiting for payment offers to_pay and shows in_paid as its status.
        waitText(detail, R.id.tvSure, detail.getString(R.string.to_pay));
        assertEquals(detail.getString(R.string.in_paid), text(detail, R.id.tvStatus));

        click(detail, R.id.tvSure);
        // Here the pay screen is started from the detail itself.
        pay(detail, "7,500元", detail);
    }

    /** The pay screen that a tap opened shows the amount; once paid, the task's detail shows it finished. */
    private void pay(Activity from, String amount, OutsourceDetailActivity detail) {
        // from is whichever screen started the pay screen. The detail is passed separately because
        // it is the one that reloads once the payment is done.
        PaySettleActivity pay = next(from, PaySettleActivity.class);
        waitText(pay, R.id.tvTotalMoney, amount);
        click(pay, R.id.tvSure);
        // Paying asks again in a popup, and only its confirm button sends the payment.
        click(dialog().tv_confirm);
        waitToast(pay.getString(R.string.pay_success));
        waitText(detail, R.id.tvStatus, detail.getString(R.string.has_finish));
    }

    @Test
    public void noTeamChosenSubmitsNothing() {
        // wb3 is waiting for a team, and the list of teams is loaded before submit is tapped.
        ChooseWorkerActivity choose = open(ChooseWorkerActivity.class, "TaskId", "wb3");
        waitFor(() -> texts(choose).contains("迅捷装卸队"));
        click(choose, R.id.tvSure);
        // With no checked row, submit shows no popup, and the task keeps status 9.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(9, stored("outsourcing", "tasks", "id", "wb3").getIntValue("status"));
    }

    @Test
    public void refusedOutsourcingSettlementGoesBack() {
        com.px.hfhrsercomp.feature.outsource.view.AuditSettleActivity audit =
                open(com.px.hfhrsercomp.feature.outsource.view.AuditSettleActivity.class, "TaskId", "wb4");
        waitText(audit, R.id.tvTotalMoney, "12,000元");
        ((RadioButton) audit.findViewById(R.id.rbReject)).setChecked(true);
        ((EditText) audit.findViewById(R.id.edtComment)).setText("金额有误");
        click(audit, R.id.tvSure);
        waitToast(audit.getString(R.string.settle_rejected));
        // The refusal leaves settlement ws1 at 2 and moves task wb4 to 11.
        assertEquals(2, stored("outsourcing", "settlements", "id", "ws1").getIntValue("status"));
        assertEquals(11, stored("outsourcing", "tasks", "id", "wb4").getIntValue("status"));
    }

    @Test
    public void anOutsourcingSettlementAuditWithNoChoiceIsARejection() {
        com.px.hfhrsercomp.feature.outsource.view.AuditSettleActivity audit =
                open(com.px.hfhrsercomp.feature.outsource.view.AuditSettleActivity.class, "TaskId", "wb4");
        waitText(audit, R.id.tvTotalMoney, "12,000元");
        ((EditText) audit.findViewById(R.id.edtComment)).setText("金额有误");
        click(audit, R.id.tvSure);
        waitToast(audit.getString(R.string.settle_rejected));
        // With an opinion but no choice, the audit counts as a rejection, and no pay screen is
        // started.
        assertNull(shadowOf(audit).getNextStartedActivity());
        assertEquals(2, stored("outsourcing", "settlements", "id", "ws1").getIntValue("status"));
    }

    @Test
    public void anOutsourcingTaskWithoutAStatusShowsTheFallbackStatusInTheListAndItsDetail() {
        // wb2 loses its status so that both the list and the detail fall back to to_rate.
        backend().apply("set outsourcing tasks wb2 status null");
        OutsourceTaskListActivity list = open(OutsourceTaskListActivity.class, "x", "");
        waitFor(() -> texts(list).contains("包装线外包"));
        assertTrue(texts(row(list, R.id.recyclerView, 1)).contains(list.getString(R.string.to_rate)));
        click(row(list, R.id.recyclerView, 1));
        OutsourceDetailActivity detail = next(list, OutsourceDetailActivity.class);
        waitText(detail, R.id.tvTitle, "包装线外包");
        assertEquals(detail.getString(R.string.to_rate), text(detail, R.id.tvStatus));
        // The fallback status offers no action, so the detail's button stays disabled.
        assertFalse(detail.findViewById(R.id.tvSure).isEnabled());
    }
}
