package com.evnorix.kangchi.nohttp;

import android.content.Context;

import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * For the version answer (android_apk_update_url.rm), whose fields stand at the top level of the body: the whole body
 * is parsed and handed to doWork whatever its code, and no error is shown to the user.
 */
public abstract class CustomHttpListenerBanBen<T> extends CustomHttpListener<T> {

    public CustomHttpListenerBanBen(Context context, boolean showNetError, Class<T> dataClass) {
        super(context, false, dataClass);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        JSONObject jo = null;
        String code = "";
        try {
            jo = new JSONObject(json);
            code = jo.optString("code");
            work(json, code);
        } catch (Exception ignored) {
            // not a version answer: nothing to compare
        }
        onFinally(jo, code, jo != null);
    }
}
