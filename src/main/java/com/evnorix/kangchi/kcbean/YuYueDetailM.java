/*
 * Holds one appointment's detail reply as a tree. object carries the appointment record, the
 * store, the relation and the doctor as nested beans, plus a hopi String and three lists:
 * taggings, store products and insurance items. Each nested bean is a separate object that stays
 * null when its part is missing, so a reader must check each level, for example getObject() and
 * then getStore(), before calling getStoreName(). Every leaf value is a String returned unchanged,
 * and no getter computes, formats or combines anything.
 */
package com.evnorix.kangchi.kcbean;

import java.util.List;

/** Answer of appointment_details.rm (appointment / medical record detail) */
public class YuYueDetailM {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Root of the detail. Its members are independent of one another, so a null doctor does not
     * imply a null store or appointment.
     */
    public static class ObjectBean {
        private AppointmentBean appointment;
        private StoreBean store;
        private RelationBean relation;
        private DoctorBean doctor;
        /**
         * hopi is a single String beside the nested beans, not part of AppointmentBean, so it is
         * read from the root object.
         */
        private String hopi;
        /**
         * The three lists are kept in the order received, and each may be null or empty on its
         * own. An empty tagging list does not mean the product or insurance lists are empty.
         */
        private List<AppointmentTaggingListBean> appointmentTaggingList;
        private List<AppointmentStoreProductListBean> appointmentStoreProductList;
        private List<AppointmentInsuranceListBean> appointmentInsuranceList;

        public AppointmentBean getAppointment() {
            return appointment;
        }

        public void setAppointment(AppointmentBean appointment) {
            this.appointment = appointment;
        }

        public StoreBean getStore() {
            return store;
        }

        public void setStore(StoreBean store) {
            this.store = store;
        }

        public RelationBean getRelation() {
            return relation;
        }

        public void setRelation(RelationBean relation) {
            this.relation = relation;
        }

        public DoctorBean getDoctor() {
            return doctor;
        }

        public void setDoctor(DoctorBean doctor) {
            this.doctor = doctor;
        }

        public String getHopi() {
            return hopi;
        }

        public void setHopi(String hopi) {
            this.hopi = hopi;
        }

        public List<AppointmentTaggingListBean> getAppointmentTaggingList() {
            return appointmentTaggingList;
        }

        public void setAppointmentTaggingList(List<AppointmentTaggingListBean> appointmentTaggingList) {
            this.appointmentTaggingList = appointmentTaggingList;
        }

        public List<AppointmentStoreProductListBean> getAppointmentStoreProductList() {
            return appointmentStoreProductList;
        }

        public void setAppointmentStoreProductList(List<AppointmentStoreProductListBean> appointmentStoreProductList) {
            this.appointmentStoreProductList = appointmentStoreProductList;
        }

        public List<AppointmentInsuranceListBean> getAppointmentInsuranceList() {
            return appointmentInsuranceList;
        }

        public void setAppointmentInsuranceList(List<AppointmentInsuranceListBean> appointmentInsuranceList) {
            this.appointmentInsuranceList = appointmentInsuranceList;
        }

        /**
         * The appointment record: identity, contact, dates, status, money and the clinical text
         * fields, all Strings with no parsing or checks.
         */
        public static class AppointmentBean {
            private String appointmentId;
            /**
             * appointmentNo is a separate String from appointmentId, and the bean does not derive
             * one from the other.
             */
            private String appointmentNo;
            private String name;
            private String telephone;
            /**
             * arrivalDate and createDate keep the reply's own text format, so compare them only
             * after parsing.
             */
            private String arrivalDate;
            private String createDate;
            /**
             * status is text, not an enum or a number. Any mapping from its values to labels is
             * left to the reader, and an unknown value passes through unchanged.
             */
            private String status;
            /**
             * amount, insuranceCount and insurancePrice are Strings, and none is checked against
             * the lists. For example, a count of "2" is not tied to the size of
             * appointmentInsuranceList here.
             */
            private String amount;
            private String insuranceCount;
            private String insurancePrice;
            /**
             * The clinical fields, from symptom to the last text field, are free text stored and
             * returned as is; null means the field was never set.
             */
            private String symptom;
            private String inspect;
            private String diagnosis;
            private String treatmentPlanning;
            private String treatmenProcess;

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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public String getArrivalDate() {
                return arrivalDate;
            }

            public void setArrivalDate(String arrivalDate) {
                this.arrivalDate = arrivalDate;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getInsuranceCount() {
                return insuranceCount;
            }

            public void setInsuranceCount(String insuranceCount) {
                this.insuranceCount = insuranceCount;
            }

            public String getInsurancePrice() {
                return insurancePrice;
            }

            public void setInsurancePrice(String insurancePrice) {
                this.insurancePrice = insurancePrice;
            }

            public String getSymptom() {
                return symptom;
            }

            public void setSymptom(String symptom) {
                this.symptom = symptom;
            }

            public String getInspect() {
                return inspect;
            }

            public void setInspect(String inspect) {
                this.inspect = inspect;
            }

            public String getDiagnosis() {
                return diagnosis;
            }

            public void setDiagnosis(String diagnosis) {
                this.diagnosis = diagnosis;
            }

            public String getTreatmentPlanning() {
                return treatmentPlanning;
            }

            public void setTreatmentPlanning(String treatmentPlanning) {
                this.treatmentPlanning = treatmentPlanning;
            }

            public String getTreatmenProcess() {
                return treatmenProcess;
            }

            public void setTreatmenProcess(String treatmenProcess) {
                this.treatmenProcess = treatmenProcess;
            }
        }

        /**
         * Store summary for the appointment: name, image text and address only. No store id is
         * held here.
         */
        public static class StoreBean {
            private String storeName;
            /**
             * storeImgs is one String, not a list; splitting it into several images, if needed, is
             * up to the reader.
             */
            private String storeImgs;
            private String storeAddress;

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getStoreImgs() {
                return storeImgs;
            }

            public void setStoreImgs(String storeImgs) {
                this.storeImgs = storeImgs;
            }

            public String getStoreAddress() {
                return storeAddress;
            }

            public void setStoreAddress(String storeAddress) {
                this.storeAddress = storeAddress;
            }
        }

        /**
         * The person the appointment is for: relationName and sex, both Strings. sex is kept as
         * received and is not mapped to a label.
         */
        public static class RelationBean {
            private String relationName;
            private String sex;

            public String getRelationName() {
                return relationName;
            }

            public void setRelationName(String relationName) {
                this.relationName = relationName;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }
        }

        /**
         * Holds only the doctor's name, with no doctor id.
         */
        public static class DoctorBean {
            private String doctorName;

            public String getDoctorName() {
                return doctorName;
            }

            public void setDoctorName(String doctorName) {
                this.doctorName = doctorName;
            }
        }

        /**
         * One tagging entry: tooth and no form a pair, one pair per list element, and neither is
         * parsed as a number.
         */
        public static class AppointmentTaggingListBean {
            private String tooth;
            private String no;

            public String getTooth() {
                return tooth;
            }

            public void setTooth(String tooth) {
                this.tooth = tooth;
            }

            public String getNo() {
                return no;
            }

            public void setNo(String no) {
                this.no = no;
            }
        }

        /**
         * One store product on the appointment. price is a String, so totals need parsing: rows
         * "30" and "20.5" sum to 50.5 only after conversion.
         */
        public static class AppointmentStoreProductListBean {
            private String productName;
            private String price;

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        /**
         * One insurance item with a name and an amount. amount is a String, and this class neither
         * sums it nor compares it with insurancePrice.
         */
        public static class AppointmentInsuranceListBean {
            private String insuranceName;
            private String amount;

            public String getInsuranceName() {
                return insuranceName;
            }

            public void setInsuranceName(String insuranceName) {
                this.insuranceName = insuranceName;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
