/*
 * Holds the equipment-type list reply: object wraps a list of types, each holding an id and a
 * display name as Strings.
 */
package com.evnorix.kangchi.kcbean;

import java.util.List;

/** Answer of quipment_index.rm (medical equipment types) */
public class YiLiaoGongXiangIndexM {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        /**
         * Kept as given, so its order is the order received. It is null when the field was absent
         * and empty when there are no types.
         */
        private List<EquipmentTypeListBean> equipmentTypeList;

        public List<EquipmentTypeListBean> getEquipmentTypeList() {
            return equipmentTypeList;
        }

        public void setEquipmentTypeList(List<EquipmentTypeListBean> equipmentTypeList) {
            this.equipmentTypeList = equipmentTypeList;
        }

        public static class EquipmentTypeListBean {
            /**
             * Id and name are independent Strings, and the bean does not check that either one is
             * non-empty.
             */
            private String equipmentTypeId;
            private String equipmentTypeName;

            public String getEquipmentTypeId() {
                return equipmentTypeId;
            }

            public void setEquipmentTypeId(String equipmentTypeId) {
                this.equipmentTypeId = equipmentTypeId;
            }

            public String getEquipmentTypeName() {
                return equipmentTypeName;
            }

            public void setEquipmentTypeName(String equipmentTypeName) {
                this.equipmentTypeName = equipmentTypeName;
            }
        }
    }
}
