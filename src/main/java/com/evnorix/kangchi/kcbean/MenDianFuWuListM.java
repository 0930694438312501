/*
 * Models the store service list answer. Here object is itself a list of ObjectBean rows, not a
 * wrapper holding a list, so callers iterate getObject() directly. Each row gives the service id,
 * name and head picture as Strings.
 */
package com.evnorix.kangchi.kcbean;

import java.util.List;

/** Answer of product_list.rm (a store's services) */
public class MenDianFuWuListM {
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean {
        /**
         * Product id of the row, kept as text. It is null if the answer omits it.
         */
        private String storeProductId;
        private String productName;
        private String productHead;

        public String getStoreProductId() {
            return storeProductId;
        }

        public void setStoreProductId(String storeProductId) {
            this.storeProductId = storeProductId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductHead() {
            return productHead;
        }

        public void setProductHead(String productHead) {
            this.productHead = productHead;
        }
    }
}
