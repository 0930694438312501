/*
 * Holds the delivery-address list answer as plain data: the top level wraps one nested Object,
 * which wraps the list of address rows. There is no logic, and every field starts null and stays
 * null until a setter fills it, so callers have to check each level, the wrapper, the list and
 * each field, before use.
 */
package com.evnorix.kangchi.bean;

import java.util.List;

/** Answer of deliveryaddress_list.rm (delivery addresses) */
public class AddressListM {
    /**
     * Inside this class the name Object means the nested class declared below, not
     * java.lang.Object, so this field, its getter and its setter all take that nested type.
     */
    private Object object;

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public static class Object {
        /**
         * Starts null, and nothing here replaces it with an empty list.
         */
        private List<MyAddressListBean> deliveryAddressList;

        public List<MyAddressListBean> getDeliveryAddressList() {
            return deliveryAddressList;
        }

        public void setDeliveryAddressList(List<MyAddressListBean> deliveryAddressList) {
            this.deliveryAddressList = deliveryAddressList;
        }

        public static class MyAddressListBean {
            private String deliveryAddressId;
            private String linkman;
            private String mobile;
            /**
             * Each of the three region fields has a counterpart among the Name fields below; this
             * class does not link them, so nothing here keeps a pair in agreement.
             */
            private String province;
            private String city;
            private String district;
            private String provinceName;
            private String cityName;
            private String districtName;
            private String addressDetails;
            /**
             * Every field is a String, isDefault included, so tests on it must compare text with
             * equals rather than treat it as a boolean or use ==.
             */
            private String isDefault;

            public String getDeliveryAddressId() {
                return deliveryAddressId;
            }

            public void setDeliveryAddressId(String deliveryAddressId) {
                this.deliveryAddressId = deliveryAddressId;
            }

            public String getLinkman() {
                return linkman;
            }

            public void setLinkman(String linkman) {
                this.linkman = linkman;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getDistrictName() {
                return districtName;
            }

            public void setDistrictName(String districtName) {
                this.districtName = districtName;
            }

            public String getAddressDetails() {
                return addressDetails;
            }

            public void setAddressDetails(String addressDetails) {
                this.addressDetails = addressDetails;
            }

            public String getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(String isDefault) {
                this.isDefault = isDefault;
            }
        }
    }
}
