/*
 * Holds a list of post entries as plain data: each entry carries its id, the poster's name and
 * head image, text content, images and creation date, all as strings with no logic.
 */
package com.evnorix.kangchi.bean;

import java.util.List;

/** Answer of dynamic_list.rm (friend circle posts) */
public class DongTaiListM {
    /**
     * Starts null and is never defaulted here, so check it before iterating.
     */
    private List<FriendCircleBean> friendCircle;

    public List<FriendCircleBean> getFriendCircle() {
        return friendCircle;
    }

    public void setFriendCircle(List<FriendCircleBean> friendCircle) {
        this.friendCircle = friendCircle;
    }

    public static class FriendCircleBean {
        private String dynamicId;
        private String userName;
        private String userHead;
        private String content;
        /**
         * A single String holds all images of a post; this class does not split it into separate
         * paths.
         */
        private String imgs;
        /**
         * The date stays as text, so sorting or formatting needs parsing first.
         */
        private String createDate;

        public String getDynamicId() {
            return dynamicId;
        }

        public void setDynamicId(String dynamicId) {
            this.dynamicId = dynamicId;
        }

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

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
