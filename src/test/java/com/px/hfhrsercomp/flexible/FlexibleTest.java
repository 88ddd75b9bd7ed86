package com.px.hfhrsercomp.flexible;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import com.welvarex.card.R;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

import app.util2.FastClickUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FlexibleTest extends AppTest {


    @Before
    public void login() {
        loginAs("u1");
    }

    @Test
    public void taskListShowsTheTasksAndOpensOne() {
        FlexibleListActivity list = open(FlexibleListActivity.class, null, null);
        View page = page(list, RequestFragment.class);
        waitFor(() -> texts(page).contains("小区保洁临时工"));
        assertTrue(texts(page).contains(list.getString(R.string.edit)));
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(FlexibleTaskDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("lh1", next.getStringExtra("TaskId"));
    }

    @Test
    public void searchFindsByKeywordAndEmptySearchDoesNothing() {
        SearchTaskActivity search = open(SearchTaskActivity.class, null, null);
        EditText edit = search.findViewById(R.id.edtContent);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.GONE, search.findViewById(R.id.refreshLayout).getVisibility());
        assertEquals(0, ((ViewGroup) search.findViewById(R.id.flowLayout)).getChildCount());
        edit.setText("展会");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(search).contains("展会布展协助"));
        assertTrue(!texts(search).contains("小区保洁临时工"));
        click(search.findViewById(R.id.ivBack));
        assertEquals("[展会]", texts(search.findViewById(R.id.flowLayout)).toString());
    }

    @Test
    public void releaseMovesAnEditTaskToConfirm() {
        FlexibleTaskDetailActivity detail = detail("lh1");
        assertTrue(texts(detail).contains(detail.getString(R.string.text_cancel)));
        click(detail.findViewById(R.id.tvSure));
        waitFor(() -> detail.getString(R.string.text_272).equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> texts(detail).contains(detail.getString(R.string.text_modify)));
        assertEquals(1, task("lh1").getIntValue("status"));
        assertEquals(detail.getString(R.string.icon_back), text(detail, R.id.backIv));
        click(detail.findViewById(R.id.backIv));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void companyConfirmsOrRejectsATask() {
        FlexibleTaskDetailActivity detail = detail("lh2");
        click(detail.findViewById(R.id.tvSure));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(3, next.getIntExtra("TaskType", 0));
        TaskConfirmActivity confirm = start(TaskConfirmActivity.class, next);
        ((EditText) confirm.findViewById(R.id.edtComment)).setText("同意发布");
        click(confirm.findViewById(R.id.tvSure));
        waitFor(() -> confirm.getString(R.string.tips_handle_successful).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(9, task("lh2").getIntValue("status"));
        assertEquals("同意发布", task("lh2").getString("companyOpinion"));

        backend().apply("reset");
        loginAs("u1");
        TaskConfirmActivity reject = start(TaskConfirmActivity.class, next);
        ((RadioButton) reject.findViewById(R.id.rbReject)).setChecked(true);
        click(reject.findViewById(R.id.tvSure));
        waitFor(() -> task("lh2").getIntValue("status") == 2);
        click(reject.findViewById(R.id.tvSure));
        waitFor(() -> "任务不在待确认状态".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void choosingWorkersStartsTheTaskAndNoChoiceSendsNothing() {
        EmployeesActivity employees = open(EmployeesActivity.class, "TaskId", "lh3", "IsChoose", true);
        waitFor(() -> texts(employees).contains("赵强"));
        click(employees.findViewById(R.id.tvAgree));
        assertEquals(9, task("lh3").getIntValue("status"));
        row(employees, 0).<CheckBox>findViewById(R.id.checkBox).setChecked(true);
        click(employees.findViewById(R.id.tvAgree));
        waitFor(() -> employees.getString(R.string.operate_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, task("lh3").getIntValue("status"));
        assertTrue(worker("w1").getBooleanValue("confirmed"));
        assertTrue(!worker("w2").getBooleanValue("confirmed"));
    }

    @Test
    public void confirmedWorkersAreShownReadOnly() {
        EmployeesActivity employees = open(EmployeesActivity.class, "TaskId", "lh4", "IsChoose", false);
        waitFor(() -> texts(employees).contains("周敏"));
        assertTrue(texts(employees).contains("李军"));
        assertEquals(View.GONE, employees.findViewById(R.id.bottomLayout).getVisibility());
    }

    @Test
    public void settlementTakesTheEnteredPayOnly() {
        SubmitSettleActivity settle = open(SubmitSettleActivity.class, "TaskId", "lh4");
        waitFor(() -> texts(settle).contains("李军"));
        click(settle.findViewById(R.id.tvSubmit));
        assertTrue(!confirmShown());
        row(settle, 0).<EditText>findViewById(R.id.editInput).setText("800");
        click(settle.findViewById(R.id.tvSubmit));
        confirmDialog();
        waitFor(() -> settle.getString(R.string.settle_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, task("lh4").getIntValue("status"));
        JSONObject row = last("settlements");
        assertEquals("w4", row.getString("workerId"));
        assertEquals("80.00", row.getString("businessAmount"));
    }

    @Test
    public void finishClosesATaskInProgressButNotOneWithUnpaidSettlements() {
        FlexibleTaskDetailActivity detail = detail("lh4");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvSubmit).getVisibility());
        click(detail.findViewById(R.id.tvSubmitFinish));
        confirmDialog();
        waitFor(() -> detail.getString(R.string.text_110).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(13, task("lh4").getIntValue("status"));

        FlexibleTaskDetailActivity paid = detail("lh5");
        assertEquals(View.GONE, paid.findViewById(R.id.tvSubmit).getVisibility());
        click(paid.findViewById(R.id.tvSubmitFinish));
        confirmDialog();
        waitFor(() -> "任务有未支付的结算，不能完成".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void checkedSettlementsBecomeOnePaymentOrder() {
        FlexibleListActivity list = open(FlexibleListActivity.class, "ShowFragmentIndex", 1);
        View page = page(list, SettleFragment.class);
        waitFor(() -> texts(page).contains("JS901"));
        click(page.findViewById(R.id.tvPay));
        assertTrue(!confirmShown());
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        ((CheckBox) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkBox)).setChecked(true);
        ((CheckBox) rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.checkBox)).setChecked(true);
        assertTrue(texts(page).contains("1,980"));
        click(page.findViewById(R.id.tvSeePayInfo));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("50,000"));
        ShadowDialog.getLatestDialog().dismiss();
        click(page.findViewById(R.id.tvPay));
        confirmDialog();
        waitFor(() -> list.getString(R.string.batch_pay_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, settlement("st901").getIntValue("status"));
        assertEquals("1980.00", last("orders").getString("totalAmount"));
    }

    @Test
    public void payFromATaskSearchesItsSettlements() {
        SearchPaidActivity search = open(SearchPaidActivity.class, "SearchKey", "商场促销活动");
        waitFor(() -> texts(search).contains("JS901"));
        assertTrue(texts(search).contains(search.getString(R.string.agree_pay)));
    }

    @Test
    public void settlementOrderShowsItsWorkersAndPayStatus() {
        SettleOrderActivity order = open(SettleOrderActivity.class, "SettleCode", "JS903");
        waitFor(() -> texts(order).contains("王静"));
        List<String> texts = texts(order);
        assertTrue(texts.toString(), texts.contains("年会会务服务") && texts.contains(order.getString(R.string.paid)) && texts.contains("1,000"));
    }

    @Test
    public void payingAnUnpaidOrderLowersTheBalance() {
        FlexibleListActivity list = open(FlexibleListActivity.class, "ShowFragmentIndex", 2);
        View page = page(list, UnPaidFragment.class);
        waitFor(() -> texts(page).contains("ZF902"));
        click(page.findViewById(R.id.tvPay));
        assertTrue(!confirmShown());
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        ((CheckBox) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb)).setChecked(true);
        click(page.findViewById(R.id.tvPay));
        confirmDialog();
        waitFor(() -> list.getString(R.string.pay_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, order("po902").getIntValue("status"));
        assertEquals("49340.00", flexible().getJSONObject("balances").getString("c1"));
    }

    @Test
    public void payOrderDetailPaysAndAPaidOrderCannotBePaidAgain() {
        UnPaidInfoActivity info = open(UnPaidInfoActivity.class, "PayId", "po902");
        waitFor(() -> texts(info).contains("JS900"));
        click(info.findViewById(R.id.tvSeePayInfo));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("招商银行上海张江支行"));
        ShadowDialog.getLatestDialog().dismiss();
        click(info.findViewById(R.id.tvPay));
        confirmDialog();
        waitFor(() -> order("po902").getIntValue("status") == 1);
        assertEquals(12, task("lh5").getIntValue("status"));
        click(info.findViewById(R.id.tvPay));
        confirmDialog();
        waitFor(() -> "订单已支付".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void paidRecordsOpenTheirOrder() {
        FlexibleListActivity list = open(FlexibleListActivity.class, "ShowFragmentIndex", 3);
        View page = page(list, PaidFragment.class);
        waitFor(() -> texts(page).contains("ZF901"));
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        PaidInfoActivity paid = start(PaidInfoActivity.class, next);
        waitFor(() -> texts(paid).contains("1,100"));
        assertTrue(texts(paid).contains("王静"));
    }

    @Test
    public void aPickedDayFiltersThePaidRecordsAndCancelClearsTheFilter() {
        FlexibleListActivity list = open(FlexibleListActivity.class, "ShowFragmentIndex", 3);
        View page = page(list, PaidFragment.class);
        waitFor(() -> texts(page).contains("ZF901"));
        click(page.findViewById(R.id.tvSelectTime));
        click(latestDialogView(R.id.submit));
        Calendar today = Calendar.getInstance();
        String day = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH);
        waitFor(() -> !texts(page).contains("ZF901"));
        assertTrue(texts(page).contains(day));
        click(page.findViewById(R.id.tvSelectTime));
        click(latestDialogView(R.id.cancel));
        waitFor(() -> texts(page).contains("ZF901"));
        assertTrue(texts(page).contains(list.getString(R.string.select_date)));
    }

    private static View latestDialogView(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View view = shown.get(i).findViewById(id);
            if (shown.get(i).isShowing() && view != null) {
                return view;
            }
        }
        throw new AssertionError(id);
    }

    private <A extends Activity> A open(Class<A> cls, Object... extras) {
        Intent intent = new Intent(app, cls);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            if (extras[i] == null) {
                continue;
            }
            Object v = extras[i + 1];
            if (v instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) v);
            } else if (v instanceof Boolean) {
                intent.putExtra((String) extras[i], (Boolean) v);
            } else {
                intent.putExtra((String) extras[i], (String) v);
            }
        }
        return start(cls, intent);
    }

    private FlexibleTaskDetailActivity detail(String id) {
        FlexibleTaskDetailActivity detail = open(FlexibleTaskDetailActivity.class, "TaskId", id);
        waitFor(() -> detail.taskDetail != null);
        return detail;
    }

    /**
     * A user's tap: apart from the last one, as the screens ignore a second tap within a second,
     * and with ButterKnife's click guard open (its re-enable runnable may be left from before).
     */
    private static void click(View view) {
        FastClickUtils.lastClickTime = 0;
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View row(Activity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View page(FlexibleListActivity list, Class<? extends Fragment> cls) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(cls);
    }

    private static ConfirmPopupView confirmPopup() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View view = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
            if (dialog.isShowing() && view instanceof ConfirmPopupView) {
                return (ConfirmPopupView) view;
            }
        }
        return null;
    }

    private static boolean confirmShown() {
        return confirmPopup() != null;
    }

    private static void confirmDialog() {
        click(confirmPopup().tv_confirm);
    }

    private JSONObject flexible() {
        return JSON.parseObject(backend().apply("state")).getJSONObject("flexible");
    }

    private JSONObject find(String key, String id) {
        for (Object o : flexible().getJSONArray(key)) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError(id);
    }

    private JSONObject last(String key) {
        List<Object> all = flexible().getJSONArray(key);
        return (JSONObject) all.get(all.size() - 1);
    }

    private JSONObject task(String id) {
        return find("tasks", id);
    }

    private JSONObject worker(String id) {
        return find("workers", id);
    }

    private JSONObject settlement(String id) {
        return find("settlements", id);
    }

    private JSONObject order(String id) {
        return find("orders", id);
    }
}
