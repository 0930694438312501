/*
 * Holds the reply that lists equipment of one type. object wraps a list of items, each with an id,
 * title, image path and creation date, all Strings returned unchanged.
 */
package com.evnorix.kangchi.kcbean;

import java.util.List;

/** Answer of quipment_list.rm (medical equipment of one type) */
public class YiLiaoQiXieListM {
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
        private List<EquipmentListBean> equipmentList;

        public List<EquipmentListBean> getEquipmentList() {
            return equipmentList;
        }

        public void setEquipmentList(List<EquipmentListBean> equipmentList) {
            this.equipmentList = equipmentList;
        }

        public static class EquipmentListBean {
            private String equipmentId;
            private String title;
            /**
             * img is path text only; nothing here joins it to a base address.
             */
            private String img;
            /**
             * createDate stays in whatever text format the reply used and is not parsed into a
             * date, so sorting or comparing by it needs the caller to parse it first.
             */
            private String createDate;

            public String getEquipmentId() {
                return equipmentId;
            }

            public void setEquipmentId(String equipmentId) {
                this.equipmentId = equipmentId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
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
