/*
 * Holds a scan answer as a msg string and one nested goods object, with a plain getter and setter
 * per field and no checks.
 */
package com.evnorix.kangchi.bean;

/** Answer of synthesize_san_sub.rm and scan_antifake_gainpoints_sub.rm (scanned code lookup) */
public class SaoMiaoReturnM {
    private String msg;
    /**
     * Null until setObject runs, so readers must check it before reading the goods fields.
     */
    private ObjectBean object;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Five String fields; price and goodsPointsStatus are kept as raw text, so nothing here parses
     * a number or maps a status value, and each field stays null unless set.
     */
    public static class ObjectBean {
        private String goodsImg;
        private String goodsName;
        private String price;
        private String userName;
        private String goodsPointsStatus;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getGoodsPointsStatus() {
            return goodsPointsStatus;
        }

        public void setGoodsPointsStatus(String goodsPointsStatus) {
            this.goodsPointsStatus = goodsPointsStatus;
        }
    }
}
