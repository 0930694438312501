/*
 * Holds the favourites list reply. A top object wraps one list of rows, and each row carries every
 * field that a goods, store or health-article favourite can have. Every value, numbers included,
 * is kept as a String, and each getter returns its field unchanged, or null when it is unset.
 */
package com.evnorix.kangchi.kcbean;

import java.util.List;

/** Answer of collecon_list.rm (favourites: goods, stores, health articles) */
public class ShouCangListM {
    /**
     * Null until set. Callers reach the rows through getObject().getColleconList(), so both steps
     * need a null check.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        /**
         * The list is kept as given, so row order is the order received; a null or empty list
         * means there are no favourites to show.
         */
        private List<ColleconListBean> colleconList;

        public List<ColleconListBean> getColleconList() {
            return colleconList;
        }

        public void setColleconList(List<ColleconListBean> colleconList) {
            this.colleconList = colleconList;
        }

        /**
         * One favourite of any kind. No field here names the kind, so only which fields are filled
         * shows which group applies.
         */
        public static class ColleconListBean {
            /**
             * Kept separately from goodsId, storeId and healthId; the bean neither derives it from
             * them nor checks that it matches any of them.
             */
            private String targetId;
            private String goodsId;
            private String goodsName;
            private String goodsHead;
            /**
             * payType, price and point are Strings, so any arithmetic or comparison needs the
             * caller to parse them, handling null and non-numeric text there.
             */
            private String payType;
            private String price;
            private String point;
            /**
             * Store group. storeScore and storeLevel are also Strings, not numbers, and are
             * returned exactly as set.
             */
            private String storeId;
            private String storeName;
            private String storeHead;
            private String storeAddress;
            private String storeScore;
            private String storeLevel;
            /**
             * Health-article group: healthId, title and img. img is whatever path text was set,
             * and no base address is added here.
             */
            private String healthId;
            private String title;
            private String img;

            public String getTargetId() {
                return targetId;
            }

            public void setTargetId(String targetId) {
                this.targetId = targetId;
            }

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

            public String getGoodsHead() {
                return goodsHead;
            }

            public void setGoodsHead(String goodsHead) {
                this.goodsHead = goodsHead;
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

            public String getStoreId() {
                return storeId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getStoreHead() {
                return storeHead;
            }

            public void setStoreHead(String storeHead) {
                this.storeHead = storeHead;
            }

            public String getStoreAddress() {
                return storeAddress;
            }

            public void setStoreAddress(String storeAddress) {
                this.storeAddress = storeAddress;
            }

            public String getStoreScore() {
                return storeScore;
            }

            public void setStoreScore(String storeScore) {
                this.storeScore = storeScore;
            }

            public String getStoreLevel() {
                return storeLevel;
            }

            public void setStoreLevel(String storeLevel) {
                this.storeLevel = storeLevel;
            }

            public String getHealthId() {
                return healthId;
            }

            public void setHealthId(String healthId) {
                this.healthId = healthId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
