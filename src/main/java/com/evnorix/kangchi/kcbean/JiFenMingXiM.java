/*
 * Maps the points log as object, then pointsDetailsList, then one entry per change. Each entry
 * holds a description, a date, a type, credits and lastPoints, all as strings. No value is
 * computed here.
 */
package com.evnorix.kangchi.kcbean;

import java.util.List;

/** Answer of points_details.rm (points log) */
public class JiFenMingXiM {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        /**
         * Null when the answer omits it. There is no default list.
         */
        private List<PointsDetailsListBean> pointsDetailsList;

        public List<PointsDetailsListBean> getPointsDetailsList() {
            return pointsDetailsList;
        }

        public void setPointsDetailsList(List<PointsDetailsListBean> pointsDetailsList) {
            this.pointsDetailsList = pointsDetailsList;
        }

        public static class PointsDetailsListBean {
            private String description;
            private String createDate;
            /**
             * A string code whose set of values is not defined in this class.
             */
            private String pointsType;
            /**
             * Credits are a string, so totals need parsing. For example, "20" and "-5" summed
             * after Integer.parseInt give 15.
             */
            private String credits;
            /**
             * Each entry carries its own lastPoints, separate from credits. This class does not
             * relate the two.
             */
            private String lastPoints;

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getPointsType() {
                return pointsType;
            }

            public void setPointsType(String pointsType) {
                this.pointsType = pointsType;
            }

            public String getCredits() {
                return credits;
            }

            public void setCredits(String credits) {
                this.credits = credits;
            }

            public String getLastPoints() {
                return lastPoints;
            }

            public void setLastPoints(String lastPoints) {
                this.lastPoints = lastPoints;
            }
        }
    }
}
