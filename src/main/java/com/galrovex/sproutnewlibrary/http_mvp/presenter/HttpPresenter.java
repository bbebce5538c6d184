/*
 * Implements HttpModel on top of OkHttpUtil. async adds the cached token and a JSON content type,
 * then goes through doHttpAsync, which reads the reply's "code" before calling the caller's
 * callback. The two upload methods build a file request and run a blocking upload on a new thread.
 * downloadUpdate forwards progress and the result to updateView.
 */
package com.galrovex.sproutnewlibrary.http_mvp.presenter;

import android.content.Context;

import com.galrovex.projectlibrary.okhttp.okhttplib.HttpInfo;
import com.galrovex.projectlibrary.okhttp.okhttplib.OkHttpUtil;
import com.galrovex.projectlibrary.okhttp.okhttplib.callback.Callback;
import com.galrovex.projectlibrary.okhttp.okhttplib.callback.ProgressCallback;
import com.galrovex.projectlibrary.util.LogUtil;
import com.galrovex.projectlibrary.util.ToastUtil;
import com.galrovex.sproutnewlibrary.http_constant.SproutNewAppConstant;
import com.galrovex.sproutnewlibrary.http_mvp.model.HttpModel;
import com.galrovex.sproutnewlibrary.http_mvp.view.HttpDownloadUpdateView;
import com.missbeer.packaginglibrary.util.SharedCache;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class HttpPresenter implements HttpModel {

    private Context context;
    private boolean isRestart = true;
    public HttpPresenter(Context context) {
        this.context = context;
    }
    /**
     * Set only by the two-argument constructor; downloadUpdate calls it from its progress
     * callbacks, so it must be non-null before a download starts.
     */
    public HttpDownloadUpdateView updateView;
    public HttpPresenter(Context context, HttpDownloadUpdateView updateView) {
        this.context = context;
        this.updateView = updateView;
    }
    /**
     * 访问网络的基本请求
     *
     * @param type          请求方式
     * @param url           请求路径
     * @param parameters    请求的Map参数
     * @param socketTimeOut 链接超时时段
     * @param callback      请求回调
     */
    @Override
    public void async(int type,
                      String url,
                      Map<String, String> parameters,
                      int socketTimeOut,
                      Callback callback) {
        // A fresh header map is built on each call, so the Authorization value is whatever string
        // is cached under TOKEN at that moment.
        Map<String,String> headers = new HashMap<>();
        headers.put("Authorization", SharedCache.getString(context,
                SproutNewAppConstant.getInstance().TOKEN));
        headers.put("Content-Type","application/json;charset=UTF-8");
        // Routing through doHttpAsync gives this request the code "1000" handling; the zero delay
        // makes it run at once.
        doHttpAsync(
                HttpInfo.Builder()
                        .addHeads(headers)
                        .setUrl(url)
                        .setRequestType(type)
                        .addParams(parameters)
                        .setDelayExec(0L, TimeUnit.SECONDS)
                        .setRequestEncoding("UTF-8")
                        .build(),
                callback
        );

    }

    /**
     * 访问服务器之前调用接口
     *
     * @param type
     * @param url
     * @param parameters
     * @param socketTimeOut
     * @param callback
     */
    @Override
    public void appEntranceAsync(int type,
                                 String url,
                                 Map<String, String> parameters,
                                 int socketTimeOut,
                                 Callback callback) {
        // Unlike async, this builds no Authorization or Content-Type header and sets no request
        // encoding.
        doHttpAsync(
                HttpInfo.Builder()
                        .setUrl(url)
                        .setRequestType(type)
                        .addHead("", "")
                        .addParams(parameters)
                        .setDelayExec(0L, TimeUnit.SECONDS)
                        .build(),
                callback
        );

    }

    /**
     * 自定义请求参数实例(公共HTTP请求)
     *
     * @param httpInfo 自定义参数
     * @param callback
     */
    @Override
    public void doHttpAsync(HttpInfo httpInfo, final Callback callback) {
        // Wraps callback. A reply with code "1000" triggers onOutLogin and then still triggers
        // onSuccess for the same reply. A body that is not JSON, or has no "code", or an onSuccess
        // that throws, leads to onFailure.
        OkHttpUtil.getDefault(this).doAsync(httpInfo, new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                try {
                    JSONObject object = new JSONObject(info.getRetDetail());
                    // Only the code "1000" is checked here; any other code, including error codes,
                    // reaches onSuccess and is left to the caller.
                    if (object.getString("code").equals("1000")){
                        callback.onOutLogin();
                    }
                    callback.onSuccess(info);
                }catch (Exception e){
                    e.printStackTrace();
                    callback.onFailure(info);
                }

            }
            @Override
            public void onFailure(HttpInfo info) throws IOException {
                // Transport-level failures from OkHttpUtil pass straight through without JSON
                // parsing.
                callback.onFailure(info);
            }
            @Override
            public void onOutLogin() throws IOException {
                callback.onOutLogin();
            }
        });
    }

    /**
     * 上传文件的请信息
     *
     * @param context
     * @param url
     * @param params        Map类型的请求参数
     * @param socketTimeOut 链接超时时段
     * @param filePath      上传文件的本地地址
     * @param callback
     */
    @Override
    public void doUploadBatch(
            final Context context,
            String url,
            List<String> filePath,
            Map<String, String> params,
            int socketTimeOut,
            final Callback callback) {
        // Only the Authorization header is set here; the file parts are added below.
        HttpInfo.Builder builder = HttpInfo.Builder()
                .addHead("Authorization", SharedCache.getString(context,
                        SproutNewAppConstant.getInstance().TOKEN))
                .setUrl(url)
                .addParams(params);

        // Every path goes in under the same part name "file", so an empty list sends only params;
        // filePath must not be null.
        for (int i = 0; i < filePath.size(); i++) {
            builder.addUploadFile("file", filePath.get(i).toString());
        }

        final HttpInfo info = builder.build();

        // doUploadFileSync blocks until the reply arrives, so it runs on its own thread to keep
        // the calling thread free.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getDefault(context).doUploadFileSync(info, new ProgressCallback() {
                    @Override
                    public void onProgressMain(int percent, long bytesWritten, long contentLength, boolean done) {

                    }

                    @Override
                    public void onResponseMain(String filePath, HttpInfo info) {
                        try {
                            // Every reply is reported through onSuccess without reading its code;
                            // an IOException thrown by the callback is only printed.
                            callback.onSuccess(info);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 上传文件的请信息
     *
     * @param context
     * @param url
     * @param params        Map类型的请求参数
     * @param socketTimeOut 链接超时时段
     * @param filePath      上传文件的本地地址
     * @param callback
     */
    @Override
    public void doArrayUploadBatch(final Context context,
                                   String url,
                                   List<List<String>> filePath,
                                   Map<String, String> params,
                                   int socketTimeOut,
                                   final Callback callback) {


        HttpInfo.Builder builder = HttpInfo.Builder()
                .addHead("Authorization", SharedCache.getString(context,
                        SproutNewAppConstant.getInstance().TOKEN))
                .setUrl(url)
                .addParams(params);

        // Part names depend on the number of groups. With more than one group, group cnt is sent
        // as "file"+(cnt+1); for example, [[a,b],[c]] sends a and b as file1 and c as file2. With
        // one group, [[a,b]] sends a and b as "file". Null or empty groups are skipped.
        if(filePath!=null&&filePath.size()>0){
            if(filePath.size()>1) {
                for (int cnt = 0; cnt < filePath.size(); cnt++) {
                    if (filePath.get(cnt) != null && filePath.get(cnt).size() > 0) {
                        for (int i = 0; i < filePath.get(cnt).size(); i++) {
                            builder.addUploadFile("file" + (cnt + 1), filePath.get(cnt).get(i).toString());
                        }
                    }
                }
            }else{
                for (int cnt = 0; cnt < filePath.size(); cnt++) {
                    if (filePath.get(cnt) != null && filePath.get(cnt).size() > 0) {
                        for (int i = 0; i < filePath.get(cnt).size(); i++) {
                            builder.addUploadFile("file", filePath.get(cnt).get(i).toString());
                        }
                    }
                }
            }
        }else{
            // A null or empty list still sends one part named file1 with an empty path.
            builder.addUploadFile("file1","");
        }

        final HttpInfo info = builder.build();

        // Runs the blocking upload off the calling thread, as doUploadBatch does.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getDefault(context).doUploadFileSync(info, new ProgressCallback() {
                    @Override
                    public void onProgressMain(int percent, long bytesWritten, long contentLength, boolean done) {

                    }

                    @Override
                    public void onResponseMain(String filePath, HttpInfo info) {
                        try {
                            // Unlike doUploadBatch, the reply is parsed. Code "1000" shows
                            // LOGIN_ERROR and calls onOutLogin, and then onSuccess still runs. A
                            // body that is not a JSON object, or has no "code", goes to onFailure.
                            JSONObject object = new JSONObject(info.getRetDetail());
                            if (object.getString("code").equals("1000")){
                                ToastUtil.show(context, SproutNewAppConstant.getInstance().LOGIN_ERROR);
                                callback.onOutLogin();
                            }
                            callback.onSuccess(info);
                        }catch (Exception e){
                            e.printStackTrace();
                            // onFailure can throw IOException, and nothing above this thread would
                            // catch it, so it is caught and printed here.
                            try {
                                callback.onFailure(info);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }

                    }
                });
            }
        }).start();
    }

    /**
     * 下载请求
     *
     * @param url
     * @param localPath
     * @param tag       标签
     */
    @Override
    public void downloadUpdate(String url, String localPath, int tag) {
        // The download's progress and final result are each passed to updateView and written to
        // the verbose log.
        HttpInfo info = HttpInfo.Builder()
                .addDownloadFile(url, localPath, new ProgressCallback() {
                    @Override
                    public void onProgressMain(int percent, long bytesWritten, long contentLength, boolean done) {
                        updateView.onProgressMain(percent, bytesWritten, contentLength, done);
                        LogUtil.v("","下载进度：" + percent);
                    }

                    @Override
                    public void onResponseMain(String filePath, HttpInfo info) {
                        updateView.onResponseMain(filePath, info);
                        LogUtil.v("","下载结果：" + info.getRetDetail());
                    }
                }).build();
        // Uses its own OkHttpUtil built with read timeout 120 and keyed by tag, not the default
        // instance the other methods use; the download runs asynchronously, so this method returns
        // at once.
        OkHttpUtil.Builder()
                .setReadTimeout(120)
                .build(tag)
                .doDownloadFileAsync(info);
    }
}
