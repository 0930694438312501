package com.evnorix.kangchi.kcbean;

/** Generic ok/fail answer of many endpoints (upgrade_dl_sub, sign, consult_sub, pay_sub, charge_sub, orderbus_*, ...); object is a String (Alipay order string or UnionPay tn) */
public class ReturnM {
    private String info;
    private String msg;
    private String object;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }
}
