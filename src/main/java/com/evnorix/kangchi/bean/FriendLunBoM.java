/*
 * Holds the slide entries of a carousel as plain data: each slide has an image path, a business
 * id, a goods type and a link, all text, with no logic.
 */
package com.evnorix.kangchi.bean;

import java.util.List;

/** Answer of dynamic_slider_data.rm (friend circle slider) */
public class FriendLunBoM {
    private List<DynamicSliderBean> dynamicSlider;

    public List<DynamicSliderBean> getDynamicSlider() {
        return dynamicSlider;
    }

    public void setDynamicSlider(List<DynamicSliderBean> dynamicSlider) {
        this.dynamicSlider = dynamicSlider;
    }

    public static class DynamicSliderBean {
        private String sliderImg;
        /**
         * businessId, goodsType and href are only stored here; this class attaches no meaning to
         * them and does not choose between them.
         */
        private String businessId;
        private String goodsType;
        private String href;

        public String getSliderImg() {
            return sliderImg;
        }

        public void setSliderImg(String sliderImg) {
            this.sliderImg = sliderImg;
        }

        public String getBusinessId() {
            return businessId;
        }

        public void setBusinessId(String businessId) {
            this.businessId = businessId;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }
}
