/*
 * Binds the four views of Fragment_ZhouBian into its package-visible fields by layout id, and
 * unbind sets them back to null.
 */
package com.evnorix.kangchi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.kangchi.R;

/**
 * T lets the binding serve Fragment_ZhouBian or a subclass of it.
 */
public class Fragment_ZhouBian_ViewBinding<T extends Fragment_ZhouBian> implements Unbinder {
    protected T target;

    @UiThread
    public Fragment_ZhouBian_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or has another type,
        // naming the field in the message.
        target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", RefreshRecyclerView.class);
        target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
        target.toolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'toolbarTab'", TabLayout.class);
        target.imgEttag = Utils.findRequiredViewAsType(source, R.id.img_ettag, "field 'imgEttag'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A binding can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lvProduct = null;
        target.swipeCon = null;
        target.toolbarTab = null;
        target.imgEttag = null;

        // Dropping the target makes any later unbind fail the check above.
        this.target = null;
    }
}
