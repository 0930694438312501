/*
 * Holds one doctor's detail reply with getters only. With no setters and no constructor, the
 * private fields can be filled only from inside the class or by code that writes fields directly,
 * such as reflection.
 */
package com.evnorix.kangchi.kcbean;

/** Answer of doctor_details.rm (one doctor of a store: photo, title, skills, HTML introduction). */
public class YiShengDetailM {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private String doctorId;
        private String doctorName;
        private String doctorHead;
        /** Professional title, e.g. 主任医师. */
        private String level;
        /** "1" for a guaranteed doctor (担保医生). */
        private String isGuarantee;
        private String goodAt;
        /**
         * storeId and storeName tie the doctor to one store. They are plain Strings and stay null
         * if the reply omits them.
         */
        private String storeId;
        private String storeName;
        /** HTML. */
        private String introduction;

        public String getDoctorId() {
            return doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDoctorHead() {
            return doctorHead;
        }

        public String getLevel() {
            return level;
        }

        public String getIsGuarantee() {
            return isGuarantee;
        }

        public String getGoodAt() {
            return goodAt;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
