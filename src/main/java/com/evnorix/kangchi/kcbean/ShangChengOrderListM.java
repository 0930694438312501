/*
 * Models the shop order list answer as nested levels. The object field holds an ObjectBean with a
 * list of order headers, and each header holds its own list of item lines. The item line class is
 * also the parent of the order detail answer's line class, so changing its fields changes both
 * answers. Every value is a String behind a getter and setter.
 */
package com.evnorix.kangchi.kcbean;

import java.util.List;

/** Answer of orderbus_list.rm (shop orders) */
public class ShangChengOrderListM {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        /**
         * One entry per order. It is null if absent, so check it before iterating.
         */
        private List<OrderBusListBean> orderBusList;

        public List<OrderBusListBean> getOrderBusList() {
            return orderBusList;
        }

        public void setOrderBusList(List<OrderBusListBean> orderBusList) {
            this.orderBusList = orderBusList;
        }

        /**
         * One order in the list, as a reduced header: id, number, status and totals, with its
         * items held inline.
         */
        public static class OrderBusListBean {
            private String orderBusId;
            private String orderNo;
            private String orderStatus;
            /**
             * amount, freight and point are text totals for the whole order, so parse them before
             * any arithmetic. For example, "50" plus "8" freight gives 58 only after parsing.
             */
            private String amount;
            private String freight;
            private String point;
            /**
             * Items of this order only. The detail answer keeps the same kind of items on its
             * ObjectBean instead of on the header.
             */
            private List<OrderDetailsListBean> orderDetailsList;

            public String getOrderBusId() {
                return orderBusId;
            }

            public void setOrderBusId(String orderBusId) {
                this.orderBusId = orderBusId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getFreight() {
                return freight;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public String getPoint() {
                return point;
            }

            public void setPoint(String point) {
                this.point = point;
            }

            public List<OrderDetailsListBean> getOrderDetailsList() {
                return orderDetailsList;
            }

            public void setOrderDetailsList(List<OrderDetailsListBean> orderDetailsList) {
                this.orderDetailsList = orderDetailsList;
            }

            /**
             * One item line, subclassed by ShangChengOrderDetailM's line type, which adds
             * orderDetailsId and isEvaluate. A field removed here therefore also disappears from
             * that answer.
             */
            public static class OrderDetailsListBean {
                private String goodsHead;
                private String goodsName;
                /**
                 * Count is text, so a line total of count times price needs both parsed. For
                 * example, "2" and "15" give 30.
                 */
                private String count;
                /**
                 * Each line carries its own payType as well as price and point, so every line is
                 * read on its own terms rather than from the order header.
                 */
                private String payType;
                private String price;
                private String point;

                public String getGoodsHead() {
                    return goodsHead;
                }

                public void setGoodsHead(String goodsHead) {
                    this.goodsHead = goodsHead;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getCount() {
                    return count;
                }

                public void setCount(String count) {
                    this.count = count;
                }

                public String getPayType() {
                    return payType;
                }

                public void setPayType(String payType) {
                    this.payType = payType;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getPoint() {
                    return point;
                }

                public void setPoint(String point) {
                    this.point = point;
                }
            }
        }
    }
}
