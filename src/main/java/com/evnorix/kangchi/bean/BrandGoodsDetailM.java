/*
 * Holds one goods record and a cart count as plain data with no logic. Prices, the count and the
 * image list all arrive as text, so any arithmetic or splitting is left to the caller, and every
 * field stays null until set.
 */
package com.evnorix.kangchi.bean;

/** Answer of brand_goods_details.rm (legacy product detail: the goods and the cart count) */
public class BrandGoodsDetailM {
    private GoodsBean goods;
    /**
     * A String, not a number: parse it before comparing or adding, and expect null when it was
     * never set.
     */
    private String shoppingcartNum;

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public String getShoppingcartNum() {
        return shoppingcartNum;
    }

    public void setShoppingcartNum(String shoppingcartNum) {
        this.shoppingcartNum = shoppingcartNum;
    }

    public static class GoodsBean {
        private String goodsId;
        private String goodsName;
        /** Pictures of the carousel, comma-separated paths. */
        private String goodsImgs;
        /**
         * Both prices are text; compare them only after parsing, since string order differs from
         * numeric order, e.g. "9.5" sorts after "10".
         */
        private String myPrice;
        /** The original price, shown struck through. */
        private String price;
        private String brandName;
        private String specification;
        /** HTML description. */
        private String content;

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

        /**
         * Returns the raw comma-separated string; split on commas to get single paths, and note
         * that String.split on an empty string yields one empty entry.
         */
        public String getGoodsImgs() {
            return goodsImgs;
        }

        public void setGoodsImgs(String goodsImgs) {
            this.goodsImgs = goodsImgs;
        }

        public String getMyPrice() {
            return myPrice;
        }

        public void setMyPrice(String myPrice) {
            this.myPrice = myPrice;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
