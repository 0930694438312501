/*
 * Models the oral health article list answer as three nested levels. The outer object holds an
 * ObjectBean, which holds a list of ListBean rows, one per article with its id, title, picture and
 * creation date. Any level is null if its field was never set, so a reader walks from object to
 * list to rows and checks each step.
 */
package com.evnorix.kangchi.kcbean;

import java.util.List;

/** Answer of health_list.rm (oral health articles) */
public class KouQiangJianKangListM {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Article id of the row. Every field here is a String, so ids and dates are compared
             * as text unless the caller parses them.
             */
            private String healthId;
            private String title;
            private String img;
            private String createDate;

            public String getHealthId() {
                return healthId;
            }

            public void setHealthId(String healthId) {
                this.healthId = healthId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }
        }
    }
}
