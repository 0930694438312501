/*
 * Wraps one course entry whose only value is a link string, behind plain getters and setters.
 */
package com.evnorix.kangchi.bean;

/** Answer of the business school course detail */
public class ShangXueYuanDetailM {
    /**
     * Null until set; a caller opening the link must check both this and linkUrl.
     */
    private SchoolCourseBean schoolCourse;

    public SchoolCourseBean getSchoolCourse() {
        return schoolCourse;
    }

    public void setSchoolCourse(SchoolCourseBean schoolCourse) {
        this.schoolCourse = schoolCourse;
    }

    public static class SchoolCourseBean {
        private String linkUrl;

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }
}
