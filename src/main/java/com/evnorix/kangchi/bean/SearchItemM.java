/*
 * Holds a list of brand and goods name pairs behind a getter and setter.
 */
package com.evnorix.kangchi.bean;

import java.util.ArrayList;
import java.util.List;

/** Answer of search_history_data.rm (legacy search) */
public class SearchItemM {
    /**
     * Starts as an empty list, so getMaps never returns null before any set; setMaps replaces the
     * list reference and may store null.
     */
    private List<MapsBean> maps = new ArrayList<>();

    public List<MapsBean> getMaps() {
        return maps;
    }

    public void setMaps(List<MapsBean> maps) {
        this.maps = maps;
    }

    public static class MapsBean {
        private String brandName;
        private String goodsName;

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
    }
}
