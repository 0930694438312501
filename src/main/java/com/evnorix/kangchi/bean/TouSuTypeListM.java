/*
 * Holds a list of id and name pairs behind plain accessors.
 */
package com.evnorix.kangchi.bean;

import java.util.ArrayList;
import java.util.List;

/** Locally built list of goods types (legacy product type screen) */
public class TouSuTypeListM {
    /**
     * Starts as an empty ArrayList, so rows can be added through getList before any set; setList
     * swaps the reference and may store null.
     */
    private List<ListBean> list = new ArrayList<>();

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Both values are Strings with no checks, and the list accepts rows with equal ids without
     * merging them.
     */
    public static class ListBean {
        private String complainTypeId;
        private String complainTypeName;

        public String getComplainTypeId() {
            return complainTypeId;
        }

        public void setComplainTypeId(String complainTypeId) {
            this.complainTypeId = complainTypeId;
        }

        public String getComplainTypeName() {
            return complainTypeName;
        }

        public void setComplainTypeName(String complainTypeName) {
            this.complainTypeName = complainTypeName;
        }
    }
}
