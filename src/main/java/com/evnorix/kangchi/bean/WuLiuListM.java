package com.evnorix.kangchi.bean;

/** Logistics query result parsed from WuLiuReturnM.result */
public class WuLiuListM {
    private String success;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
