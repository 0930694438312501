/*
 * Binds ProductTypeActivity's list and cancel-text fields by resource id and type, throwing during
 * construction if either is missing or has the wrong type. unbind() nulls both fields and then
 * target, so the null check rejects a second unbind().
 */
package com.evnorix.kangchi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.view.MyListView;

public class ProductTypeActivity_ViewBinding<T extends ProductTypeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ProductTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", MyListView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;
    target.tvCancel = null;

    this.target = null;
  }
}
