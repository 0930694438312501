/*
 * Models statement rows as plain data: each RowsBean is one order with its number, status, amount
 * and date, plus a list of OrderDetailsBean lines for the goods in it. The outer class has no
 * fields, so it only groups the two nested types.
 */
package com.evnorix.kangchi.bean;

import java.util.List;

/** Legacy statement of account (orders) */
public class DuiZhangListM {
    public static class RowsBean {
        private String orderNo;
        /**
         * Status is text; compare it with equals, and expect any value the sender provides, since
         * nothing here limits it.
         */
        private String orderStatus;
        /**
         * The order amount is stored on its own and is not computed from the detail lines, so it
         * can differ from their sum.
         */
        private String amount;
        private String createDate;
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

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public List<OrderDetailsBean> getOrderDetails() {
            return orderDetails;
        }

        public void setOrderDetails(List<OrderDetailsBean> orderDetails) {
            this.orderDetails = orderDetails;
        }

        public static class OrderDetailsBean {
            private String goodsName;
            private String count;
            private String price;
            /**
             * The line amount is also separate text: a count of "2" and a price of "3.50" do not
             * fill in "7.00" here, since nothing here derives it.
             */
            private String amount;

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

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
