/*
 * Base for presenters. Each getHttpPresenter overload stores the context, plus whichever of
 * loading dialog and view it is given, and creates a new HttpPresenter for that context. One
 * overload must be called before httpPresenter is used; fields an overload does not take keep
 * their earlier value.
 */
package com.galrovex.sproutnewlibrary.http_mvp.presenter;

import android.content.Context;

import com.galrovex.projectlibrary.okhttp.okhttpcalling.view.LoadingDialog;
import com.galrovex.sproutnewlibrary.http_mvp.view.HttpView;

public class HttpPresenterBaseClass  {
    public Context context;
    public LoadingDialog loadingDialog;
    public HttpView httpView;
    public HttpPresenter httpPresenter;
    public void getHttpPresenter(Context context){
        this.context = context;
        // The one-argument HttpPresenter constructor leaves updateView null, so downloadUpdate
        // can't be used through this field unless updateView is assigned first.
        httpPresenter = new HttpPresenter(context);
    }
    public void getHttpPresenter(Context context, LoadingDialog loadingDialog){
        this.context = context;
        this.loadingDialog = loadingDialog;
        httpPresenter = new HttpPresenter(context);
    }
    public void getHttpPresenter(Context context, HttpView httpView){
        this.httpView = httpView;
        this.context = context;
        httpPresenter = new HttpPresenter(context);
    }
    public void getHttpPresenter(Context context, LoadingDialog loadingDialog,HttpView httpView){
        this.httpView = httpView;
        this.context = context;
        this.loadingDialog = loadingDialog;
        httpPresenter = new HttpPresenter(context);
    }
}
