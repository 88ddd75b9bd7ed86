/*
 * Shows and edits the scan settings, loading each value from LFSpUtils into its widget when the
 * screen opens. Checkbox and blur-threshold changes are written back at once through listeners
 * attached after the initial values are set, so loading fires no saves. The timeout number is
 * written only when leaving, from either the back icon or the hardware back key. Turning manual
 * recognition on resets the scan orientation to the first list entry and hides its row. The stored
 * orientation is a position in the three-entry label list, so the list order and the saved index
 * must agree.
 */
package com.welvarex.idcard.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvarex.card.R;
import com.welvarex.idcard.utils.LFDialogUtils;
import com.welvarex.idcard.utils.LFSpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置页面
 */
public class LFSettingActivity extends Activity implements View.OnClickListener {
    private static final String TAG = "LFSettingActivity";

    private ImageView mIvBack;
    private EditText mEtScanTimeOut;
    private TextView mTvOrientation;
    private RelativeLayout mRlytScanInputScanTimeOut;
    private RelativeLayout mRlytScanOrientation;
    private RelativeLayout mRlytManualRecognize;
    private CheckBox mCbScanCursor;
    private CheckBox mCbScanIsStartTimeOut;
    private CheckBox mCbScanIsStartAutoFocus;
    private CheckBox mCbScanIsStartManualRecognize;
    private CheckBox mCbScanContentEdit;
    private EditText mEtBlurThreshold;

    /**
     * Labels indexed by the stored orientation value; it must be filled before
     * refreshScanOrientationViewVisibility runs, because that method reads entry 0.
     */
    private List<String> mOrientationList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, since every findViewById there depends on
        // it.
        setContentView(R.layout.layout_setting_main);
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        mIvBack = findViewById(R.id.id_iv_back);
        mCbScanCursor = findViewById(R.id.id_cb_scan_cursor);
        mCbScanContentEdit = findViewById(R.id.id_cb_scan_content_edit);
        mCbScanIsStartTimeOut = findViewById(R.id.id_cb_scan_is_start_time_out);
        mCbScanIsStartAutoFocus = findViewById(R.id.id_cb_scan_is_start_auto_focus);
        mCbScanIsStartManualRecognize = findViewById(R.id.id_cb_is_start_manual_recognize);
        mRlytScanOrientation = findViewById(R.id.id_rlyt_sacn_orientation);
        mRlytScanInputScanTimeOut = findViewById(R.id.id_rlyt_scan_input_time_out);
        mRlytManualRecognize = findViewById(R.id.id_rlyt_manual_recognize);
        mTvOrientation = findViewById(R.id.id_tv_scan_orientation);
        mEtScanTimeOut = findViewById(R.id.id_et_scan_time_out);
        mEtBlurThreshold = findViewById(R.id.et_blur_threshold);

        mIvBack.setOnClickListener(this);

        mOrientationList = getOrientationList();
        // Checked states are set before the change listeners are attached below, so restoring
        // saved values does not trigger a save.
        mCbScanCursor.setChecked(LFSpUtils.getIsShowScanCursor(this));
        mCbScanContentEdit.setChecked(LFSpUtils.getScanContentIsCanEdit(this));
        mCbScanIsStartTimeOut.setChecked(LFSpUtils.getScanIsStartTimeOut(this, true));
        mCbScanIsStartAutoFocus.setChecked(LFSpUtils.getScanAutoFocus(this));
        mCbScanIsStartManualRecognize.setChecked(LFSpUtils.getManualRecognize(this));
        refreshInputTimeOutViewVisibility(LFSpUtils.getScanIsStartTimeOut(this, true));
        refreshScanOrientationViewVisibility(mCbScanIsStartManualRecognize.isChecked());
        mEtScanTimeOut.setText("" + LFSpUtils.getScanTimeOut(this, 30));

        mCbScanCursor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                LFSpUtils.saveIsShowScanCursor(LFSettingActivity.this, b);
            }
        });

        mCbScanContentEdit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                LFSpUtils.saveScanContentIsCanEdit(LFSettingActivity.this, b);
            }
        });

        mCbScanIsStartTimeOut.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                LFSpUtils.saveScanIsStartTimeOut(LFSettingActivity.this, b);
                // Turning the timeout on or off drops the stored number, so the refresh below
                // fills the field from LFSpUtils.getScanTimeOut with its default of 30.
                LFSpUtils.removeScanTimeOut(LFSettingActivity.this);
                refreshInputTimeOutViewVisibility(b);
            }
        });
        mCbScanIsStartAutoFocus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                LFSpUtils.saveScanAutoFocus(LFSettingActivity.this, b);
            }
        });
        mCbScanIsStartManualRecognize.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                LFSpUtils.saveManualRecognize(LFSettingActivity.this, b);
                refreshScanOrientationViewVisibility(b);
            }
        });
        mRlytScanOrientation.setOnClickListener(this);

        if (mOrientationList != null) {
            // The index comes from a saved list position or from 0, so it falls within the three
            // labels.
            int orientationKey = LFSpUtils.getScanOrientation(this, 0);
            mTvOrientation.setText(mOrientationList.get(orientationKey));
        }

        float blurThreshold = LFSpUtils.getBlurThreshold(this);
        // Filled before the watcher is added, so showing the stored value does not save it again.
        mEtBlurThreshold.setText(String.valueOf(blurThreshold));
        mEtBlurThreshold.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                try {
                    // Runs on every keystroke, so a partial entry is saved as soon as it parses;
                    // typing "0.5" stores 0 after "0." and then 0.5. An empty field throws and is
                    // caught, leaving the last saved value in place.
                    float threshold = Float.parseFloat(charSequence.toString());
                    // Negative numbers are ignored, so the stored threshold keeps its previous
                    // value.
                    if (threshold < 0) {
                        return;
                    }
                    LFSpUtils.saveBlurThreshold(LFSettingActivity.this, threshold);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
    /**
     * 刷新超时输入框可见性
     *
     * @param visibility true:可见
     */
    private void refreshInputTimeOutViewVisibility(boolean visibility) {
        // Hiding the row uses GONE, so it takes up no space in the layout.
        if (mRlytScanInputScanTimeOut != null) {
            mRlytScanInputScanTimeOut.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        // When the row is shown, the field is refilled from storage, using 30 if no value is
        // stored.
        if (visibility) {
            mEtScanTimeOut.setText("" + LFSpUtils.getScanTimeOut(this, 30));
        }
    }

    private void refreshScanOrientationViewVisibility(boolean checked) {
        // With manual recognition on, the orientation is stored as index 0, its label shows that
        // entry and its row is hidden; nothing changes if the label already shows the first
        // entry.
        if (checked) {
            if (!mTvOrientation.getText().equals(mOrientationList.get(0))) {
                LFSpUtils.saveScanOrientation(LFSettingActivity.this, 0);
                mTvOrientation.setText(mOrientationList.get(0));
            }
            mRlytScanOrientation.setVisibility(View.GONE);
        } else {
            // The row is already visible, so there is nothing to change.
            if (mRlytScanOrientation.getVisibility() == View.VISIBLE) {
                return;
            }
            mRlytScanOrientation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 改变扫描方向
     */
    private void changeScanOrientation() {
        // A fresh list with the same order as mOrientationList, so the selected position matches
        // the index that initView and refreshScanOrientationViewVisibility use.
        final List<String> orientationList = getOrientationList();
        LFDialogUtils.showDataListSelectDialog(this, orientationList, new LFDialogUtils.IDataListSelectListener() {
            @Override
            public void onCertain(Dialog dialog, int selectorPosition) {
                if (dialog != null) {
                    // The dialog is closed before the label and stored index are updated.
                    dialog.dismiss();
                }
                mTvOrientation.setText(orientationList.get(selectorPosition));
                LFSpUtils.saveScanOrientation(LFSettingActivity.this, selectorPosition);
            }
        });
    }

    /**
     * 获取扫描方向列表
     */
    private List<String> getOrientationList() {
        List<String> orientationList = new ArrayList<>();
        // Position here is the stored orientation value: 0 for the first label, 1 for the second,
        // 2 for the third.
        orientationList.add("竖向");
        orientationList.add("横向左");
        orientationList.add("横向右");
        return orientationList;
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }

        // Only the back icon and the orientation row have this listener; clicks from other ids do
        // nothing.
        int id = view.getId();
        if (id == R.id.id_iv_back) {
            onBack();
        } else if (id == R.id.id_rlyt_sacn_orientation) {
            changeScanOrientation();
        }
    }

    private void onBack() {
        // The timeout is saved before finish, because unlike the checkboxes it has no listener
        // that saves as the user types.
        saveTimeOutData();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Hardware back also saves the timeout; the call to super then handles the key as usual,
        // including closing the screen.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            saveTimeOutData();
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * 保存超时时间
     */
    private void saveTimeOutData() {
        // Stored value is 0 when the timeout is off, 30 when it is on but the field is empty or
        // holds a number too large for an int, otherwise the typed number; e.g. on with "45" gives
        // 45, on with "" gives 30, off gives 0.
        int timeOut = 0;
        // Reads the stored flag, not the checkbox; the checkbox listener saves it on every toggle,
        // so the two agree.
        if (LFSpUtils.getScanIsStartTimeOut(this, true)) {
            timeOut = 30;
            String timeOutStr = mEtScanTimeOut.getText().toString();
            if (!TextUtils.isEmpty(timeOutStr)) {
                try {
                    timeOut = Integer.parseInt(timeOutStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        LFSpUtils.saveScanTimeOut(this, timeOut);
    }
}
