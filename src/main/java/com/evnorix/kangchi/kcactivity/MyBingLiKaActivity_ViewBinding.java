/*
 * Ties MyBingLiKaActivity's list field to the ListView in a view tree and releases it again in
 * unbind, which must run once, after which the activity holds no reference to the view.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

/**
 * Binds the family-card list of MyBingLiKaActivity; the id is required in the layout.
 */
public class MyBingLiKaActivity_ViewBinding<T extends MyBingLiKaActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyBingLiKaActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;

    this.target = null;
  }
}
