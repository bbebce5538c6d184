package com.galrovex.projectlibrary.okhttp.okhttpcalling.view;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog a presenter may hold while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}
