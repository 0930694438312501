// Stand-in for NoHttp 1.0.x (com.yolanda.nohttp), written from this app's calls: a request with form params and headers.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.RequestMethod;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Request<T> {

    private final String url;
    private final RequestMethod method;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> params = new LinkedHashMap<>();
    private String cacheKey;
    private CacheMode cacheMode = CacheMode.DEFAULT;
    private volatile boolean canceled;
    private volatile boolean finished;

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public String url() {
        return url;
    }

    public RequestMethod getRequestMethod() {
        return method;
    }

    public Map<String, String> headers() {
        return headers;
    }

    public Map<String, String> params() {
        return params;
    }

    public void setHeader(String key, String value) {
        headers.put(key, value);
    }

    /**
     * A repeated key replaces the earlier value here, whereas NoHttp's add keeps both values for
     * that key.
     */
    public void add(String key, String value) {
        params.put(key, value == null ? "" : value);
    }

    public void add(String key, int value) {
        params.put(key, Integer.toString(value));
    }

    public void setCacheKey(String key) {
        this.cacheKey = key;
    }

    /** The key the answer is cached under: the one set, or else the url. */
    public String getCacheKey() {
        return cacheKey == null ? url : cacheKey;
    }

    public void setCacheMode(CacheMode mode) {
        this.cacheMode = mode;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isFinished() {
        return finished;
    }

    void finish() {
        finished = true;
    }

    public abstract T parseResponse(byte[] body);
}
