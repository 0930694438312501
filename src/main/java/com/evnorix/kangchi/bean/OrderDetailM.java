/*
 * Defines only a nested row type for the goods of an order, with image, name, count, price and
 * points as text; the outer class has no fields of its own.
 */
package com.evnorix.kangchi.bean;

/** Legacy order detail (goods rows) */
public class OrderDetailM {
    public static class DetailsMsgBean {
        private String goodsImg;
        private String goodsName;
        private String count;
        private String price;
        /**
         * Points stand beside price as separate text; nothing here converts one into the other or
         * totals them.
         */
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
