/*
 * Shows a two-button dialog built from the dialog_invite layout each time supportStaffDialog is
 * called, filled with the given text, after clearing the clipboard. Unlike PromptJumpDialog, the
 * dialog is held only locally, so only its own buttons can close it. Cancel dismisses it, and the
 * send button passes the dialog and its text to the callback.
 */
package com.jaldeto.sspq.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galrovex.projectlibrary.util.CommonUtils;
import com.jaldeto.sspq.R;

public class SearchHintDialog {
    private static volatile SearchHintDialog instance;

    public static SearchHintDialog getInstance() {
        if (instance == null) {
            synchronized (SearchHintDialog.class) {
                if (instance == null) {
                    instance = new SearchHintDialog();
                }
            }
        }
        return instance;
    }

    /**
     * callback must not be null, because the send click calls it without a check. The dialog stays
     * open after a send unless the callback dismisses it.
     */
    public void supportStaffDialog(Context context, String content, final setDialogSelect callback) {
        ChangeUserDataDialog dataDialog = new ChangeUserDataDialog(context, R.layout.dialog_invite);
        //得到当前界面的视图对象
        View view = dataDialog.getDialogView();
        //初始化控件
        TextView cancelButton = view.findViewById(R.id.cancelButton);
        cancelButton.setTextColor(CommonUtils.getColor(R.color.staff_color));
        TextView sendButton = view.findViewById(R.id.sendButton);
        TextView table_text = view.findViewById(R.id.inviteUserName);
        table_text.setText(content);
        // The clipboard is emptied every time this dialog opens, before it is shown.
        ShearPlateUtils.getInstance().clearClipboard(context);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataDialog.dismiss();
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //执行发送操作
                callback.result(dataDialog, table_text.getText().toString());
            }
        });
        dataDialog.show();
    }

    public class ChangeUserDataDialog extends Dialog {
        private View view;

        public ChangeUserDataDialog(Context context, int resLayout) {
            super(context, R.style.dialogHint);
            view = LayoutInflater.from(getContext()).inflate(resLayout, null);
            setContentView(view);
        }

        public View getDialogView() {
            return view;
        }
    }

    public interface setDialogSelect {
        void result(ChangeUserDataDialog dialog, String content);
    }
}
