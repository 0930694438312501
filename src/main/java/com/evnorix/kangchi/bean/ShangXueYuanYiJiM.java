/*
 * Has no fields of its own; it only nests the row type for one level of types.
 */
package com.evnorix.kangchi.bean;

/** Business school first-level types */
public class ShangXueYuanYiJiM {
    /**
     * Three String fields with plain accessors; its shape matches
     * ShangXueYuanErJiM.TwoLevelTypelistBean, but the two classes are not related by type.
     */
    public static class OneLevelTypelistBean {
        private String businessSchoolId;
        private String typeName;
        private String typeIcon;

        public String getBusinessSchoolId() {
            return businessSchoolId;
        }

        public void setBusinessSchoolId(String businessSchoolId) {
            this.businessSchoolId = businessSchoolId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeIcon() {
            return typeIcon;
        }

        public void setTypeIcon(String typeIcon) {
            this.typeIcon = typeIcon;
        }
    }
}
