/*
 * Holds the list of VIP level entries, each an id and a name as text; there is no logic and no
 * ordering rule here, so rows keep whatever order the list was given.
 */
package com.evnorix.kangchi.bean;

import java.util.List;

/** Answer of viplevel_list.rm (VIP levels) */
public class DengJiM {
    private List<LevelListBean> levelList;

    public List<LevelListBean> getLevelList() {
        return levelList;
    }

    public void setLevelList(List<LevelListBean> levelList) {
        this.levelList = levelList;
    }

    public static class LevelListBean {
        private String vipLevelId;
        private String vipLevelName;

        public String getVipLevelId() {
            return vipLevelId;
        }

        public void setVipLevelId(String vipLevelId) {
            this.vipLevelId = vipLevelId;
        }

        public String getVipLevelName() {
            return vipLevelName;
        }

        public void setVipLevelName(String vipLevelName) {
            this.vipLevelName = vipLevelName;
        }
    }
}
