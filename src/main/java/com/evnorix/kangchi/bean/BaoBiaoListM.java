/*
 * Defines only one nested row type holding an amount and a date-time, both kept as text; the outer
 * class has no fields or list of its own.
 */
package com.evnorix.kangchi.bean;

/** Legacy sales report */
public class BaoBiaoListM {
    public static class UserStatementListBean {
        private String amount;
        private String dateTime;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }
    }
}
