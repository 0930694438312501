package com.evnorix.kangchi;

import android.app.Application;

import com.yolanda.nohttp.NoHttp;

/**
 * Initialises the request library before any screen sends a request.
 */
public class KangChiApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        NoHttp.initialize(this);
    }
}
