// Stand-in for the Tencent X5 (TBS) document reader view. The SDK jar is served, but its reader is a
// core that the SDK downloads onto a device at run time: off-device the real view throws
// "Current SDK not support TbsReaderView". Written from the app's caller (FilePreviewActivity) and
// found before the jar's class on the class path: it opens the document types the reader opens by
// showing the file's name and size; preOpen refuses any other type.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class TbsReaderView extends FrameLayout {
    private static final List<String> TYPES = Arrays.asList("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt");
    private final TextView text;

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    /**
     * The callback is stored nowhere, so this stub never calls it back.
     */
    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * downloadPlugin is ignored here, and no reader plugin is ever fetched.
     */
    public boolean preOpen(String type, boolean downloadPlugin) {
        return type != null && TYPES.contains(type.toLowerCase());
    }

    public void openFile(Bundle bundle) {
        File file = new File(bundle.getString("filePath"));
        text.setText(file.getName() + "\n" + file.length() + " B");
    }

    public void onStop() {
    }
}
