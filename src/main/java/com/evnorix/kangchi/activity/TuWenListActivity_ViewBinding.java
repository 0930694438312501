/*
 * Fills swipeCon and lvList of TuWenListActivity from the inflated view tree using required
 * lookups, which throw if an id is missing or a view has another type. unbind nulls both fields
 * and then its own target, so calling unbind twice throws IllegalStateException.
 */
package com.evnorix.kangchi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.kangchi.R;

public class TuWenListActivity_ViewBinding<T extends TuWenListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TuWenListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeCon = null;
    target.lvList = null;

    this.target = null;
  }
}
