/*
 * Holds the expert list reply: object wraps one list. Each row has the same id, name, head image,
 * level and company fields as the expert detail reply, without the introduction, all as Strings.
 */
package com.evnorix.kangchi.kcbean;

import java.util.List;

/** Answer of expert_list.rm (expert team list) */
public class ZhuanJiaTuanDuiListM {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        /**
         * Kept in the order received. It is null when the field was absent, so check it before
         * iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Unlike the detail bean, each row has setters, so rows can be built or edited in code as
         * well as filled from the reply.
         */
        public static class ListBean {
            private String expertId;
            private String expertName;
            private String expertHead;
            private String level;
            private String company;

            public String getExpertId() {
                return expertId;
            }

            public void setExpertId(String expertId) {
                this.expertId = expertId;
            }

            public String getExpertName() {
                return expertName;
            }

            public void setExpertName(String expertName) {
                this.expertName = expertName;
            }

            public String getExpertHead() {
                return expertHead;
            }

            public void setExpertHead(String expertHead) {
                this.expertHead = expertHead;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }
        }
    }
}
