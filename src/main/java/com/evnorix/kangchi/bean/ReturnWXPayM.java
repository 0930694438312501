/*
 * Holds the payment answer as a remark and one nested parameter object; it has no logic, only a
 * getter and setter per field, and every field is a String that stays null until its setter runs.
 */
package com.evnorix.kangchi.bean;

/** Answer of charge_sub.rm and pay_sub.rm with payType WxPay (WeChat / ICBC pay parameters) */
public class ReturnWXPayM {
    /**
     * Free text beside the parameters; nothing here reads or checks it.
     */
    private String remark;
    /**
     * Null until setObject runs, so callers that read the parameters must check it before use.
     */
    private ObjectBean object;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Carries eleven String parameters with no validation or conversion: timeStamp, for one, is
     * kept as text, so any numeric use must parse it. The setters store references as given, and
     * values pass unchanged from setter to getter.
     */
    public static class ObjectBean {
        /**
         * No field depends on another, so any subset of them may be set while the rest stay null.
         */
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String timeStamp;
        private String sign;
        private String interfaceName;
        private String interfaceVersion;
        private String tranData;
        private String merSignMsg;
        private String merCert;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getInterfaceName() {
            return interfaceName;
        }

        public void setInterfaceName(String interfaceName) {
            this.interfaceName = interfaceName;
        }

        public String getInterfaceVersion() {
            return interfaceVersion;
        }

        public void setInterfaceVersion(String interfaceVersion) {
            this.interfaceVersion = interfaceVersion;
        }

        public String getTranData() {
            return tranData;
        }

        public void setTranData(String tranData) {
            this.tranData = tranData;
        }

        public String getMerSignMsg() {
            return merSignMsg;
        }

        public void setMerSignMsg(String merSignMsg) {
            this.merSignMsg = merSignMsg;
        }

        public String getMerCert() {
            return merCert;
        }

        public void setMerCert(String merCert) {
            this.merCert = merCert;
        }
    }
}
