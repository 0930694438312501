package com.evnorix.kangchi.kcbean;

import java.util.List;

/** Answer of goods_list.rm (goods of a category or search) */
public class ShangPinListM {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        private List<GoodsListBean> goodsList;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /** The same fields as a recommended goods row of the shop home. */
        public static class GoodsListBean extends ShengChengIndexM.ObjectBean.RecommendGoodsBean {
        }
    }
}
