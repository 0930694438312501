/*
 * Holds one banner slide as four independent string fields that are read and written through plain
 * getters and setters; nothing is checked or defaulted, so each field stays null until its setter
 * runs.
 */
package com.evnorix.kangchi.lunboadapter;

/** One slide of a RollPagerView banner (image, id, jump type, link) */
public class SliderInfoM {
    private String sliderImg;
    private String sliderId;
    private String type;
    private String url;

    public String getSliderImg() {
        return sliderImg;
    }

    public void setSliderImg(String sliderImg) {
        this.sliderImg = sliderImg;
    }

    public String getSliderId() {
        return sliderId;
    }

    public void setSliderId(String sliderId) {
        this.sliderId = sliderId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
