/*
 * Nests object, then list, then ListBean rows. IndexM reuses ListBean for its commonwealList, so a
 * field added or renamed here changes the home-page rows too.
 */
package com.evnorix.kangchi.kcbean;

import java.util.List;

/** Answer of commonweal_list.rm (charity list) */
public class GongYiListM {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        /**
         * Null when the answer omits it. There is no default empty list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String commonwealId;
            private String title;
            /**
             * img is the raw string from the answer and is not loaded or checked here.
             */
            private String img;
            /**
             * Kept as a string, so sorting by date means parsing or relying on the server's
             * ordering.
             */
            private String createDate;

            public String getCommonwealId() {
                return commonwealId;
            }

            public void setCommonwealId(String commonwealId) {
                this.commonwealId = commonwealId;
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
