/*
 * Holds one list of entries, each an id, title, image and creation date string, with plain
 * accessors.
 */
package com.evnorix.kangchi.bean;

import java.util.List;

/** Answer of image_list.rm (image-text list) */
public class TuWenListM {
    /**
     * Null until set, with no empty-list default.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Each field stays null unless set.
     */
    public static class ListBean {
        private String courseId;
        private String title;
        private String img;
        /**
         * Kept as raw text; nothing here parses it, so sorting by it compares strings, not dates,
         * unless the caller parses first.
         */
        private String createDate;

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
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
