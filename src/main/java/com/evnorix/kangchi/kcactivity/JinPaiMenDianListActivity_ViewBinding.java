/*
 * Links JinPaiMenDianListActivity's tab bar, list and refresh layout to their layout ids. The
 * constructor assigns each required view to the activity, failing if one is missing or has the
 * wrong type. unbind sets the three fields and the target to null.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.kangchi.R;

/**
 * 金牌门店
 */
public class JinPaiMenDianListActivity_ViewBinding<T extends JinPaiMenDianListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JinPaiMenDianListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'toolbarTab'", TabLayout.class);
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", RefreshRecyclerView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so unbinding works once and a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTab = null;
    target.lvProduct = null;
    target.swipeCon = null;

    this.target = null;
  }
}
