/*
 * Holds two lists and a cart count, plus three nested row types; every member is a String or a
 * list of rows with a plain getter and setter, and nothing is parsed or checked.
 */
package com.evnorix.kangchi.bean;

import java.util.List;

/** Legacy answer of goodstype_list.rm (goods, brands, points goods, cart count) */
public class ShangChengListM {
    /**
     * Left null until set; unlike some list holders here it has no empty-list default, so readers
     * must check for null.
     */
    private List<GoodsDataBean> goodsData;
    /**
     * Null until set, like goodsData.
     */
    private List<BrandShowBean> brandShow;
    /**
     * Kept as text; a caller that needs a number must parse it and handle null or non-numeric
     * values itself.
     */
    private String shoppingcartNum;

    public List<GoodsDataBean> getGoodsData() {
        return goodsData;
    }

    public void setGoodsData(List<GoodsDataBean> goodsData) {
        this.goodsData = goodsData;
    }

    public List<BrandShowBean> getBrandShow() {
        return brandShow;
    }

    public void setBrandShow(List<BrandShowBean> brandShow) {
        this.brandShow = brandShow;
    }

    public String getShoppingcartNum() {
        return shoppingcartNum;
    }

    public void setShoppingcartNum(String shoppingcartNum) {
        this.shoppingcartNum = shoppingcartNum;
    }

    /**
     * One goods row: myPrice and goodsCount are Strings, so sums or comparisons need parsing by
     * the caller.
     */
    public static class GoodsDataBean {
        private String goodsId;
        private String goodsName;
        private String goodsImg;
        private String myPrice;
        private String goodsCount;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getMyPrice() {
            return myPrice;
        }

        public void setMyPrice(String myPrice) {
            this.myPrice = myPrice;
        }

        public String getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(String goodsCount) {
            this.goodsCount = goodsCount;
        }
    }

    /**
     * Pairs a brandId with a display name; brandId is a String, so ids compare with equals, not
     * ==.
     */
    public static class BrandShowBean {
        private String brandId;
        private String brandName;

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }
    }

    /**
     * Mirrors GoodsDataBean but has pointGoodsId and point where GoodsDataBean has goodsId and
     * myPrice; point is text like every other value here. goodsName, goodsImg and goodsCount share
     * names with GoodsDataBean but live in a separate class, so rows of one type cannot be passed
     * where the other is expected.
     */
    public static class PointGoodsDataBean {
        private String pointGoodsId;
        private String goodsName;
        private String goodsImg;
        private String point;
        private String goodsCount;

        public String getPointGoodsId() {
            return pointGoodsId;
        }

        public void setPointGoodsId(String pointGoodsId) {
            this.pointGoodsId = pointGoodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(String goodsCount) {
            this.goodsCount = goodsCount;
        }
    }
}
