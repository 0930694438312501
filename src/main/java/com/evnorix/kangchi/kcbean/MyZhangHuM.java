/*
 * Wraps the balance answer. The object field holds one ObjectBean with balance and points, both
 * Strings, so arithmetic on either needs parsing first, plus a null check when the field is
 * absent.
 */
package com.evnorix.kangchi.kcbean;

/** Answer of my_balance.rm (balance and points) */
public class MyZhangHuM {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        private String balance;
        private String points;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }
    }
}
