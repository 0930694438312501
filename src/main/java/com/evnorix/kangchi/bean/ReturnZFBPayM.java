package com.evnorix.kangchi.bean;

/** Answer of an order submit paid with Alipay (object is the Alipay order string) */
public class ReturnZFBPayM {
    private String remark;
    private String object;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }
}
