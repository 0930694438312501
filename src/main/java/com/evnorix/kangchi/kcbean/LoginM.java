/*
 * Wraps the login answer. The object field carries one ObjectBean with a token, an isPass flag and
 * an account info id, all kept as Strings that may be null when absent.
 */
package com.evnorix.kangchi.kcbean;

/** Answer of account_login.rm (login); also the success type of account_reg, update_pwd and setting_balancePwd */
public class LoginM {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        private String token;
        /**
         * A String flag, so callers compare its text value instead of testing a boolean. It is
         * null when the answer leaves it out, which a caller must handle before comparing.
         */
        private String isPass;
        private String accountInfoId;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getIsPass() {
            return isPass;
        }

        public void setIsPass(String isPass) {
            this.isPass = isPass;
        }

        public String getAccountInfoId() {
            return accountInfoId;
        }

        public void setAccountInfoId(String accountInfoId) {
            this.accountInfoId = accountInfoId;
        }
    }
}
