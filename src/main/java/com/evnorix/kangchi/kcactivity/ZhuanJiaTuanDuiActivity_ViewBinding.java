/*
 * ButterKnife binder that assigns ZhuanJiaTuanDuiActivity's list and swipe-refresh views from a
 * root view and clears them on unbind. Bind first, then unbind once.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.kangchi.R;

public class ZhuanJiaTuanDuiActivity_ViewBinding<T extends ZhuanJiaTuanDuiActivity> implements Unbinder {
  protected T target;

  /**
   * Each view is looked up by id and type, and findRequiredViewAsType fails with the field name in
   * its message if a view is missing or has another type.
   */
  @UiThread
  public ZhuanJiaTuanDuiActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", RefreshRecyclerView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
  }

  /**
   * Nulls the fields and drops target, so a second call throws the IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvProduct = null;
    target.swipeCon = null;

    this.target = null;
  }
}
