// Stand-in for Tencent TBS TbsReaderView (its rendering core is fetched from its maker at run time): a FrameLayout showing the opened file's name and size.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionId, Object obj1, Object obj2);
    }

    private final TextView mInfo;

    public TbsReaderView(Context context, ReaderCallback callback) throws RuntimeException {
        super(context);
        mInfo = new TextView(context);
        mInfo.setGravity(Gravity.CENTER);
        mInfo.setTextSize(16);
        addView(mInfo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Any file with an extension can be shown. */
    public boolean preOpen(String ext, boolean download) {
        return !TextUtils.isEmpty(ext);
    }

    public void openFile(Bundle bundle) {
        File file = new File(bundle.getString("filePath"));
        mInfo.setText(file.getName() + "\n" + Formatter.formatFileSize(getContext(), file.length()));
    }

    public void onStop() {
        mInfo.setText("");
    }
}
