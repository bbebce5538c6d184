/*
 * Builds a small dialog entirely in code: a vertical layout of an icon, a title, a content text
 * that starts hidden, and a row with a cancel button that starts hidden and a confirm button. The
 * type given to the constructor only picks the icon. Each setter changes one child view and
 * returns the dialog, so calls can be chained before show(). Both buttons send taps through click,
 * which hands the dialog to the matching listener or dismisses it when that listener is null.
 */
package com.galrovex.projectlibrary.sweet_alert_dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialog with a title, a content text and a cancel and a confirm button. Its type picks its kind,
 * shown by the icon above the title: ERROR_TYPE and WARNING_TYPE an alert, the others a notice.
 * A button without a listener dismisses the dialog.
 */
public class SweetAlertDialog extends Dialog {

    /**
     * These two are the only type values the constructor tests, and both choose the alert icon;
     * any other value gets the info icon.
     */
    public static final int ERROR_TYPE = 1;
    public static final int WARNING_TYPE = 3;

    private final TextView titleText;
    private final TextView contentText;
    private final TextView cancelButton;
    private final TextView confirmButton;
    /**
     * Read when a button is tapped, not when it is wired, so a listener set after show() still
     * applies; null means the tap dismisses.
     */
    private OnSweetClickListener cancelClickListener;
    private OnSweetClickListener confirmClickListener;

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        // Has to come before setContentView at the end of the constructor, because Dialog rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // 16 dp converted to pixels and truncated by the cast, e.g. density 2.0 gives 32 px and
        // density 1.33 gives 21 px; used for the layout and the buttons.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        ImageView icon = new ImageView(context);
        icon.setImageResource(alertType == ERROR_TYPE || alertType == WARNING_TYPE
                ? android.R.drawable.ic_dialog_alert : android.R.drawable.ic_dialog_info);
        layout.addView(icon);
        titleText = new TextView(context);
        layout.addView(titleText);
        contentText = new TextView(context);
        // Stays GONE until setContentText is called, so a dialog with only a title leaves no empty
        // line.
        contentText.setVisibility(View.GONE);
        layout.addView(contentText);
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new TextView(context);
        cancelButton.setPadding(padding, padding, padding, 0);
        cancelButton.setVisibility(View.GONE);
        buttons.addView(cancelButton);
        confirmButton = new TextView(context);
        confirmButton.setPadding(padding, padding, padding, 0);
        buttons.addView(confirmButton);
        layout.addView(buttons);
        setContentView(layout);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(cancelClickListener);
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(confirmClickListener);
            }
        });
    }

    /**
     * A listener gets the dialog and must dismiss it itself if it should close; the dialog closes
     * by itself only when no listener is set.
     */
    private void click(OnSweetClickListener listener) {
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismiss();
        }
    }

    public SweetAlertDialog setTitleText(String text) {
        titleText.setText(text);
        return this;
    }

    public SweetAlertDialog setTitleTextColor(int color) {
        titleText.setTextColor(color);
        return this;
    }

    public SweetAlertDialog setSingleLine(boolean single) {
        titleText.setSingleLine(single);
        return this;
    }

    /**
     * Setting the text also makes it visible, even for null or empty text, and no setter hides it
     * again.
     */
    public SweetAlertDialog setContentText(String text) {
        contentText.setText(text);
        contentText.setVisibility(View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setContextTextColor(int color) {
        contentText.setTextColor(color);
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        cancelButton.setText(text);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    /**
     * Cancel starts GONE, so setCancelText alone shows nothing until this is called with true.
     */
    public SweetAlertDialog showCancelButton(boolean show) {
        cancelButton.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }
}
