package com.evnorix.kangchi.nohttp;

import android.content.Context;
import android.util.Log;

import com.evnorix.kangchi.utils.Utils;
import com.google.gson.Gson;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * Parses an answer of the app's server: {"code":"100","info":..., "object":...}. doWork gets the parsed bean only when
 * the code is "100"; onFinally runs after every answer, success or failure, with the code ("" when there was none).
 */
public abstract class CustomHttpListener<T> {

    protected final Context context;
    /** Tell the user when the network fails. */
    private final boolean showNetError;
    protected final Class<T> dataClass;

    public CustomHttpListener(Context context, boolean showNetError, Class<T> dataClass) {
        this.context = context;
        this.showNetError = showNetError;
        this.dataClass = dataClass;
    }

    public abstract void doWork(T data, String code, String json);

    public void onFinally(JSONObject jo, String code, boolean isSucceed) {
    }

    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        if (showNetError) {
            Utils.showToast(context, "网络请求失败，请稍后重试");
        }
        onFinally(null, "", false);
    }

    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        JSONObject jo = null;
        String code = "";
        try {
            jo = new JSONObject(json);
            code = jo.optString("code");
        } catch (Exception e) {
            Log.w("CustomHttpListener", "not JSON: " + json);
        }
        boolean succeed = "100".equals(code);
        if (succeed) {
            work(json, code);
        }
        onFinally(jo, code, succeed);
    }

    void work(String json, String code) {
        try {
            doWork(new Gson().fromJson(json, dataClass), code, json);
        } catch (Exception e) {
            Log.e("CustomHttpListener", "doWork failed", e);
        }
    }
}
