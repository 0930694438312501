/*
 * Holds the appointment list reply. Here object is itself the list of rows, not a wrapper holding
 * a list, so getObject() returns the rows directly. Each row pairs one appointment's id, number,
 * arrival date and status with the store's name, head image and address, all as Strings.
 */
package com.evnorix.kangchi.kcbean;

import java.util.List;

/** Answer of appointment_list.rm (appointments) */
public class YuYueOrderListM {
    /**
     * Null when absent and empty when there are no appointments; rows keep the order received.
     */
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean {
        private String appointmentId;
        private String appointmentNo;
        private String arrivalDate;
        /**
         * status is text returned unchanged, and unknown values pass through, so any mapping to
         * labels belongs to the reader.
         */
        private String status;
        private String storeName;
        private String storeHead;
        private String storeAddress;

        public String getAppointmentId() {
            return appointmentId;
        }

        public void setAppointmentId(String appointmentId) {
            this.appointmentId = appointmentId;
        }

        public String getAppointmentNo() {
            return appointmentNo;
        }

        public void setAppointmentNo(String appointmentNo) {
            this.appointmentNo = appointmentNo;
        }

        public String getArrivalDate() {
            return arrivalDate;
        }

        public void setArrivalDate(String arrivalDate) {
            this.arrivalDate = arrivalDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreHead() {
            return storeHead;
        }

        public void setStoreHead(String storeHead) {
            this.storeHead = storeHead;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }
    }
}
