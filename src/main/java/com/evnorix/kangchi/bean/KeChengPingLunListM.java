/*
 * Holds a page of comment rows as plain data; each row has the commenter's name and head image,
 * the text and the creation date, all as strings.
 */
package com.evnorix.kangchi.bean;

import java.util.List;

/** Answer of comment_list.rm (course comments) */
public class KeChengPingLunListM {
    /**
     * Starts null and is never defaulted here, so the caller has to tell a missing list from an
     * empty one.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private String userName;
        private String userHead;
        private String content;
        private String createDate;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserHead() {
            return userHead;
        }

        public void setUserHead(String userHead) {
            this.userHead = userHead;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
