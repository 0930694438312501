/*
 * Maps the cart answer as object, then shoppingCartList, then one entry per cart line with nine
 * string fields. No totals are computed here. Anything numeric must be parsed by the reader.
 */
package com.evnorix.kangchi.kcbean;

import java.util.List;

/** Answer of shoppingcart_list.rm (shopping cart) */
public class KcCarListM {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        /**
         * Null if missing, and the class gives no default. Check it before iterating.
         */
        private List<ShoppingCartListBean> shoppingCartList;

        public List<ShoppingCartListBean> getShoppingCartList() {
            return shoppingCartList;
        }

        public void setShoppingCartList(List<ShoppingCartListBean> shoppingCartList) {
            this.shoppingCartList = shoppingCartList;
        }

        public static class ShoppingCartListBean {
            /**
             * shoppingCartId and goodsId are separate fields, so the cart line and the goods it
             * holds carry distinct ids.
             */
            private String shoppingCartId;
            private String goodsId;
            private String goodsHead;
            private String goodsName;
            /**
             * Count, price and point are strings. For a line total, count "2" and price "15.50"
             * parse to 2 and 15.50, giving 31.00.
             */
            private String count;
            private String price;
            private String point;
            /**
             * payType and status are string codes whose values this class does not define.
             */
            private String payType;
            private String status;

            public String getShoppingCartId() {
                return shoppingCartId;
            }

            public void setShoppingCartId(String shoppingCartId) {
                this.shoppingCartId = shoppingCartId;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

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

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
