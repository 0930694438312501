package com.evnorix.kangchi.bean;

/** Answer of orderbus_logistics.rm (result is JSON text parsed into WuLiuListM) */
public class WuLiuReturnM {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
