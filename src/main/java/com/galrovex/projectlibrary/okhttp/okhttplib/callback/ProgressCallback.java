package com.galrovex.projectlibrary.okhttp.okhttplib.callback;

import com.galrovex.projectlibrary.okhttp.okhttplib.HttpInfo;

/**
 * Progress and result of a file transfer, delivered on the main thread.
 */
public interface ProgressCallback {

    void onProgressMain(int percent, long bytesWritten, long contentLength, boolean done);

    void onResponseMain(String filePath, HttpInfo info);
}
