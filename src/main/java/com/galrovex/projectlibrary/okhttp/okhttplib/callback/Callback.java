package com.galrovex.projectlibrary.okhttp.okhttplib.callback;

import com.galrovex.projectlibrary.okhttp.okhttplib.HttpInfo;

import java.io.IOException;

/**
 * Result of an asynchronous request, delivered on the main thread.
 */
public interface Callback {

    void onSuccess(HttpInfo info) throws IOException;

    void onFailure(HttpInfo info) throws IOException;

    void onOutLogin() throws IOException;
}
