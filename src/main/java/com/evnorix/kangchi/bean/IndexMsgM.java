/*
 * Holds a message page answer: a wrapped service phone, a plain superior phone and a list of
 * message rows, each with title, content and creation date as text. There is no logic, and every
 * field stays null until set.
 */
package com.evnorix.kangchi.bean;

import java.util.List;

/** Answer of msg_data.rm (legacy messages page) */
public class IndexMsgM {
    /**
     * The service phone sits one level down, as configVal inside ServicePhoneBean, while
     * superiorPhone is a bare String, so the two are read differently.
     */
    private ServicePhoneBean servicePhone;
    private String superiorPhone;
    /**
     * Starts null; check it before iterating or showing a count.
     */
    private List<MsgListsBean> msgLists;

    public ServicePhoneBean getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(ServicePhoneBean servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getSuperiorPhone() {
        return superiorPhone;
    }

    public void setSuperiorPhone(String superiorPhone) {
        this.superiorPhone = superiorPhone;
    }

    public List<MsgListsBean> getMsgLists() {
        return msgLists;
    }

    public void setMsgLists(List<MsgListsBean> msgLists) {
        this.msgLists = msgLists;
    }

    public static class ServicePhoneBean {
        private String configVal;

        public String getConfigVal() {
            return configVal;
        }

        public void setConfigVal(String configVal) {
            this.configVal = configVal;
        }
    }

    public static class MsgListsBean {
        private String title;
        private String content;
        /**
         * Kept as the raw text received; parse it before sorting by date.
         */
        private String createDate;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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
