/*
 * Holds one region list answer as plain data: the top level wraps ObjectBean, which wraps the list
 * of areas, each with an id, a name and a coordinate pair. Nothing in an entry records which
 * region level it belongs to.
 */
package com.evnorix.kangchi.bean;

import java.util.List;

/** Answer of prov_list.rm, city_list.rm and district_list.rm (regions) */
public class CityListM {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        private List<AreasBean> areas;

        public List<AreasBean> getAreas() {
            return areas;
        }

        public void setAreas(List<AreasBean> areas) {
            this.areas = areas;
        }

        public static class AreasBean {
            private String areaId;
            private String areaName;
            /**
             * Longitude and latitude are text; parse both before using them as numbers, and expect
             * null for any that was not set.
             */
            private String lng;
            private String lat;

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }
        }
    }
}
