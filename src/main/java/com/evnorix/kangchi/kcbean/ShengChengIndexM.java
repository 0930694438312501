/*
 * Models the shop home answer. The object field holds an ObjectBean with three lists: recommended
 * goods, discount goods and slider banners. Discount rows extend the recommended row without new
 * fields, and ShangPinListM's goods rows reuse the same class, so a field added to
 * RecommendGoodsBean appears in all three. Slider rows reuse the banner class from IndexM, and
 * each list may be null.
 */
package com.evnorix.kangchi.kcbean;

import java.util.List;

/** Answer of shopping_index.rm (shop home: slider, recommended and discount goods) */
public class ShengChengIndexM {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        /**
         * The three lists are independent, so an empty or null one leaves the others usable.
         */
        private List<RecommendGoodsBean> recommendGoods;
        private List<DiscountGoodsBean> discountGoods;
        private List<SliderListBean> sliderList;

        public List<RecommendGoodsBean> getRecommendGoods() {
            return recommendGoods;
        }

        public void setRecommendGoods(List<RecommendGoodsBean> recommendGoods) {
            this.recommendGoods = recommendGoods;
        }

        public List<DiscountGoodsBean> getDiscountGoods() {
            return discountGoods;
        }

        public void setDiscountGoods(List<DiscountGoodsBean> discountGoods) {
            this.discountGoods = discountGoods;
        }

        public List<SliderListBean> getSliderList() {
            return sliderList;
        }

        public void setSliderList(List<SliderListBean> sliderList) {
            this.sliderList = sliderList;
        }

        /**
         * Base row for goods summaries and the parent of DiscountGoodsBean and of ShangPinListM's
         * GoodsListBean. Renaming or removing a field here changes how all of them are read.
         */
        public static class RecommendGoodsBean {
            private String goodsId;
            private String goodsName;
            private String goodsHead;
            /**
             * Sales count as text, so parse it before sorting; compared as Strings, "9" sorts
             * after "10".
             */
            private String salesCount;
            /**
             * payType, price, originalPrice and point all come as text, so showing a reduction of
             * originalPrice minus price needs both parsed. For example, "120" and "99" give 21.
             */
            private String payType;
            private String price;
            private String originalPrice;
            private String point;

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

            public String getSalesCount() {
                return salesCount;
            }

            public void setSalesCount(String salesCount) {
                this.salesCount = salesCount;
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

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public String getPoint() {
                return point;
            }

            public void setPoint(String point) {
                this.point = point;
            }
        }

        /** The same fields as a recommended goods row. */
        public static class DiscountGoodsBean extends RecommendGoodsBean {
        }

        /** The same fields as a banner of the home page. */
        public static class SliderListBean extends IndexM.ObjectBean.SliderListBean {
        }
    }
}
