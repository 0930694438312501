/*
 * Holds the parsed cart-count answer: an info message and an object node wrapping a single count.
 */
package com.evnorix.kangchi.kcbean;

/** Answer of shoppingcart_count.rm (cart badge) */
public class CarNumM {
    private String info;
    private ObjectBean object;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        /**
         * Kept as a String, so any numeric use needs parsing first, for example "3" to 3.
         */
        private String count;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
