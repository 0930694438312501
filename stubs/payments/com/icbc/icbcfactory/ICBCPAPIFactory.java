// Stand-in for the ICBC e-pay SDK (com.icbc) as this app calls it: hands out the (inert) ICBCAPI.
package com.icbc.icbcfactory;

import android.app.Activity;

import com.icbc.paysdk.ICBCAPI;

public class ICBCPAPIFactory {

    public ICBCAPI createICBCAPI(Activity activity) {
        return new ICBCAPI();
    }
}
