/*
 * Funnels every request through one lazily created NoHttp queue and can wrap it in a loading
 * dialog. add builds the dialog, then registers an internal response listener that shows it on
 * start, hides it on success, failure and finish, and forwards the outcome to the caller's
 * CustomHttpListener.
 */
package com.evnorix.kangchi.nohttp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

/**
 * The app's one request queue. Every screen hands its request here with the listener that parses the answer.
 */
public class CallServer {

    private static CallServer callServer;

    private final RequestQueue requestQueue;

    private CallServer() {
        requestQueue = NoHttp.newRequestQueue();
    }

    /**
     * Synchronized so that two threads calling it for the first time at once still share a single
     * instance and queue.
     */
    public synchronized static CallServer getRequestInstance() {
        if (callServer == null) {
            callServer = new CallServer();
        }
        return callServer;
    }

    /**
     * @param canCancel the loading dialog may be cancelled by the user, which cancels the request
     * @param isLoading show a loading dialog while the request runs (first loads and submits)
     */
    public void add(Context context, int what, final Request<String> request, final CustomHttpListener<?> listener,
                    boolean canCancel, boolean isLoading) {
        ProgressDialog dialog = null;
        // A dialog needs a live window, so a non-Activity context or a finishing Activity gets no
        // dialog, but the request still runs.
        if (isLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
            dialog.setCancelable(canCancel);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    request.cancel();
                }
            });
        }
        // The anonymous listener below can only capture final locals, so it gets this final copy;
        // null means no dialog.
        final ProgressDialog loading = dialog;
        requestQueue.add(what, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (loading != null) {
                    loading.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // The dialog is hidden before the caller's listener runs.
                dismiss();
                listener.onSucceed(what, response);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                dismiss();
                // The listener always gets a null tag on failure.
                listener.onFailed(what, response.request().url(), null, response.getException(),
                        response.responseCode(), response.getNetworkMillis());
            }

            @Override
            public void onFinish(int what) {
                // When onFinish follows onSucceed or onFailed, the isShowing check in dismiss
                // makes this second call do nothing.
                dismiss();
            }

            private void dismiss() {
                if (loading != null && loading.isShowing()) {
                    try {
                        loading.dismiss();
                    } catch (Exception ignored) {
                        // the activity is already gone
                    }
                }
            }
        });
    }
}
