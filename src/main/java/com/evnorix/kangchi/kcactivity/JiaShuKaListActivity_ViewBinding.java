/*
 * Looks up the list and button views of a JiaShuKaListActivity by id and stores them in its
 * fields; unbind sets them back to null.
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

/**
 * Binds the card list and the add button of JiaShuKaListActivity; both ids are required in the
 * layout.
 */
public class JiaShuKaListActivity_ViewBinding<T extends JiaShuKaListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JiaShuKaListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", MyListView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;
    target.btnAdd = null;

    // Releases the binding's reference to the activity and marks the binding as cleared for the
    // check above.
    this.target = null;
  }
}
