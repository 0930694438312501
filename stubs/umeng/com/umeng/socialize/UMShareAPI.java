// Stand-in for com.umeng.socialize (UMeng Share 6.x) as this app calls it; sharing is an outside service not rebuilt: no platform app is ever started, so there is no result to take in.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
