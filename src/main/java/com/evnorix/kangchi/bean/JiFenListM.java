package com.evnorix.kangchi.bean;

import java.util.List;

/** Answer of user_points_list.rm (legacy points log) */
public class JiFenListM {
    private List<PointsDetailsListBean> pointsDetailsList;

    public List<PointsDetailsListBean> getPointsDetailsList() {
        return pointsDetailsList;
    }

    public void setPointsDetailsList(List<PointsDetailsListBean> pointsDetailsList) {
        this.pointsDetailsList = pointsDetailsList;
    }

    /** The same fields as a row of the points log of points_details.rm. */
    public static class PointsDetailsListBean extends com.evnorix.kangchi.kcbean.JiFenMingXiM.ObjectBean.PointsDetailsListBean {
    }
}
