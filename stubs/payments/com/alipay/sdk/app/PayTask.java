// Stand-in for the Alipay SDK (com.alipay.sdk, old String API) as this app calls it: payment is billing, not rebuilt; every payment ends cancelled (6001), i.e. unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers at once, in the SDK's result format, that the user cancelled. */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }

    public String getVersion() {
        return "15.8.11";
    }
}
