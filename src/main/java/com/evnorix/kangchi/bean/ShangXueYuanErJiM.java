/*
 * Holds one list of type rows, each an id, name and icon string, with plain accessors only.
 */
package com.evnorix.kangchi.bean;

import java.util.List;

/** Answer of the business school second-level list */
public class ShangXueYuanErJiM {
    /**
     * Null until set, with no empty-list default.
     */
    private List<TwoLevelTypelistBean> twoLevelTypelist;

    public List<TwoLevelTypelistBean> getTwoLevelTypelist() {
        return twoLevelTypelist;
    }

    public void setTwoLevelTypelist(List<TwoLevelTypelistBean> twoLevelTypelist) {
        this.twoLevelTypelist = twoLevelTypelist;
    }

    /**
     * Same three fields as ShangXueYuanYiJiM.OneLevelTypelistBean but a separate class;
     * businessSchoolId is a String and typeIcon is kept as given text, so nothing here resolves or
     * checks it.
     */
    public static class TwoLevelTypelistBean {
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
