/*
 * Copies seven views from the inflated layout into `FenLeiListActivity`'s fields by id, with each
 * found view cast to its field's type. `findRequiredViewAsType` throws if an id is missing, so the
 * layout must contain every one of them. `unbind` clears those fields and releases the target.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.kangchi.R;

public class FenLeiListActivity_ViewBinding<T extends FenLeiListActivity> implements Unbinder {
  /**
   * Null after `unbind`; a second `unbind` detects this and throws.
   */
  protected T target;

  @UiThread
  public FenLeiListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.fSearch = Utils.findRequiredViewAsType(source, R.id.f_search, "field 'fSearch'", FrameLayout.class);
    target.fCar = Utils.findRequiredViewAsType(source, R.id.f_car, "field 'fCar'", FrameLayout.class);
    target.lvFenlei = Utils.findRequiredViewAsType(source, R.id.lv_fenlei, "field 'lvFenlei'", ListView.class);
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", RefreshRecyclerView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
    target.etTsearch = Utils.findRequiredViewAsType(source, R.id.et_tsearch, "field 'etTsearch'", EditText.class);
    target.tvTcount = Utils.findRequiredViewAsType(source, R.id.tv_tcount, "field 'tvTcount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared only once; calling `unbind` again fails at once rather than clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the activity from referencing the view tree after unbinding.
    target.fSearch = null;
    target.fCar = null;
    target.lvFenlei = null;
    target.lvProduct = null;
    target.swipeCon = null;
    target.etTsearch = null;
    target.tvTcount = null;

    this.target = null;
  }
}
