/*
 * Holds one list of type rows, each an id, name and icon string, behind plain accessors.
 */
package com.evnorix.kangchi.bean;

import java.util.List;

/** Answer of image_type_list.rm (image library types) */
public class ShiPinKuListM {
    /**
     * Null until set; there is no empty-list default.
     */
    private List<TypesBean> types;

    public List<TypesBean> getTypes() {
        return types;
    }

    public void setTypes(List<TypesBean> types) {
        this.types = types;
    }

    /**
     * imageTypeId is kept as a String, so ids compare with equals; typeIcon is stored as given
     * with no check, and each field stays null unless set.
     */
    public static class TypesBean {
        private String imageTypeId;
        private String typeName;
        private String typeIcon;

        public String getImageTypeId() {
            return imageTypeId;
        }

        public void setImageTypeId(String imageTypeId) {
            this.imageTypeId = imageTypeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeIcon() {
            return typeIcon;
        }

        public void setTypeIcon(String typeIcon) {
            this.typeIcon = typeIcon;
        }
    }
}
