/*
 * Shows a prompt dialog built from the dialog_prompt_jump layout and keeps the most recent one in
 * a singleton, so other code can later fetch or dismiss it. Each supportStaffDialog call builds a
 * fresh dialog, replaces the stored one, clears the clipboard and shows it. Cancel closes the
 * dialog, and the send button hands the dialog and its text to an optional callback.
 */
package com.jaldeto.sspq.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galrovex.projectlibrary.util.CommonUtils;
import com.jaldeto.sspq.R;

public class PromptJumpDialog {
    private ChangeUserDataDialog dataDialog;
    private static volatile PromptJumpDialog instance;

    public static PromptJumpDialog getInstance() {
        if (instance == null) {
            synchronized (PromptJumpDialog.class) {
                if (instance == null) {
                    instance = new PromptJumpDialog();
                }
            }
        }
        return instance;
    }

    public void supportStaffDialog(Context context, String content, final PromptJumpDialog.setDialogSelect callback) {
        // A new dialog replaces the stored one without dismissing it, so dismiss and
        // getChangeUserDataDialog reach only the latest.
        dataDialog = new ChangeUserDataDialog(context, R.layout.dialog_prompt_jump);
        //得到当前界面的视图对象
        View view = dataDialog.getDialogView();
        //初始化控件
        TextView cancelButton = view.findViewById(R.id.cancelButton);
        cancelButton.setTextColor(CommonUtils.getColor(R.color.staff_color));
        TextView sendButton = view.findViewById(R.id.sendButton);
        TextView table_text = view.findViewById(R.id.inviteUserName);
        table_text.setText(content);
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
                if (callback != null) {
                    // The text passed on is what the label shows, which is the content argument
                    // set above.
                    callback.result(dataDialog, table_text.getText().toString());
                }
            }
        });
        dataDialog.show();
    }

    public ChangeUserDataDialog getChangeUserDataDialog() {
        // Returns null until supportStaffDialog has run once.
        if (dataDialog != null)
            return dataDialog;
        return null;
    }

    public void dismiss() {
        if (dataDialog != null)
            dataDialog.dismiss();
    }

    public class ChangeUserDataDialog extends Dialog {
        private View view;

        public ChangeUserDataDialog(Context context, int resLayout) {
            super(context, R.style.dialogHint);
            // Inflated with a null parent, so the layout_* attributes on the layout's root view
            // are not applied.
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
