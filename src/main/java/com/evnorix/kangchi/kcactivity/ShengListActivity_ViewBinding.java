/*
 * Assigns the three view fields of ShengListActivity from source by id, and throws if a view is
 * missing or of the wrong type. unbind() nulls those fields and drops target, so a second unbind()
 * throws IllegalStateException.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

public class ShengListActivity_ViewBinding<T extends ShengListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShengListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCityname = Utils.findRequiredViewAsType(source, R.id.tv_cityname, "field 'tvCityname'", TextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.btnWenzi = Utils.findRequiredViewAsType(source, R.id.btn_wenzi, "field 'btnWenzi'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCityname = null;
    target.lvList = null;
    target.btnWenzi = null;

    this.target = null;
  }
}
