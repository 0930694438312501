/*
 * Models a list of orders as plain data in three levels: the answer wraps OrderListBean, whose
 * rows are orders, and each order holds its own list of goods lines. No class here computes
 * anything; amounts, counts and prices all stay text exactly as set, and any level can be null.
 */
package com.evnorix.kangchi.bean;

import java.util.List;

/** Answer of present_sale_bill_list.rm (legacy orders) */
public class OrderListM {
    private OrderListBean orderList;

    public OrderListBean getOrderList() {
        return orderList;
    }

    public void setOrderList(OrderListBean orderList) {
        this.orderList = orderList;
    }

    public static class OrderListBean {
        /**
         * Starts null; check both orderList and rows before iterating, since either level can be
         * missing.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {
            private String orderNo;
            /**
             * Status and payment type are free text here with no list of allowed values; compare
             * them with equals.
             */
            private String orderStatus;
            private String payType;
            /**
             * amount, preferentialAmount and freight are three separate values; this class does
             * not relate them, and none is derived from the detail lines. Parse before arithmetic:
             * "12.50" and "3" join to "12.503" as Strings but add to 15.50 as numbers.
             */
            private String amount;
            private String preferentialAmount;
            private String freight;
            /**
             * Each order owns its detail list, which may be null, so guard before counting lines.
             */
            private List<OrderDetailsBean> orderDetails;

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

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getPreferentialAmount() {
                return preferentialAmount;
            }

            public void setPreferentialAmount(String preferentialAmount) {
                this.preferentialAmount = preferentialAmount;
            }

            public String getFreight() {
                return freight;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public List<OrderDetailsBean> getOrderDetails() {
                return orderDetails;
            }

            public void setOrderDetails(List<OrderDetailsBean> orderDetails) {
                this.orderDetails = orderDetails;
            }

            /**
             * Has the same fields as OrderDetailM.DetailsMsgBean but is a separate type, so values
             * have to be copied field by field to move between them.
             */
            public static class OrderDetailsBean {
                private String goodsImg;
                private String goodsName;
                /**
                 * count is text; multiply it by price only after parsing both, e.g. "2" and "3.50"
                 * give 7.00.
                 */
                private String count;
                private String price;
                private String points;

                public String getGoodsImg() {
                    return goodsImg;
                }

                public void setGoodsImg(String goodsImg) {
                    this.goodsImg = goodsImg;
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

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getPoints() {
                    return points;
                }

                public void setPoints(String points) {
                    this.points = points;
                }
            }
        }
    }
}
