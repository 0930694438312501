/*
 * ButterKnife binding for ShangChengActivity: the constructor finds the search box, search frame,
 * cart count text, cart frame, brand list, product list and refresh layout by id and assigns them
 * to the activity's fields, and unbind sets those fields back to null.
 */
package com.evnorix.kangchi.activity;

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

public class ShangChengActivity_ViewBinding<T extends ShangChengActivity> implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already released.
   */
  protected T target;

  @UiThread
  public ShangChengActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the string names the field in
    // the error if it does not.
    target.etTsearch = Utils.findRequiredViewAsType(source, R.id.et_tsearch, "field 'etTsearch'", EditText.class);
    target.fSearch = Utils.findRequiredViewAsType(source, R.id.f_search, "field 'fSearch'", FrameLayout.class);
    target.tvTcount = Utils.findRequiredViewAsType(source, R.id.tv_tcount, "field 'tvTcount'", TextView.class);
    target.fCar = Utils.findRequiredViewAsType(source, R.id.f_car, "field 'fCar'", FrameLayout.class);
    target.lvFenlei = Utils.findRequiredViewAsType(source, R.id.lv_fenlei, "field 'lvFenlei'", ListView.class);
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", RefreshRecyclerView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etTsearch = null;
    target.fSearch = null;
    target.tvTcount = null;
    target.fCar = null;
    target.lvFenlei = null;
    target.lvProduct = null;
    target.swipeCon = null;

    // Drops the activity reference so this binding no longer holds it.
    this.target = null;
  }
}
