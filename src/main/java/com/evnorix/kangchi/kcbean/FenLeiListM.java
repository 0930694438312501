/*
 * Mirrors the category answer as object, then goodsTypeList, then one bean per category.
 * FenLeiOneAdapter reads goodsTypeName from these beans for its rows.
 */
package com.evnorix.kangchi.kcbean;

import java.util.List;

/** Answer of goodstype_list.rm (shop categories) */
public class FenLeiListM {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        /**
         * May be null if the answer lacks it. FenLeiOneAdapter shows a null list as zero rows.
         */
        private List<GoodsTypeListBean> goodsTypeList;

        public List<GoodsTypeListBean> getGoodsTypeList() {
            return goodsTypeList;
        }

        public void setGoodsTypeList(List<GoodsTypeListBean> goodsTypeList) {
            this.goodsTypeList = goodsTypeList;
        }

        public static class GoodsTypeListBean {
            /**
             * Both id and goodsTypeId are stored as given, and this class does not relate one to
             * the other.
             */
            private String id;
            private String goodsTypeId;
            private String goodsTypeName;
            private String goodsTypeHead;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGoodsTypeId() {
                return goodsTypeId;
            }

            public void setGoodsTypeId(String goodsTypeId) {
                this.goodsTypeId = goodsTypeId;
            }

            public String getGoodsTypeName() {
                return goodsTypeName;
            }

            public void setGoodsTypeName(String goodsTypeName) {
                this.goodsTypeName = goodsTypeName;
            }

            public String getGoodsTypeHead() {
                return goodsTypeHead;
            }

            public void setGoodsTypeHead(String goodsTypeHead) {
                this.goodsTypeHead = goodsTypeHead;
            }
        }
    }
}
