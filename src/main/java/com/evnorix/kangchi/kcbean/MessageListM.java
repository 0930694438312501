/*
 * Models the message list answer. Here object is itself a list of ObjectBean rows, so callers
 * iterate getObject() directly. Each row gives a receive id, a title and a send date as Strings.
 */
package com.evnorix.kangchi.kcbean;

import java.util.List;

/** Answer of message_list.rm (messages) */
public class MessageListM {
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean {
        /**
         * Receive id of the message, kept as text and null when absent.
         */
        private String msgReciveId;
        private String title;
        private String sendDate;

        public String getMsgReciveId() {
            return msgReciveId;
        }

        public void setMsgReciveId(String msgReciveId) {
            this.msgReciveId = msgReciveId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSendDate() {
            return sendDate;
        }

        public void setSendDate(String sendDate) {
            this.sendDate = sendDate;
        }
    }
}
