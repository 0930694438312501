// Stand-in for com.umeng.socialize (UMeng Share 6.x) as this app calls it; sharing is an outside service not rebuilt: a share thumbnail given by URL or resource id (only held).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;
    private final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }
}
