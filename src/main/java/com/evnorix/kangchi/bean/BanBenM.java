/*
 * Carries two text values, the Android version and a configuration value, with no logic; comparing
 * versions means parsing android_version first, since it is a String.
 */
package com.evnorix.kangchi.bean;

/** Answer of android_apk_update_url.rm (latest app version and APK path) */
public class BanBenM {
    private String android_version;
    private String configVal;

    public String getAndroid_version() {
        return android_version;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }

    public String getConfigVal() {
        return configVal;
    }

    public void setConfigVal(String configVal) {
        this.configVal = configVal;
    }
}
