package com.welvarex.idcard.activity;

import com.welvarex.idcard.IDCardActivity;

/**
 * 实名认证使用的身份证扫描界面
 */
public class MyIDCardActivity extends IDCardActivity {
}
