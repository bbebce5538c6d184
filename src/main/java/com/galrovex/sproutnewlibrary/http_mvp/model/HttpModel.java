package com.galrovex.sproutnewlibrary.http_mvp.model;

import android.content.Context;

import com.galrovex.projectlibrary.okhttp.okhttplib.HttpInfo;
import com.galrovex.projectlibrary.okhttp.okhttplib.callback.Callback;

import java.util.List;
import java.util.Map;

/**
 * Network calls of the http_mvp layer, implemented by HttpPresenter. async sends the stored token
 * as Authorization, and appEntranceAsync sends no token. Both upload methods start their own
 * thread and report only through callback. downloadUpdate reports progress and result to the
 * presenter's HttpDownloadUpdateView.
 */
public interface HttpModel {

    /**
     * 访问网络的基本请求
     * @param type 请求方式
     * @param url 请求路径
     * @param parameters 请求的Map参数
     * @param socketTimeOut 链接超时时段
     * @param callback 请求回调
     */
    void async(int type,
               String url,
               Map<String, String> parameters,
               int socketTimeOut,
               Callback callback);

    /**
     * 访问服务器之前调用接口
     * @param type 请求方式
     * @param url 请求路径
     * @param parameters 请求的Map参数
     * @param socketTimeOut 链接超时时段
     * @param callback 请求回调
     */
    void appEntranceAsync(int type,
               String url,
               Map<String, String> parameters,
               int socketTimeOut,
               Callback callback);

    /**
     * 自定义请求参数实例
     * @param httpInfo 自定义参数
     * @param callback
     */
    void doHttpAsync(HttpInfo httpInfo, final Callback callback);

    /**
     * 上传文件的请信息
     * @param context
     * @param url 上传文件的路径
     * @param params Map类型的请求参数
     * @param socketTimeOut 链接超时时段
     * @param filePath 上传文件的本地地址
     * @param callback
     */
    void doUploadBatch(Context context,
                       String url,
                       List<String> filePath,
                       Map<String, String> params,
                       int socketTimeOut,
                       final Callback callback);

    /**
     * 上传文件的请信息
     * @param context
     * @param url 上传文件的路径
     * @param params Map类型的请求参数
     * @param socketTimeOut 链接超时时段
     * @param filePath 上传文件的本地地址
     * @param callback
     */
    void doArrayUploadBatch(Context context,
                            String url,
                            List<List<String>> filePath,
                            Map<String, String> params,
                            int socketTimeOut,
                            final Callback callback);

    /**
     * 下载请求
     * @param url 下载地址
     * @param localPath 本地存储地址
     * @param tag 标签
     */
    void downloadUpdate(String url, String localPath, int tag);

}
