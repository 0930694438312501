/*
 * Only getters are declared, and the outer class has no setter for object. Its fields can
 * therefore be filled only by code that writes fields directly.
 */
package com.evnorix.kangchi.kcbean;

/** Answer of product_details.rm (one service of the stores: pictures, price, HTML description). */
public class FuWuDetailM {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private String storeProductId;
        private String productName;
        private String productHead;
        /** Picture paths, comma separated. */
        private String productImgs;
        /**
         * Price is a String as sent, so any arithmetic needs parsing first.
         */
        private String price;
        /** HTML. */
        private String content;

        public String getStoreProductId() {
            return storeProductId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductHead() {
            return productHead;
        }

        /**
         * Returns the raw joined string. For example, "a.jpg,b.jpg" must be split on ',' to get
         * the two paths.
         */
        public String getProductImgs() {
            return productImgs;
        }

        public String getPrice() {
            return price;
        }

        public String getContent() {
            return content;
        }
    }
}
