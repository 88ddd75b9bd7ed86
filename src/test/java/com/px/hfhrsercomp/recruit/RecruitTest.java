/*
 * Robolectric tests of the recruiting screens: task list and details, search with history and
 * paging, candidate and hired lists, resume decisions, settlement audit and payment. Before each
 * test the user is logged in as u1. Tests change backend data with backend().apply commands before
 * or between screens, then poll the UI with waitFor until the loaded text or state appears.
 * Screens are opened directly with one intent extra, or reached by clicks and next(), which yields
 * the activity the previous one launched. stored(...) reads a backend record back to check the
 * status a step left on it.
 */
package com.px.hfhrsercomp.recruit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.px.hfhrsercomp.AppTest;
import com.px.hfhrsercomp.feature.recruit.view.AuditSettleActivity;
import com.px.hfhrsercomp.feature.recruit.view.ChooseResumeActivity;
import com.px.hfhrsercomp.feature.recruit.view.EmployedPeopleActivity;
import com.px.hfhrsercomp.feature.recruit.view.PayTaskActivity;
import com.px.hfhrsercomp.feature.recruit.view.RecruitTaskDetailActivity;
import com.px.hfhrsercomp.feature.recruit.view.RecruitTaskListActivity;
import com.px.hfhrsercomp.feature.recruit.view.ResumeDetailsActivity;
import com.px.hfhrsercomp.feature.recruit.view.SearchActivity;
import com.px.hfhrsercomp.feature.recruit.view.SettleSheetActivity;
import com.px.hfhrsercomp.feature.recruit.view.TaskConfirmActivity;
import com.welvarex.card.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.util2.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecruitTest extends AppTest {

    @Before
    public void login() {
        // Runs before every test, so each screen opens as u1 with this user_info already in
        // preferences.
        loginAs("u1");
        SpUtils.putValue(app, "user_info", "{\"mobilePhone\":\"13800000001\"}");
    }

    /**
     * Starts the activity with one string extra; tests that need no id pass key "x" with an empty
     * value.
     */
    private <T extends Activity> T open(Class<T> cls, String key, String id) {
        return start(cls, new Intent().putExtra(key, id));
    }

    /**
     * position counts laid-out children, not adapter items, so it matches the adapter position
     * only while the list is at the top; waitFor holds until that child exists.
     */
    private static void clickRow(Activity a, int id, int position) {
        RecyclerView list = a.findViewById(id);
        waitFor(() -> list.getChildCount() > position);
        list.getChildAt(position).performClick();
    }

    /**
     * Taps confirm on the newest confirm popup, expected as the first child of the dialog's
     * content frame; any other view there fails the cast.
     */
    private static void confirmDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        ((ConfirmPopupView) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0)).tv_confirm.performClick();
    }

    @Test
    public void taskListShowsTheTasksWithTheirStatusAndOpensOne() {
        RecruitTaskListActivity list = open(RecruitTaskListActivity.class, "x", "");
        waitFor(() -> texts(list).contains("门店收银员招聘"));
        List<String> shown = texts(list);
        // The message lists every shown text, so a failure prints what the rows actually showed.
        assertTrue(shown.toString(), shown.contains("仓储分拣员招聘") && shown.contains("ZP20261202002")
                && shown.contains(list.getString(R.string.edit)) && shown.contains(list.getString(R.string.in_progress)));
        assertTrue(shown.contains("招聘1人") && shown.contains("4,500") && shown.contains("2026-12-31"));
        // Row 1 is the task the detail then names by title, the same one tests open as zp2.
        clickRow(list, R.id.recyclerView, 1);
        RecruitTaskDetailActivity detail = next(list, RecruitTaskDetailActivity.class);
        waitFor(() -> "门店收银员招聘".equals(text(detail, R.id.tvTitle)));
        assertEquals("1人", text(detail, R.id.tvRzNumber));
        assertEquals("900元", text(detail, R.id.tvYwl));
        // The back control shows the icon_back string as its text; clicking it must finish the
        // detail.
        assertEquals(detail.getString(R.string.icon_back), text(detail, R.id.ivBackClick));
        click(detail, R.id.ivBackClick);
        assertTrue(detail.isFinishing());
    }

    /** A released task whose answer has no status reads as the unknown code's status (waiting to be rated). */
    @Test
    public void detailOfAReleasedTaskWithoutStatusShowsIt() {
        backend().apply("set recruit tasks zp2 status null");
        RecruitTaskDetailActivity detail = open(RecruitTaskDetailActivity.class, "TaskId", "zp2");
        waitFor(() -> "门店收银员招聘".equals(text(detail, R.id.tvTitle)));
        assertEquals(detail.getString(R.string.to_rate), text(detail, R.id.tvStatus));
        assertFalse(detail.findViewById(R.id.tvSure).isEnabled());
    }

    @Test
    public void detailOfATaskWithoutRequirementShowsTheRest() {
        backend().apply("set recruit tasks zp2 requirement null");
        RecruitTaskDetailActivity detail = open(RecruitTaskDetailActivity.class, "TaskId", "zp2");
        // Waiting on tvSure rather than the title shows that binding went on past the null
        // requirement to the action button; the requirement itself must read as empty text.
        waitFor(() -> detail.getString(R.string.select_candidate).equals(text(detail, R.id.tvSure)));
        assertEquals("", text(detail, R.id.tvTaskContent));
    }

    @Test
    public void searchShowsMatchingTasksAndKeepsTheWordInHistory() {
        RecruitTaskListActivity list = open(RecruitTaskListActivity.class, "x", "");
        SearchActivity search = search(list, SearchActivity.class, "收银");
        waitFor(() -> texts(search).contains("门店收银员招聘"));
        assertFalse(texts(search).contains("仓储分拣员招聘"));
        // Clicking the field brings back the history panel, whose flowLayout must now hold the
        // word just searched.
        search.findViewById(R.id.edtContent).performClick();
        assertTrue(texts(search.findViewById(R.id.flowLayout)).contains("收银"));
    }

    /** After more pages of one word, a search of another word from the keyboard shows its first page. */
    @Test
    public void aNewSearchAfterMorePagesStartsAtTheFirstPage() {
        // 25 copies plus zp2 itself give 26 tasks matching the word: a first page of 20, then 6
        // more on load more.
        backend().apply("copy recruit tasks zp2 25");
        RecruitTaskListActivity list = open(RecruitTaskListActivity.class, "x", "");
        SearchActivity search = search(list, SearchActivity.class, "收银");
        waitFor(() -> search.taskAdapter.getData().size() == 20);
        search.onLoadMore(search.refreshLayout);
        waitFor(() -> search.taskAdapter.getData().size() == 26);
        search.edtContent.setText("仓储");
        // Exactly 1 item afterwards holds only if the keyboard search starts again at the first
        // page and replaces, rather than adds to, the 26 rows.
        search.edtContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(search).contains("仓储分拣员招聘"));
        assertEquals(1, search.taskAdapter.getData().size());
    }

    @Test
    public void emptySearchAsksNothing() {
        SearchActivity search = open(SearchActivity.class, "x", "");
        ((EditText) search.findViewById(R.id.edtContent)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Asserted at once with no waitFor: an empty word must neither show the result list nor
        // add a history entry.
        assertEquals(View.GONE, search.findViewById(R.id.refreshLayout).getVisibility());
        assertEquals(0, ((ViewGroup) search.findViewById(R.id.flowLayout)).getChildCount());
    }

    /** The notice picture and the candidates' avatars load from the stand-in; a tap shows each in the viewer. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void noticePictureAndAResumesAvatarLoadAndOpenInTheViewer() {
        // Native graphics (annotation above) lets images decode into real pixels for shows(...) to
        // compare with PICTURE and PERSON.
        RecruitTaskListActivity list = open(RecruitTaskListActivity.class, "x", "");
        waitFor(() -> texts(list).contains("门店收银员招聘"));
        clickRow(list, R.id.recyclerView, 1);
        RecruitTaskDetailActivity detail = next(list, RecruitTaskDetailActivity.class);
        waitFor(() -> shows(detail.noticeImg, PICTURE));
        click(detail, R.id.noticeImg);
        waitFor(() -> viewerShows(PICTURE));
        // Closes the viewer so the detail screen is in front again before tvSure is tapped.
        viewer().dismiss();

        click(detail, R.id.tvSure);
        ChooseResumeActivity candidates = next(detail, ChooseResumeActivity.class);
        RecyclerView rows = candidates.findViewById(R.id.recyclerView);
        // The avatar is checked in row 0 itself before the row is opened, then on the resume
        // screen and in the viewer.
        waitFor(() -> rows.getChildCount() > 0 && shows(rows.getChildAt(0).findViewById(R.id.ivHeadImg), PERSON));
        clickRow(candidates, R.id.recyclerView, 0);
        ResumeDetailsActivity resume = next(candidates, ResumeDetailsActivity.class);
        waitFor(() -> shows(resume.ivHeadImg, PERSON));
        click(resume, R.id.ivHeadImg);
        waitFor(() -> viewerShows(PERSON));
    }

    /** A candidate whose skills were cleared shows no tags once the list is pulled again. */
    @Test
    public void aCandidateWithoutSkillsShowsNoTagsAfterARefresh() {
        ChooseResumeActivity candidates = open(ChooseResumeActivity.class, "TaskId", "zp1");
        RecyclerView rows = candidates.findViewById(R.id.recyclerView);
        // Row 0 first shows a skill tag; after r1's skill is cleared, onRefresh is called directly
        // to reload the list.
        waitFor(() -> rows.getChildCount() > 0 && texts(rows.getChildAt(0)).contains("叉车"));
        backend().apply("set recruit resumes r1 skill \"\"");
        candidates.onRefresh(candidates.refreshLayout);
        // Waiting on the adapter data rather than the view ensures the reloaded item is in place
        // before the row's tags are counted; zero tags means the row kept none of the old ones.
        waitFor(() -> "".equals(candidates.adapter.getData().get(0).getSkill()));
        ViewGroup tags = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.flowLayout);
        assertEquals(0, tags.getChildCount());
    }

    /** A task from release, confirm and its candidates to an audited and paid settlement. */
    @Test
    public void taskGoesFromReleaseThroughCandidatesToAPaidSettlement() {
        RecruitTaskDetailActivity detail = open(RecruitTaskDetailActivity.class, "TaskId", "zp1");
        TextView sure = detail.findViewById(R.id.tvSure);
        // The one tvSure button changes role with the task's state: release_immediately,
        // confirm_entry, select_candidate, audit, and at the end disabled.
        waitFor(() -> detail.getString(R.string.release_immediately).equals(sure.getText().toString()));
        sure.performClick();
        waitFor(() -> detail.getString(R.string.confirm_entry).equals(sure.getText().toString()));
        assertEquals(detail.getString(R.string.release_success), ShadowToast.getTextOfLatestToast());

        sure.performClick();
        // getNextStartedActivity removes the intent, so TaskConfirmActivity is started from it by
        // hand; TaskType must be 1 for this task.
        Intent confirmIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(1, confirmIntent.getIntExtra("TaskType", 0));
        TaskConfirmActivity confirm = start(TaskConfirmActivity.class, confirmIntent);
        // Confirming there must update the detail still open behind it: select_candidate on
        // tvSure, in_progress as status and the audit block shown.
        confirm.findViewById(R.id.tvSure).performClick();
        waitFor(() -> detail.getString(R.string.select_candidate).equals(sure.getText().toString()));
        assertEquals(detail.getString(R.string.in_progress), text(detail, R.id.tvStatus));
        assertEquals(View.VISIBLE, detail.auditLayout.getVisibility());

        sure.performClick();
        ChooseResumeActivity candidates = next(detail, ChooseResumeActivity.class);
        waitFor(() -> texts(candidates).contains("李娜"));
        assertTrue(texts(candidates).contains("26岁 | 3年 | 大专 | 期望薪资4500元"));
        clickRow(candidates, R.id.recyclerView, 0);
        ResumeDetailsActivity resume = next(candidates, ResumeDetailsActivity.class);
        waitFor(() -> "王小明".equals(text(resume, R.id.tvName)));
        assertTrue(texts(resume).contains("上海联华超市"));
        // Agreeing opens a confirm popup; once confirmed, the decision bar hides and the candidate
        // reads as employed.
        resume.findViewById(R.id.tvAgree).performClick();
        confirmDialog();
        waitFor(() -> resume.findViewById(R.id.bottomLayout).getVisibility() == View.GONE);
        assertEquals(resume.getString(R.string.employed), text(resume, R.id.tvStatus));
        assertEquals(resume.getString(R.string.icon_back), text(resume, R.id.ivBack));
        click(resume, R.id.ivBack);
        assertTrue(resume.isFinishing());
        // Back on the detail, the hire must move tvSure on to audit.
        waitFor(() -> detail.getString(R.string.audit).equals(sure.getText().toString()));

        sure.performClick();
        AuditSettleActivity audit = next(detail, AuditSettleActivity.class);
        // The audit screen must show a total of 4,500元 and a settlement amount of 450元 for this
        // task.
        waitFor(() -> "4,500元".equals(text(audit, R.id.tvTotalMoney)));
        assertEquals("450元", text(audit, R.id.tvSettleMoney));
        ((RadioButton) audit.findViewById(R.id.rbPass)).setChecked(true);
        audit.findViewById(R.id.tvSure).performClick();
        // peekNextStartedActivity leaves the intent in place for next() to take once the pass has
        // been sent.
        waitFor(() -> shadowOf(audit).peekNextStartedActivity() != null);
        PayTaskActivity pay = next(audit, PayTaskActivity.class);
        waitFor(() -> pay.findViewById(R.id.tvSure).getVisibility() == View.VISIBLE);
        pay.findViewById(R.id.tvSure).performClick();
        confirmDialog();
        waitToast(pay.getString(R.string.pay_success));
        waitFor(() -> detail.getString(R.string.has_finish).equals(text(detail, R.id.tvStatus)));
        assertFalse(sure.isEnabled());
        // Settlement of zp1 must be stored with status 3 after payment; the audit tests below
        // expect 0 when nothing was sent and 2 after a refusal.
        assertEquals(3, stored("recruit", "settlements", "taskId", "zp1").getIntValue("status"));
    }

    @Test
    public void refusedCandidateIsNotEmployed() {
        // After the company refuses r4, zp2's hired list must show its employed person but not r4.
        ResumeDetailsActivity resume = open(ResumeDetailsActivity.class, "ResumeId", "r4");
        waitFor(() -> "孙强".equals(text(resume, R.id.tvName)));
        resume.findViewById(R.id.tvRefuse).performClick();
        confirmDialog();
        waitFor(() -> resume.getString(R.string.company_refuse).equals(text(resume, R.id.tvStatus)));
        EmployedPeopleActivity employed = open(EmployedPeopleActivity.class, "TaskId", "zp2");
        waitFor(() -> texts(employed).contains("赵敏"));
        assertFalse(texts(employed).contains("孙强"));
    }

    /** Scrolling the hired list to a person without skills shows no tags left from another row. */
    @Test
    public void anEmployedPersonWithoutSkillsShowsNoTagsWhenScrolledTo() {
        // r5 is copied after its skill is cleared, so both it and the copy have none; with 12
        // copies of r6 the hired list of zp3 comes to 15 rows, and position 14, the last, is
        // expected to be skill-less.
        backend().apply("copy recruit resumes r6 12");
        backend().apply("set recruit resumes r5 skill \"\"");
        backend().apply("copy recruit resumes r5 1");
        EmployedPeopleActivity employed = open(EmployedPeopleActivity.class, "TaskId", "zp3");
        RecyclerView rows = employed.findViewById(R.id.recyclerView);
        waitFor(() -> employed.adapter.getData().size() == 15 && rows.getChildCount() > 0);
        // Scrolls 50 px at a time, at most 60 times, until row 14 is bound during scrolling; if it
        // never appears, the next line fails on null.
        for (int i = 0; i < 60 && rows.findViewHolderForAdapterPosition(14) == null; i++) {
            rows.scrollBy(0, 50);
        }
        ViewGroup tags = rows.findViewHolderForAdapterPosition(14).itemView.findViewById(R.id.tfLayout);
        assertEquals(0, tags.getChildCount());
    }

    @Test
    public void auditWithNoChoiceAsksForAReason() {
        AuditSettleActivity audit = open(AuditSettleActivity.class, "TaskId", "zp3");
        // Waiting for tvSettleMoney2 ensures the settlement is loaded before the audit is sent.
        waitFor(() -> "500元".equals(text(audit, R.id.tvSettleMoney2)));
        // Neither pass nor unpass is checked and no comment is entered: the screen must ask for a
        // reason and leave settlement zs1 at status 0.
        audit.findViewById(R.id.tvSure).performClick();
        waitToast("请填写驳回原因");
        assertEquals(0, stored("recruit", "settlements", "id", "zs1").getIntValue("status"));
    }

    /** With no choice and a reason, the refusal that was sent closes the screen; no payment opens. */
    @Test
    public void auditWithNoChoiceAndAReasonIsARefusal() {
        AuditSettleActivity audit = open(AuditSettleActivity.class, "TaskId", "zp3");
        waitFor(() -> "500元".equals(text(audit, R.id.tvSettleMoney2)));
        ((EditText) audit.findViewById(R.id.edtComment)).setText("人数与实际不符");
        audit.findViewById(R.id.tvSure).performClick();
        waitToast(audit.getString(R.string.op_success));
        // The refusal is stored as status 2 on zs1 and, unlike a pass, no payment screen starts.
        assertEquals(2, stored("recruit", "settlements", "id", "zs1").getIntValue("status"));
        assertNull(shadowOf(audit).peekNextStartedActivity());
    }

    @Test
    public void refusedSettlementGoesBackWithItsOpinionOnTheSheet() {
        AuditSettleActivity audit = open(AuditSettleActivity.class, "TaskId", "zp3");
        waitFor(() -> "500元".equals(text(audit, R.id.tvSettleMoney2)));
        ((RadioButton) audit.findViewById(R.id.rbUnpass)).setChecked(true);
        ((EditText) audit.findViewById(R.id.edtComment)).setText("人数与实际不符");
        audit.findViewById(R.id.tvSure).performClick();
        waitToast(audit.getString(R.string.op_success));
        // An explicit unpass with a comment stores task zp3 with status 5, yet its detail must
        // read in_progress and the sheet must carry the comment and settle_audit_failed.
        assertEquals(5, stored("recruit", "tasks", "id", "zp3").getIntValue("status"));

        RecruitTaskDetailActivity detail = open(RecruitTaskDetailActivity.class, "TaskId", "zp3");
        waitFor(() -> detail.getString(R.string.in_progress).equals(text(detail, R.id.tvStatus)));
        detail.findViewById(R.id.llAudit).performClick();
        SettleSheetActivity sheet = next(detail, SettleSheetActivity.class);
        waitFor(() -> texts(sheet).contains("人数与实际不符"));
        assertTrue(texts(sheet).contains(sheet.getString(R.string.settle_audit_failed)));
    }
}
