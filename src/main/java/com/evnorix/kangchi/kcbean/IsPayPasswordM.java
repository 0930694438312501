/*
 * Wraps one flag string under an object node.
 */
package com.evnorix.kangchi.kcbean;

/** Answer of is_balancePwd.rm (is a pay password set) */
public class IsPayPasswordM {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        /**
         * Kept as a String, so a check is a text comparison. The allowed values are not defined
         * here.
         */
        private String ispwd;

        public String getIspwd() {
            return ispwd;
        }

        public void setIspwd(String ispwd) {
            this.ispwd = ispwd;
        }
    }
}
