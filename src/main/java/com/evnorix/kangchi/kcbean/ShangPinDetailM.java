/*
 * Describes one goods item from the goods detail answer. The object field holds an ObjectBean with
 * pictures, prices, points, sales, stock, an HTML description and a list of name and value
 * parameter rows. None of the three classes has setters, so their private fields are filled only
 * from outside by reflection, as a field-binding JSON parser does. All values are Strings and may
 * be null.
 */
package com.evnorix.kangchi.kcbean;

import java.util.List;

/** Answer of goods_details.rm (one goods: pictures, prices, stock and sales, parameters, HTML description) */
public class ShangPinDetailM {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private String goodsId;
        private String goodsName;
        private String goodsHead;
        /** Picture paths, comma separated. */
        private String goodsImgs;
        /** "1" cash, "2" points, "3" cash + points. */
        private String payType;
        /**
         * price, originalPrice and point are all present whatever payType says, so a display picks
         * among them by reading payType first.
         */
        private String price;
        private String originalPrice;
        private String point;
        private String salesCount;
        /**
         * Stock is text, so parse it before comparing it with a wanted quantity.
         */
        private String stock;
        /** HTML description. */
        private String content;
        /**
         * Null when the answer omits the parameters, so check it before iterating.
         */
        private List<ParamListBean> paramList;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsHead() {
            return goodsHead;
        }

        public String getGoodsImgs() {
            return goodsImgs;
        }

        public String getPayType() {
            return payType;
        }

        public String getPrice() {
            return price;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getPoint() {
            return point;
        }

        public String getSalesCount() {
            return salesCount;
        }

        public String getStock() {
            return stock;
        }

        public String getContent() {
            return content;
        }

        public List<ParamListBean> getParamList() {
            return paramList;
        }

        public static class ParamListBean {
            private String paramName;
            private String paramValue;

            public String getParamName() {
                return paramName;
            }

            public String getParamValue() {
                return paramValue;
            }
        }
    }
}
