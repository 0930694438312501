/*
 * Models the store activity list answer. Here object is itself a list of ObjectBean rows, not a
 * wrapper holding a list, so callers iterate getObject() directly. Each row gives the activity id,
 * title, pictures and creation date as Strings.
 */
package com.evnorix.kangchi.kcbean;

import java.util.List;

/** Answer of storeactivity_list.rm (a store's activities) */
public class MenDianHuoDongListM {
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean {
        private String activityId;
        private String activityTitle;
        /**
         * Activity pictures arrive as one String. Nothing here splits it, so a reader that needs
         * separate paths must parse the value itself.
         */
        private String activityImgs;
        private String createDate;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public String getActivityImgs() {
            return activityImgs;
        }

        public void setActivityImgs(String activityImgs) {
            this.activityImgs = activityImgs;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
