package com.evnorix.kangchi.kcbean;

/** Answer of the article-like detail endpoints XiangQingDetailActivity reads (storeactivity_details, commonweal_details, health_details, union_details): the same three fields in each. */
public class XiangQingDetailM {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private String title;
        private String createDate;
        /** HTML. */
        private String content;

        public String getTitle() {
            return title;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getContent() {
            return content;
        }
    }
}
