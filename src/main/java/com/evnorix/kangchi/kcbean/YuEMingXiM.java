/*
 * Holds the balance log reply: object wraps a list of entries, each with a title, amount, body
 * text, lastAmount and creation date, all stored as Strings and returned unchanged.
 */
package com.evnorix.kangchi.kcbean;

import java.util.List;

/** Answer of balance_log.rm (balance log) */
public class YuEMingXiM {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        /**
         * Kept in the order received. It is null when the field was absent, so check it before
         * iterating.
         */
        private List<BalanceLogListBean> balanceLogList;

        public List<BalanceLogListBean> getBalanceLogList() {
            return balanceLogList;
        }

        public void setBalanceLogList(List<BalanceLogListBean> balanceLogList) {
            this.balanceLogList = balanceLogList;
        }

        public static class BalanceLogListBean {
            private String title;
            /**
             * amount and lastAmount are Strings, so any sign or decimal format is kept exactly as
             * received. For example, "-12.50" stays that text until the caller parses it for
             * arithmetic.
             */
            private String amount;
            private String body;
            private String lastAmount;
            /**
             * createDate is not parsed; its format is whatever the reply used.
             */
            private String createDate;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getBody() {
                return body;
            }

            public void setBody(String body) {
                this.body = body;
            }

            public String getLastAmount() {
                return lastAmount;
            }

            public void setLastAmount(String lastAmount) {
                this.lastAmount = lastAmount;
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
