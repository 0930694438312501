/*
 * Holds one list of course rows, each an id, title and image string, with plain accessors only.
 */
package com.evnorix.kangchi.bean;

import java.util.List;

/** Answer of the business school course list (courses of one second-level type) */
public class ShangXueYuanListM {
    /**
     * Null until set; readers must check it before sizing or iterating.
     */
    private List<SchoolCourseListBean> schoolCourseList;

    public List<SchoolCourseListBean> getSchoolCourseList() {
        return schoolCourseList;
    }

    public void setSchoolCourseList(List<SchoolCourseListBean> schoolCourseList) {
        this.schoolCourseList = schoolCourseList;
    }

    /**
     * schoolCourseId is kept as a String and passes through as given; courseTitle and courseImg
     * are stored with no trimming or checks, and any of the three stays null unless set.
     */
    public static class SchoolCourseListBean {
        private String schoolCourseId;
        private String courseTitle;
        private String courseImg;

        public String getSchoolCourseId() {
            return schoolCourseId;
        }

        public void setSchoolCourseId(String schoolCourseId) {
            this.schoolCourseId = schoolCourseId;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public String getCourseImg() {
            return courseImg;
        }

        public void setCourseImg(String courseImg) {
            this.courseImg = courseImg;
        }
    }
}
