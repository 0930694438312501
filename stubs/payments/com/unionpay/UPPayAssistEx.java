// Stand-in for the UnionPay control (com.unionpay) as this app calls it: payment is billing, not rebuilt; nothing starts, so no result ever comes back and the order stays unpaid.
package com.unionpay;

import android.app.Activity;

public class UPPayAssistEx {

    public static void startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
    }
}
