/*
 * Holds one expert's detail reply with getters only. With no setters and no constructor, the
 * private fields can be filled only from within the class or by direct field writes such as
 * reflection, and each getter returns its field, or null when the field is unset.
 */
package com.evnorix.kangchi.kcbean;

/** Answer of expert_details.rm (one expert or team: photo, title, where they work, HTML introduction). */
public class ZhuanJiaDetailM {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private String expertId;
        private String expertName;
        private String expertHead;
        private String level;
        private String company;
        /** HTML. */
        private String introduction;

        public String getExpertId() {
            return expertId;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getExpertHead() {
            return expertHead;
        }

        public String getLevel() {
            return level;
        }

        public String getCompany() {
            return company;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
