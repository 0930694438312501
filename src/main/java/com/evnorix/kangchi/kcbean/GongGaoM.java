/*
 * Maps an answer whose object is a list of notices. Each notice carries an id, a title and a
 * creation date, all as strings.
 */
package com.evnorix.kangchi.kcbean;

import java.util.List;

/** Answer of notice_list.rm (notices) */
public class GongGaoM {
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean {
        private String noticeId;
        private String title;
        /**
         * The date stays as the server's string. No parsing or time zone handling happens here.
         */
        private String createDate;

        public String getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
