package com.evnorix.kangchi.kcbean;

import java.util.List;

/** Answer of store_list.rm and store_top_list.rm (nearby / top stores) */
public class ZhouBianMenDianListM {
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean {
        private String storeId;
        private String storeHead;
        private String storeName;
        private String storeAddress;
        private String distance;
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
