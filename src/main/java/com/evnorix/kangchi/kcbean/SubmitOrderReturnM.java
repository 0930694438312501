/*
 * Holds the reply to placing an order: an info message and an object carrying the new order's id
 * as a String. Either stays null when the reply lacks it, so check object before reading
 * orderBusId.
 */
package com.evnorix.kangchi.kcbean;

/** Answer of orderbus_add_shoppingcart.rm and orderbus_add_goods.rm (new order) */
public class SubmitOrderReturnM {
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
        private String orderBusId;

        public String getOrderBusId() {
            return orderBusId;
        }

        public void setOrderBusId(String orderBusId) {
            this.orderBusId = orderBusId;
        }
    }
}
