// Stand-in for NoHttp 1.0.x (com.yolanda.nohttp), written from this app's calls: the answer handed to a listener.
package com.yolanda.nohttp.rest;

/**
 * Holds one request's finished outcome, fixed by a constructor that only this package can call,
 * and hands each value back through a plain getter.
 */
public class Response<T> {

    private final Request<T> request;
    private final T result;
    private final boolean fromCache;
    private final int responseCode;
    private final Exception exception;
    private final long networkMillis;

    Response(Request<T> request, T result, boolean fromCache, int responseCode, Exception exception, long networkMillis) {
        this.request = request;
        this.result = result;
        this.fromCache = fromCache;
        this.responseCode = responseCode;
        this.exception = exception;
        this.networkMillis = networkMillis;
    }

    public Request<T> request() {
        return request;
    }

    public T get() {
        return result;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public int responseCode() {
        return responseCode;
    }

    public Exception getException() {
        return exception;
    }

    public long getNetworkMillis() {
        return networkMillis;
    }
}
