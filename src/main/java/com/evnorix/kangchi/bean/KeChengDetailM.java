/*
 * Holds one course with its content and file URL, plus praise and comment counts, as plain text
 * fields with no logic.
 */
package com.evnorix.kangchi.bean;

/** Answer of course_data.rm (course detail) */
public class KeChengDetailM {
    private CourseBean course;
    /**
     * The counts are Strings; parse them before any arithmetic, e.g. Integer.parseInt("12") + 1
     * gives 13, while "12" + 1 gives "121".
     */
    private String praiseCount;
    private String commentCount;

    public CourseBean getCourse() {
        return course;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public static class CourseBean {
        private String content;
        /**
         * The URL is stored as given, with no base path added here.
         */
        private String fileUrl;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }
}
