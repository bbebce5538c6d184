/*
 * Carries one request's settings in package fields that OkHttpUtil reads directly, then holds the
 * reply text that OkHttpUtil stores through setRetDetail. The Builder fills a single HttpInfo, and
 * build returns that same object, so Builder calls made after build still change it.
 */
package com.galrovex.projectlibrary.okhttp.okhttplib;

import com.galrovex.projectlibrary.okhttp.okhttplib.callback.ProgressCallback;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * One request for OkHttpUtil and, once it has run, its result: getRetDetail is the reply's body,
 * or the reason of the failure.
 */
public class HttpInfo {

    /** Request types of setRequestType; GET sends the params in the URL, POST in the body. */
    public static final int POST = 1;
    public static final int GET = 2;

    String url;
    int requestType = POST;
    /**
     * Insertion order is kept, so heads and params go out in the order they were added; adding a
     * name again replaces its value.
     */
    Map<String, String> heads = new LinkedHashMap<>();
    Map<String, String> params = new LinkedHashMap<>();
    /**
     * Zero, the default, sends at once.
     */
    long delayMillis;
    /**
     * Charset of form-encoded bodies only.
     */
    String requestEncoding = "UTF-8";
    /** Pairs of field name and local path. */
    List<String[]> uploadFiles = new ArrayList<>();
    String downloadUrl;
    String downloadPath;
    ProgressCallback downloadCallback;
    private String retDetail;

    public static Builder Builder() {
        return new Builder();
    }

    public String getRetDetail() {
        return retDetail;
    }

    /**
     * Parses retDetail as JSON with Gson, so a reply that is not JSON of clazz's shape throws
     * JsonSyntaxException, and a null retDetail gives null.
     */
    public <T> T getRetDetail(Class<T> clazz) {
        return new Gson().fromJson(retDetail, clazz);
    }

    /**
     * Package-private, so only the okhttplib package sets the result.
     */
    void setRetDetail(String retDetail) {
        this.retDetail = retDetail;
    }

    public static class Builder {
        private final HttpInfo info = new HttpInfo();

        public Builder addHead(String name, String value) {
            info.heads.put(name, value);
            return this;
        }

        public Builder addHeads(Map<String, String> heads) {
            info.heads.putAll(heads);
            return this;
        }

        public Builder setUrl(String url) {
            info.url = url;
            return this;
        }

        public Builder setRequestType(int requestType) {
            info.requestType = requestType;
            return this;
        }

        public Builder addParams(Map<String, String> params) {
            // A null map adds nothing.
            if (params != null) {
                info.params.putAll(params);
            }
            return this;
        }

        public Builder setDelayExec(long delay, TimeUnit unit) {
            // Stored in milliseconds: setDelayExec(2, TimeUnit.SECONDS) gives 2000.
            info.delayMillis = unit.toMillis(delay);
            return this;
        }

        public Builder setRequestEncoding(String requestEncoding) {
            info.requestEncoding = requestEncoding;
            return this;
        }

        public Builder addUploadFile(String field, String filePath) {
            info.uploadFiles.add(new String[]{field, filePath});
            return this;
        }

        public Builder addDownloadFile(String url, String localPath, ProgressCallback callback) {
            // One download per HttpInfo; a second call replaces the first.
            info.downloadUrl = url;
            info.downloadPath = localPath;
            info.downloadCallback = callback;
            return this;
        }

        public HttpInfo build() {
            return info;
        }
    }
}
