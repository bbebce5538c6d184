/*
 * Callbacks for one download: repeated progress reports with a percentage and byte counts, then
 * the saved file's path and the response info.
 */
package com.galrovex.sproutnewlibrary.http_mvp.view;

import com.galrovex.projectlibrary.okhttp.okhttplib.HttpInfo;

/**
 * Receives HttpPresenter.downloadUpdate's progress and result.
 */
public interface HttpDownloadUpdateView {

    void onProgressMain(int percent, long bytesWritten, long contentLength, boolean done);

    void onResponseMain(String filePath, HttpInfo info);
}
