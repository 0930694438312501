/*
 * Wraps one phone string in an object node, matching the nesting of the answer.
 */
package com.evnorix.kangchi.kcbean;

/** Answer of contact_phone.rm (contact phone) */
public class ContactCallM {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        /**
         * Stored exactly as received, with no formatting or validation here.
         */
        private String phone;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
