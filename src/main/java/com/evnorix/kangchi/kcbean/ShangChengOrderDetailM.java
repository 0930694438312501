/*
 * Models one shop order's detail answer. The object field holds an ObjectBean that pairs a single
 * OrderBusBean header (status, payment, consignee, address, money, dates, logistics) with a list
 * of item lines. Each item line reuses the order list answer's row type and adds its own id and
 * review flag, so item fields change whenever that list row changes. Every value is a String with
 * a getter and setter, and any part, including the list, may be null when absent.
 */
package com.evnorix.kangchi.kcbean;

import java.util.List;

/** Answer of orderbus_details.rm (shop order detail) */
public class ShangChengOrderDetailM {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        /**
         * Order-level data. Totals such as amount, point and freight sit here, while each line
         * keeps its own price and point.
         */
        private OrderBusBean orderBus;
        /**
         * Typed with the nested subclass declared below, not the list answer's row class of the
         * same simple name. As a result each parsed line also carries orderDetailsId and
         * isEvaluate.
         */
        private List<OrderDetailsListBean> orderDetailsList;

        public OrderBusBean getOrderBus() {
            return orderBus;
        }

        public void setOrderBus(OrderBusBean orderBus) {
            this.orderBus = orderBus;
        }

        public List<OrderDetailsListBean> getOrderDetailsList() {
            return orderDetailsList;
        }

        public void setOrderDetailsList(List<OrderDetailsListBean> orderDetailsList) {
            this.orderDetailsList = orderDetailsList;
        }

        /**
         * Header fields of the order. Unlike the list answer's header it carries no line list,
         * because the lines are held by the enclosing ObjectBean.
         */
        public static class OrderBusBean {
            private String orderBusId;
            private String orderNo;
            /**
             * Status code as text. No values are defined here, so it is compared as a String
             * against the codes the caller uses.
             */
            private String orderStatus;
            private String createDate;
            private String payType;
            private String linkman;
            private String mobile;
            /**
             * A display address needs provinceName, cityName, districtName and deliveryAddress
             * together, since none of them holds the others. Any of them may be null.
             */
            private String provinceName;
            private String cityName;
            private String districtName;
            private String deliveryAddress;
            /**
             * amount, point and freight are text, so a sum needs each one parsed first. For
             * example, "98" and "10" give 108 only after parsing; joined as Strings they give
             * "9810".
             */
            private String amount;
            private String point;
            private String freight;
            private String receiptTitle;
            private String remark;
            /**
             * sendDate and finishDate are separate text dates. Either is null when the answer
             * omits it.
             */
            private String sendDate;
            private String finishDate;
            /**
             * Logistics type and tracking number come as a pair of Strings, and neither is checked
             * against the other here.
             */
            private String logisticsType;
            private String logisticsNo;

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

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getLinkman() {
                return linkman;
            }

            public void setLinkman(String linkman) {
                this.linkman = linkman;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getDistrictName() {
                return districtName;
            }

            public void setDistrictName(String districtName) {
                this.districtName = districtName;
            }

            public String getDeliveryAddress() {
                return deliveryAddress;
            }

            public void setDeliveryAddress(String deliveryAddress) {
                this.deliveryAddress = deliveryAddress;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getPoint() {
                return point;
            }

            public void setPoint(String point) {
                this.point = point;
            }

            public String getFreight() {
                return freight;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public String getReceiptTitle() {
                return receiptTitle;
            }

            public void setReceiptTitle(String receiptTitle) {
                this.receiptTitle = receiptTitle;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getSendDate() {
                return sendDate;
            }

            public void setSendDate(String sendDate) {
                this.sendDate = sendDate;
            }

            public String getFinishDate() {
                return finishDate;
            }

            public void setFinishDate(String finishDate) {
                this.finishDate = finishDate;
            }

            public String getLogisticsType() {
                return logisticsType;
            }

            public void setLogisticsType(String logisticsType) {
                this.logisticsType = logisticsType;
            }

            public String getLogisticsNo() {
                return logisticsNo;
            }

            public void setLogisticsNo(String logisticsNo) {
                this.logisticsNo = logisticsNo;
            }
        }

        /** An order list row, with the line's id and whether it has been reviewed. */
        public static class OrderDetailsListBean extends ShangChengOrderListM.ObjectBean.OrderBusListBean.OrderDetailsListBean {
            /**
             * Id of this single line, separate from the header's orderBusId.
             */
            private String orderDetailsId;
            /**
             * Review flag as text. The fields goodsHead, goodsName, count, payType, price and
             * point are inherited from the parent row class, not declared in this one.
             */
            private String isEvaluate;

            public String getOrderDetailsId() {
                return orderDetailsId;
            }

            public void setOrderDetailsId(String orderDetailsId) {
                this.orderDetailsId = orderDetailsId;
            }

            public String getIsEvaluate() {
                return isEvaluate;
            }

            public void setIsEvaluate(String isEvaluate) {
                this.isEvaluate = isEvaluate;
            }
        }
    }
}
