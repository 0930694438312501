/*
 * Maps an answer whose object is a list of relationship kinds. Each kind is an id and name pair.
 */
package com.evnorix.kangchi.kcbean;

import java.util.List;

/** Answer of relationship_list.rm (relationship kinds) */
public class GuanXiListM {
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean {
        private String relationshipId;
        /**
         * Id and name travel together in one entry. Nothing here enforces that either one is
         * non-null.
         */
        private String relationshipName;

        public String getRelationshipId() {
            return relationshipId;
        }

        public void setRelationshipId(String relationshipId) {
            this.relationshipId = relationshipId;
        }

        public String getRelationshipName() {
            return relationshipName;
        }

        public void setRelationshipName(String relationshipName) {
            this.relationshipName = relationshipName;
        }
    }
}
