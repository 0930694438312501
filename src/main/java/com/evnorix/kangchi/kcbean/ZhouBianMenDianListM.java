package com.evnorix.kangchi.kcbean;

import java.util.List;

/** Answer of store_list.rm and store_top_list.rm (nearby / top stores) */
public class ZhouBianMenDianListM {
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    /** The same fields as a store row of the home page. */
    public static class ObjectBean extends IndexM.ObjectBean.StoreListBean {
    }
}
