/*
 * Builds SweetAlertDialog prompts with fixed button labels: a warning that a phone number is
 * already registered, confirm prompts with a logout or caller title, error and confirm hints, and
 * a fully custom prompt that can clear the clipboard first. Every method is static and shows its
 * dialog at once. Cancel only dismisses, while confirm either dismisses or hands the dialog to the
 * caller's setConfirmClick. Building and showing run in a try block that prints and swallows any
 * exception, so a caller gets no sign when no dialog appears.
 */
package com.jaldeto.sspq.utils;

import android.content.Context;

import com.galrovex.projectlibrary.sweet_alert_dialog.SweetAlertDialog;
import com.galrovex.projectlibrary.util.CommonUtils;
import com.jaldeto.sspq.R;

public class SwtsDialog {
    private static setConfirmClick clicks;
    /**
     * Keeps the given callback in a static field until it is replaced by another call.
     */
    public static void setConfirmClick(setConfirmClick clicks){
        SwtsDialog.clicks = clicks;
    }
    /**
     * Uses WARNING_TYPE with a title and content but takes no callback. Both buttons only dismiss,
     * so the caller never learns which one was pressed.
     */
    public static void registerCoedDialog(Context context) {
        try {
            new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("*此手机号已被注册")
                    .setTitleTextColor(CommonUtils.getColor(R.color.error_hint_text_color)) //需要注意的是，必须要在setTitleText后才能调用此方法，否则无效。
                    .setContentText(CommonUtils.getString(R.string.dialog_cancel))
                    .setContextTextColor(CommonUtils.getColor(R.color.biue)) //需要注意的是，必须要在setContentText后才能调用此方法，否则无效。
                    .setCancelText("取消")
                    .setConfirmText("确定")
                    .showCancelButton(true)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //退出登录
    public static void outLoginDialog(Context context, final setConfirmClick clicks) {
        // Confirm does not close this dialog. clicks receives it and must dismiss it if it should
        // close. clicks must be non-null, and anything thrown inside it at click time escapes this
        // try block, which only covers building and showing.
        try {
            new SweetAlertDialog(context, 5)
                    .setTitleText("*退出登录")
                    .setTitleTextColor(CommonUtils.getColor(R.color.error_hint_text_color)) //需要注意的是，必须要在setTitleText后才能调用此方法，否则无效。
                    .setCancelText("取消")
                    .setConfirmText("确定")
                    .showCancelButton(true)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            clicks.confirmClick(sDialog);
                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //自定义确定取消Dialog
    public static void outLoginDialog(Context context,String title, final setConfirmClick clicks) {
        // Same as the two-argument form, with the caller's title in place of the fixed logout
        // title.
        try {
            new SweetAlertDialog(context, 5)
                    .setTitleText(title)
                    .setTitleTextColor(CommonUtils.getColor(R.color.error_hint_text_color)) //需要注意的是，必须要在setTitleText后才能调用此方法，否则无效。
                    .setCancelText("取消")
                    .setConfirmText("确定")
                    .showCancelButton(true)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            clicks.confirmClick(sDialog);
                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void outLoginDialog(Context context,String title,String confirmText, final setConfirmClick clicks) {
        // Same again, with a caller-chosen confirm label, while the cancel label stays fixed.
        try {
            new SweetAlertDialog(context, 5)
                    .setTitleText(title)
                    .setTitleTextColor(CommonUtils.getColor(R.color.error_hint_text_color)) //需要注意的是，必须要在setTitleText后才能调用此方法，否则无效。
                    .setCancelText("取消")
                    .setConfirmText(confirmText)
                    .showCancelButton(true)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            clicks.confirmClick(sDialog);
                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 提示dialog 包含按钮
     *
     * @param context
     * @param content 显示内容
     */
    public static void hintDialog(Context context, String content) {
        try {

            // ERROR_TYPE with only the confirm button visible. showCancelButton(false) hides the
            // cancel button even though it is given text and a listener, and confirm only
            // dismisses.
            new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(content)
                    .setTitleTextColor(CommonUtils.getColor(R.color.error_hint_text_color))
                    .setCancelText("取消")
                    .setConfirmText("确定")
                    .showCancelButton(false)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void hintDialog(Context context, String content, final setConfirmClick clicks) {
        // Same single visible button, but confirm goes to clicks, which must be non-null and must
        // dismiss the dialog if it should close.
        try {

            new SweetAlertDialog(context, 5)
                    .setTitleText(content)
                    .setTitleTextColor(CommonUtils.getColor(R.color.error_hint_text_color))
                    .setCancelText("取消")
                    .setConfirmText("确定")
                    .showCancelButton(false)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            clicks.confirmClick(sDialog);
                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void hintDialog(Context context, String content,boolean single, final setConfirmClick clicks) {
        // Like the overload above, with single passed to setSingleLine before the title is set.
        try {

            new SweetAlertDialog(context, 5)
                    .setSingleLine(single)
                    .setTitleText(content)
                    .setTitleTextColor(CommonUtils.getColor(R.color.error_hint_text_color))
                    .setCancelText("取消")
                    .setConfirmText("确定")
                    .showCancelButton(false)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            clicks.confirmClick(sDialog);
                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void customHintDialog(Context context, String title,String content, String confirm,boolean single,boolean clear, final setConfirmClick clicks) {
        try {
            // When clear is true, the clipboard is emptied before the dialog is built, so it is
            // cleared even if building or showing then fails. Unlike the other prompts, title and
            // content both take the text2 color and the cancel button is shown.
            if (clear){
                ShearPlateUtils.getInstance().clearClipboard(context);
            }
            new SweetAlertDialog(context, 7)
                    .setSingleLine(single)
                    .setTitleText(title)
                    .setTitleTextColor(CommonUtils.getColor(R.color.text2)) //需要注意的是，必须要在setTitleText后才能调用此方法，否则无效。
                    .setContentText(content)
                    .setContextTextColor(CommonUtils.getColor(R.color.text2)) //需要注意的是，必须要在setContentText后才能调用此方法，否则无效。
                    .setCancelText("取消")
                    .setConfirmText(confirm)
                    .showCancelButton(true)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            clicks.confirmClick(sDialog);
                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Receives the live dialog so the receiver decides whether and how to close it, since none of
     * the confirm handlers that call it dismiss anything themselves.
     */
    public interface setConfirmClick {
        void confirmClick(SweetAlertDialog sDialog);
    }
}
