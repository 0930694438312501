/*
 * Parses one answer that bundles five lists under object. Slider, notice and store rows are
 * declared locally as nested types. Charity and health rows reuse the row types of other answer
 * classes, so a change to those types changes what is parsed here as well. Any list may be null
 * when the answer omits it, and none has a default.
 */
package com.evnorix.kangchi.kcbean;

import java.util.List;

/**
 * Answer of index.rm (home page: slider, notices, stores, charity and health lists). The charity and health rows are
 * those of commonweal_list.rm and health_list.rm, so the home page shows them with GongYiAdapter and
 * KouQiangJianKangAdapter.
 */
public class IndexM {
    /**
     * Null if the answer lacks it, so callers need to check it before asking for any list.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        private List<SliderListBean> sliderList;
        private List<NoticeListBean> noticeList;
        private List<StoreListBean> storeList;
        /**
         * Because the row type is shared, a field renamed in GongYiListM.ListBean stops being
         * filled here too.
         */
        private List<GongYiListM.ObjectBean.ListBean> commonwealList;
        /**
         * Carries the same coupling to KouQiangJianKangListM.ObjectBean.ListBean.
         */
        private List<KouQiangJianKangListM.ObjectBean.ListBean> healthList;

        public List<SliderListBean> getSliderList() {
            return sliderList;
        }

        public void setSliderList(List<SliderListBean> sliderList) {
            this.sliderList = sliderList;
        }

        public List<NoticeListBean> getNoticeList() {
            return noticeList;
        }

        public void setNoticeList(List<NoticeListBean> noticeList) {
            this.noticeList = noticeList;
        }

        public List<StoreListBean> getStoreList() {
            return storeList;
        }

        public void setStoreList(List<StoreListBean> storeList) {
            this.storeList = storeList;
        }

        public List<GongYiListM.ObjectBean.ListBean> getCommonwealList() {
            return commonwealList;
        }

        public void setCommonwealList(List<GongYiListM.ObjectBean.ListBean> commonwealList) {
            this.commonwealList = commonwealList;
        }

        public List<KouQiangJianKangListM.ObjectBean.ListBean> getHealthList() {
            return healthList;
        }

        public void setHealthList(List<KouQiangJianKangListM.ObjectBean.ListBean> healthList) {
            this.healthList = healthList;
        }

        /**
         * jumpType and href are both plain strings. Nothing here checks one against the other or
         * interprets either.
         */
        public static class SliderListBean {
            private String sliderImg;
            private String sliderId;
            private String jumpType;
            private String href;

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

            public String getJumpType() {
                return jumpType;
            }

            public void setJumpType(String jumpType) {
                this.jumpType = jumpType;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }
        }

        /**
         * Holds only an id and a title. It is a separate type from GongGaoM.ObjectBean, which also
         * has createDate, so the two are not interchangeable.
         */
        public static class NoticeListBean {
            private String noticeId;
            private String title;

            public String getNoticeId() {
                return noticeId;
            }

            public void setNoticeId(String noticeId) {
                this.noticeId = noticeId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * All eight fields are strings, including the numeric-looking ones. Sorting or comparing
         * needs parsing first: as strings "10" sorts before "9".
         */
        public static class StoreListBean {
            private String storeId;
            private String storeHead;
            private String storeName;
            private String storeAddress;
            /**
             * The unit of distance is not stated in this class.
             */
            private String distance;
            /**
             * Field, getter and setter all share this spelling. If the answer is mapped by field
             * name, a rename changes which key is read.
             */
            private String appoinmentCount;
            private String storeScore;
            private String storeLevel;

            public String getStoreId() {
                return storeId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public String getStoreHead() {
                return storeHead;
            }

            public void setStoreHead(String storeHead) {
                this.storeHead = storeHead;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getStoreAddress() {
                return storeAddress;
            }

            public void setStoreAddress(String storeAddress) {
                this.storeAddress = storeAddress;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getAppoinmentCount() {
                return appoinmentCount;
            }

            public void setAppoinmentCount(String appoinmentCount) {
                this.appoinmentCount = appoinmentCount;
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
        }
    }
}
