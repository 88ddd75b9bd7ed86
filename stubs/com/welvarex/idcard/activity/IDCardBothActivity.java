// Stand-in for the ID card SDK's two-sided scan screen (the SDK is not served): scans like
// IDCardActivity.
package com.welvarex.idcard.activity;

import com.welvarex.idcard.IDCardActivity;

public class IDCardBothActivity extends IDCardActivity {
}
