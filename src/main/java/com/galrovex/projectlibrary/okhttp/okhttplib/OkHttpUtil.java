/*
 * Turns an HttpInfo's URL, heads and params into OkHttp requests and runs them. It stores the
 * reply body or a failure text in the HttpInfo with setRetDetail, then posts the callback to the
 * main thread. doAsync sends a GET or POST in the background, with an optional delay;
 * doUploadFileSync posts a multipart form on the calling thread; doDownloadFileAsync streams a
 * body into a file and reports progress. builder gives all three the same header handling.
 */
package com.galrovex.projectlibrary.okhttp.okhttplib;

import android.os.Handler;
import android.os.Looper;

import com.galrovex.projectlibrary.okhttp.okhttplib.callback.Callback;
import com.galrovex.projectlibrary.okhttp.okhttplib.callback.ProgressCallback;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Runs HttpInfo requests over OkHttp and hands their results to the main thread. Requests carry
 * the tag they were made with.
 */
public class OkHttpUtil {

    /**
     * Shared by every getDefault instance and the base of each Builder client.
     */
    private static final OkHttpClient defaultClient = new OkHttpClient();
    /**
     * Every callback, and each delayed send, is posted through this main-looper handler.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final OkHttpClient client;
    /**
     * Set as the tag of each request this instance builds.
     */
    private final Object tag;

    private OkHttpUtil(OkHttpClient client, Object tag) {
        this.client = client;
        this.tag = tag;
    }

    public static OkHttpUtil getDefault(Object tag) {
        return new OkHttpUtil(defaultClient, tag);
    }

    public static Builder Builder() {
        return new Builder();
    }

    public static class Builder {
        private int readTimeout = 10;

        public Builder setReadTimeout(int seconds) {
            readTimeout = seconds;
            return this;
        }

        public OkHttpUtil build(Object tag) {
            // newBuilder copies the shared client's settings and changes only the read timeout:
            // setReadTimeout(30) gives 30 s, and the default is 10 s.
            return new OkHttpUtil(defaultClient.newBuilder().readTimeout(readTimeout, TimeUnit.SECONDS).build(), tag);
        }
    }

    /**
     * Sends the request after its delay; an HTTP 2xx reply reaches onSuccess, an HTTP error or a
     * failed connection onFailure.
     */
    public void doAsync(final HttpInfo info, final Callback callback) {
        final Call call;
        try {
            // Building can throw, for example on a URL HttpUrl cannot parse or an unknown
            // requestEncoding; the failure then reaches onFailure on the main thread instead of
            // the caller.
            call = client.newCall(request(info, info.url));
        } catch (RuntimeException e) {
            deliver(info, reason(e), false, callback);
            return;
        }
        Runnable send = new Runnable() {
            @Override
            public void run() {
                // enqueue runs the call on OkHttp's threads, so the handlers below move results
                // back through deliver.
                call.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        deliver(info, reason(e), false, callback);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try (Response reply = response) {
                            String body = reply.body().string();
                            // A non-2xx reply puts its status text, such as "404 Not Found", in
                            // place of the body and goes to onFailure; the response is closed when
                            // the block ends.
                            deliver(info, reply.isSuccessful() ? body : reply.code() + " " + reply.message(),
                                    reply.isSuccessful(), callback);
                        }
                    }
                });
            }
        };
        if (info.delayMillis > 0) {
            // The delayed Runnable only enqueues, so the main thread is not blocked while the
            // request runs.
            mainHandler.postDelayed(send, info.delayMillis);
        } else {
            // Without a delay the call is enqueued on the calling thread right away.
            send.run();
        }
    }

    /**
     * Blocks while a multipart form of the params and of every upload file, each under its field
     * name, is posted; the reply, or the reason of the failure, reaches onResponseMain.
     */
    public void doUploadFileSync(final HttpInfo info, final ProgressCallback callback) {
        // FORM sends the parts as multipart/form-data.
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : info.params.entrySet()) {
            form.addFormDataPart(param.getKey(), param.getValue());
        }
        for (String[] file : info.uploadFiles) {
            File local = new File(file[1]);
            // Each part is named by its field and carries the file's own name with a generic
            // binary type.
            form.addFormDataPart(file[0], local.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), local));
        }
        // Blocks the calling thread until the reply arrives; requestType and delayMillis play no
        // part here.
        try (Response reply = client.newCall(builder(info, info.url).post(form.build()).build()).execute()) {
            String body = reply.body().string();
            info.setRetDetail(reply.isSuccessful() ? body : reply.code() + " " + reply.message());
        } catch (IOException | RuntimeException e) {
            info.setRetDetail(reason(e));
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Uploads have no local file, so the path argument is null.
                callback.onResponseMain(null, info);
            }
        });
    }

    /**
     * Saves the body of the download URL at its local path, reporting the percent as it grows;
     * onResponseMain then gets the saved path (null on failure) and the reply's status.
     */
    public void doDownloadFileAsync(final HttpInfo info) {
        // Must have been set through addDownloadFile, because each progress and finish call
        // dereferences it on the main thread.
        final ProgressCallback callback = info.downloadCallback;
        client.newCall(builder(info, info.downloadUrl).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(null, reason(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response reply = response) {
                    if (!reply.isSuccessful()) {
                        // No file is written for a non-2xx reply.
                        finish(null, reply.code() + " " + reply.message());
                        return;
                    }
                    // -1 when the length is unknown.
                    final long total = reply.body().contentLength();
                    File file = new File(info.downloadPath);
                    if (file.getParentFile() != null) {
                        // Creates the missing folders; if that fails, opening the stream throws
                        // and finish gets a null path.
                        file.getParentFile().mkdirs();
                    }
                    long written = 0;
                    // Starting at -1 lets the first chunk report even 0 percent.
                    int shown = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = reply.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int read; (read = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, read);
                            written += read;
                            // Long arithmetic keeps written * 100 from overflowing on large files.
                            // With total 20000, a first read of 8192 bytes gives 819200 / 20000 =
                            // 40. An unknown length keeps percent at 0, which is reported once.
                            int percent = total > 0 ? (int) (written * 100 / total) : 0;
                            // Each percent is reported once, in rising order, and 100 is held back
                            // for the final call.
                            if (percent > shown && percent < 100) {
                                shown = percent;
                                progress(percent, written, total, false);
                            }
                        }
                    }
                    // Runs after both streams close, so done arrives with 100 even when the length
                    // was unknown.
                    progress(100, written, total, true);
                    // retDetail gets the status, such as "200 OK", not the body, which went to the
                    // file.
                    finish(file.getAbsolutePath(), reply.code() + " " + reply.message());
                } catch (IOException e) {
                    finish(null, reason(e));
                }
            }

            private void progress(final int percent, final long written, final long total, final boolean done) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onProgressMain(percent, written, total, done);
                    }
                });
            }

            private void finish(final String filePath, String retDetail) {
                // Set on the network thread before posting, so the main-thread callback sees it.
                info.setRetDetail(retDetail);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponseMain(filePath, info);
                    }
                });
            }
        });
    }

    private Request.Builder builder(HttpInfo info, String url) {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        // A null head value goes out as an empty header value.
        for (Map.Entry<String, String> head : info.heads.entrySet()) {
            // A head without a name, as appEntranceAsync adds, sends nothing.
            if (!head.getKey().isEmpty()) {
                builder.header(head.getKey(), head.getValue() == null ? "" : head.getValue());
            }
        }
        return builder;
    }

    private Request request(HttpInfo info, String url) {
        if (info.requestType == HttpInfo.GET) {
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> param : info.params.entrySet()) {
                query.addQueryParameter(param.getKey(), param.getValue());
            }
            return builder(info, query.build().toString()).get().build();
        }
        // Other types post the params: as JSON when the Content-Type head asks for it, else as a form.
        String contentType = info.heads.get("Content-Type");
        RequestBody body;
        // A Content-Type such as "application/json; charset=utf-8" sends the params map as a JSON
        // object, {"a":"1"}, typed with that head.
        if (contentType != null && contentType.contains("json")) {
            body = RequestBody.create(MediaType.parse(contentType), new Gson().toJson(info.params));
        } else {
            // Form fields are encoded with requestEncoding; Charset.forName throws on an unknown
            // name.
            FormBody.Builder form = new FormBody.Builder(Charset.forName(info.requestEncoding));
            for (Map.Entry<String, String> param : info.params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        }
        return builder(info, url).post(body).build();
    }

    private static String reason(Exception e) {
        // Falls back to toString, which starts with the exception's class name, when there is no
        // message.
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }

    private void deliver(final HttpInfo info, String retDetail, final boolean success, final Callback callback) {
        // Stored before posting, so the callback reads it through getRetDetail.
        info.setRetDetail(retDetail);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (success) {
                        callback.onSuccess(info);
                    } else {
                        callback.onFailure(info);
                    }
                } catch (IOException e) {
                    // An IOException thrown by the callback is printed, not rethrown, so it does
                    // not escape to the main looper.
                    e.printStackTrace();
                }
            }
        });
    }
}
