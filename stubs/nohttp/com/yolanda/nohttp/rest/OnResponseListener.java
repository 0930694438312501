// Stand-in for NoHttp 1.0.x (com.yolanda.nohttp), written from this app's calls: callbacks on the main thread.
package com.yolanda.nohttp.rest;

public interface OnResponseListener<T> {

    void onStart(int what);

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}
