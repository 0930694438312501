/*
 * Maps goods reviews as object, then evaluateList, then one entry per review. Each review holds
 * the user name, userHead, content and date, all as strings.
 */
package com.evnorix.kangchi.kcbean;

import java.util.List;

/** Answer of goods_evaluate.rm (goods reviews) */
public class KCPingJiaM {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        /**
         * Null when absent, so check it before iterating.
         */
        private List<EvaluateListBean> evaluateList;

        public List<EvaluateListBean> getEvaluateList() {
            return evaluateList;
        }

        public void setEvaluateList(List<EvaluateListBean> evaluateList) {
            this.evaluateList = evaluateList;
        }

        public static class EvaluateListBean {
            private String userName;
            /**
             * Stored as the raw string from the answer. Nothing is loaded here.
             */
            private String userHead;
            private String content;
            /**
             * The date is not parsed here, so ordering depends on the server or on parsing by the
             * reader.
             */
            private String createDate;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserHead() {
                return userHead;
            }

            public void setUserHead(String userHead) {
                this.userHead = userHead;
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
}
