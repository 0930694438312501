/*
 * Holds the freight calculation answer. The object field carries one ObjectBean, whose freight
 * amount stays a String that callers must parse themselves.
 */
package com.evnorix.kangchi.kcbean;

/** Answer of freight_calculate.rm (freight) */
public class KcYunFeiM {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        private String freight;

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }
    }
}
