/*
 * Reads and clears the system clipboard through a singleton. The last text read is cached in
 * tempStr and shared by all callers.
 */
package com.jaldeto.sspq.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ShearPlateUtils {
    private static volatile ShearPlateUtils instance;
    private String tempStr;

    public static ShearPlateUtils getInstance() {
        if (instance == null) {
            synchronized (ShearPlateUtils.class) {
                if (instance == null) {
                    instance = new ShearPlateUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 获取剪切板中的内容
     *
     * @param context
     * @return
     */
    public String getShearPlateData(Context context) {
        // Returns the text of the first clip item. When there is no clip, or the read throws (for
        // example a non-text item whose getText() is null), it returns the text cached by an
        // earlier call, which is null before any read succeeds.
        try {

            /// 得到剪贴板管理器
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData primaryClip = cmb.getPrimaryClip();
            if (primaryClip != null) tempStr = primaryClip.getItemAt(0).getText().toString();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return tempStr;
    }

    public void clearClipboard(Context context) {
        ClipboardManager myClipboard;
        myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (myClipboard != null) {
            try {
                // Clearing replaces the primary clip with an empty plain-text clip, and any
                // failure is only printed.
                myClipboard.setPrimaryClip(ClipData.newPlainText(null, ""));
                if (myClipboard.hasPrimaryClip()) {
                    myClipboard.getPrimaryClip().getItemAt(0).getText();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
