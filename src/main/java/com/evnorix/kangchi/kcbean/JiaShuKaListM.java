/*
 * Maps an answer whose object is a list of family cards. Each card holds an id, a name, a mobile
 * number, a sex value and a default flag.
 */
package com.evnorix.kangchi.kcbean;

import java.util.List;

/** Answer of relation_list.rm (family cards) */
public class JiaShuKaListM {
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean {
        private String relationId;
        private String relationName;
        private String mobile;
        /**
         * Stored as a string code, with no values defined here.
         */
        private String sex;
        /**
         * A String rather than a boolean, so a test on it is a text comparison. Nothing here stops
         * more than one entry from carrying the default value.
         */
        private String isDefault;

        public String getRelationId() {
            return relationId;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
        }

        public String getRelationName() {
            return relationName;
        }

        public void setRelationName(String relationName) {
            this.relationName = relationName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }
    }
}
