/*
 * Connects the add button and the address list of a ManagerAddressActivity to its fields, and
 * clears them again on unbind.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.view.MyListView;

public class ManagerAddressActivity_ViewBinding<T extends ManagerAddressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ManagerAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the view tree or the view is not of
    // the given class; the quoted field name appears in that error.
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
    target.lvAddress = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'lvAddress'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnAdd = null;
    target.lvAddress = null;

    this.target = null;
  }
}
