package com.evnorix.kangchi.kcbean;

/**
 * Answer of the detail endpoints of the text screens: notice_details.rm (GongGaoDetailActivity), message_details.rm
 * and msg_details.rm (XiaoXiDetailActivity, PushXiaoXiDetailActivity; a message has sendDate), get_push.rm
 * (PushDetailActivity) and quipment_details.rm (YiLiaoGongXiangDetailActivity); content is HTML.
 */
public class WenZhangDetailM {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        private String title;
        private String createDate;
        private String sendDate;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /** The date to show: createDate, or a message's sendDate. */
        public String getCreateDate() {
            return createDate != null ? createDate : sendDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
