/*
 * Search screen with two modes. History mode shows past keywords as tappable labels in a
 * FlowLayout. Result mode adds a SettleFragment to the frame for the current text. History is a
 * JSON array of strings stored through SpUtils under a key tied to the signed-in user's phone
 * number, newest first. The keyboard search action or a tapped label switches to results. Clicking
 * the field or back returns to history, and cancel closes the screen.
 */
package com.px.hfhrsercomp.feature.flexible.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.welvarex.card.R;
import com.px.hfhrsercomp.widget.FlowLayout;

import app.base.UserBaseActivity;
import app.util2.SpUtils;

import java.util.List;

public class SearchPaidActivity extends UserBaseActivity {
    @BindView(R.id.edtContent)
    public EditText edtContent;
    @BindView(R.id.flowLayout)
    public FlowLayout flowLayout;
    @BindView(R.id.historyText)
    public TextView historyText;
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.ivClear)
    public ImageView ivClear;
    public String searchKey;
    public Fragment settleFragment;
    @BindView(R.id.tvCancel)
    public TextView tvCancel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_paid;
    }

    @Override
    public void initView() {
        initTitleBar(R.id.titleBar);
        // A caller can pass a starting keyword under SearchKey. With one, the screen opens
        // straight into results; without one, it opens into history.
        this.searchKey = getIntent().getExtras().getString("SearchKey");
        if (TextUtils.isEmpty(this.searchKey)) {
            showHistoryList();
        } else {
            this.edtContent.setText(this.searchKey);
            showResultPage();
        }
        this.edtContent.setOnEditorActionListener((textView, i, keyEvent) -> onSearchAction(textView, i, keyEvent));
    }

    /**
     * Only the keyboard's search action is consumed; other actions return false so the field
     * handles them as usual. An empty field still consumes the action but starts nothing.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        String searchKey = this.edtContent.getText().toString();
        if (!TextUtils.isEmpty(searchKey)) {
            saveHistory(searchKey);
            showResultPage();
        }
        return true;
    }

    /**
     * Runs when a history label is tapped. The cursor goes to the end of the text (a 5-character
     * label gives selection 5) before showResultPage reads the field to build its fragment.
     */
    private void fillSearchKey(String searchKey) {
        this.edtContent.requestFocus();
        this.edtContent.setText(searchKey);
        this.edtContent.setSelection(searchKey.length());
        showResultPage();
    }

    /**
     * Each user gets a separate history list; with no user info, all history shares the bare
     * prefix key.
     */
    public final String getHistoryKey() {
        if (getUserInfo() != null) {
            return "search_history_" + getUserInfo().getMobilePhone();
        }
        return "search_history_";
    }

    /**
     * The default is the text of an empty JSON array, so a missing entry parses to an empty list.
     */
    public final List<String> loadHistory() {
        return JSON.parseArray((String) SpUtils.getValue(this.context, getHistoryKey(), "[]"), String.class);
    }

    /**
     * A repeated keyword moves to the front instead of appearing twice: history [b, a] plus a
     * becomes [a, b].
     */
    public final void saveHistory(String searchKey) {
        List<String> historyList = loadHistory();
        historyList.remove(searchKey);
        historyList.add(0, searchKey);
        SpUtils.putValue(this.context, getHistoryKey(), JSON.toJSONString(historyList));
    }

    @OnClick({R.id.edtContent, R.id.ivBack})
    @SuppressLint("NonConstantResourceId")
    public void showSearchHistory() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out);
        // Opened without a search key, no results page has been added yet.
        if (this.settleFragment != null) {
            transaction.remove(this.settleFragment);
        }
        transaction.commit();
        // History mode hides back and shows cancel, the reverse of showResultPage.
        this.ivBack.setVisibility(View.GONE);
        this.tvCancel.setVisibility(View.VISIBLE);
        this.historyText.setVisibility(View.VISIBLE);
        this.ivClear.setVisibility(View.VISIBLE);
        this.flowLayout.setVisibility(View.VISIBLE);
        // Labels are reloaded from storage, so keywords saved during earlier searches appear.
        showHistoryList();
    }

    @OnClick({R.id.tvCancel})
    @SuppressLint("NonConstantResourceId")
    public void onCancelClick() {
        hideKeyboard(this.edtContent);
        finish();
    }

    @OnClick({R.id.ivClear})
    @SuppressLint("NonConstantResourceId")
    public void onClearClick() {
        // Clears the stored list and the labels on screen together; the next load falls back to
        // the empty-array default.
        SpUtils.remove(this.context, getHistoryKey());
        this.flowLayout.removeAllViews();
    }

    public final void showHistoryList() {
        // Each label's click passes that label's text to fillSearchKey.
        this.flowLayout.setItems(loadHistory(), label -> fillSearchKey(label));
    }

    public final void showResultPage() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out);
        // A new fragment is built from the field text at this moment and added into the frame; it
        // receives the keyword once, through its constructor.
        this.settleFragment = new SettleFragment(this.edtContent.getText().toString());
        transaction.add(R.id.frameLayout, this.settleFragment);
        transaction.commit();
        this.ivBack.setVisibility(View.VISIBLE);
        this.tvCancel.setVisibility(View.GONE);
        this.historyText.setVisibility(View.GONE);
        this.ivClear.setVisibility(View.GONE);
        this.flowLayout.setVisibility(View.GONE);
    }
}
