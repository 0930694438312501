/*
 * Models the store doctor list answer. Here object is itself a list of ObjectBean rows, not a
 * wrapper holding a list, so callers iterate getObject() directly. Each row gives the doctor id,
 * name, head picture, level and guarantee flag as Strings.
 */
package com.evnorix.kangchi.kcbean;

import java.util.List;

/** Answer of doctor_list.rm (a store's doctors) */
public class MenDianYiShengListM {
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean {
        private String doctorId;
        private String doctorName;
        private String doctorHead;
        /**
         * level and isGuarantee are both Strings, so a guarantee or level check compares text
         * values. Neither is validated here, and either may be null when the answer omits it.
         */
        private String level;
        private String isGuarantee;

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getDoctorHead() {
            return doctorHead;
        }

        public void setDoctorHead(String doctorHead) {
            this.doctorHead = doctorHead;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getIsGuarantee() {
            return isGuarantee;
        }

        public void setIsGuarantee(String isGuarantee) {
            this.isGuarantee = isGuarantee;
        }
    }
}
