/*
 * Describes one store as read from the store detail answer. The object field holds an ObjectBean
 * with identity, pictures, rating, badges, contact, location, hours, an appointment count and an
 * HTML introduction. Neither class has setters, so their private fields can only be filled from
 * outside by reflection, as a field-binding JSON parser does, and code that builds one by hand
 * cannot set them. Every value is a String and may be null.
 */
package com.evnorix.kangchi.kcbean;

/** Answer of store_details.rm (one store: pictures, rating, level badges, address, hours, phone, location, HTML introduction). */
public class MenDianDetailM {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private String storeId;
        private String storeName;
        private String storeHead;
        /** Picture paths, comma separated. */
        private String storeImgs;
        private String storeAddress;
        private String telephone;
        /**
         * Longitude and latitude are separate Strings. Parse both before using them as a
         * coordinate, and expect null when the answer leaves them out.
         */
        private String lng;
        private String lat;
        /** 0 to 5 in steps of 0.5. */
        private String storeScore;
        /** "1" store guarantee, "2" guaranteed doctors, "3" both, "0" none. */
        private String storeLevel;
        private String businessHours;
        private String appoinmentCount;
        /** HTML. */
        private String introduction;

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreHead() {
            return storeHead;
        }

        public String getStoreImgs() {
            return storeImgs;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getLng() {
            return lng;
        }

        public String getLat() {
            return lat;
        }

        public String getStoreScore() {
            return storeScore;
        }

        public String getStoreLevel() {
            return storeLevel;
        }

        public String getBusinessHours() {
            return businessHours;
        }

        public String getAppoinmentCount() {
            return appoinmentCount;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
