/*
 * Fills lvList, layLoadmore and swipeCon of TuWenKuActivity from the inflated view tree using
 * required lookups, which throw if an id is missing or a view has another type. unbind nulls these
 * fields and then its own target, so a second unbind throws IllegalStateException.
 */
package com.evnorix.kangchi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.kangchi.R;

public class TuWenKuActivity_ViewBinding<T extends TuWenKuActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TuWenKuActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RefreshRecyclerView.class);
    target.layLoadmore = Utils.findRequiredViewAsType(source, R.id.lay_loadmore, "field 'layLoadmore'", LinearLayout.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;
    target.layLoadmore = null;
    target.swipeCon = null;

    this.target = null;
  }
}
