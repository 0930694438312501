/*
 * Binds the lv_list RefreshRecyclerView of the inflated layout to WenTiActivity's lvList field,
 * and unbind sets that field back to null. A second unbind throws because target is already
 * cleared.
 */
package com.evnorix.kangchi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.kangchi.R;

public class WenTiActivity_ViewBinding<T extends WenTiActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WenTiActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;

    this.target = null;
  }
}
