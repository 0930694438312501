// Stand-in for the ICBC e-pay SDK (com.icbc) as this app calls it: payment is billing, not rebuilt; sendReq starts nothing and the order stays unpaid.
package com.icbc.paysdk;

import android.app.Activity;

import com.icbc.paysdk.model.PayReq;

public class ICBCAPI {

    public void sendReq(Activity activity, PayReq req) {
    }
}
