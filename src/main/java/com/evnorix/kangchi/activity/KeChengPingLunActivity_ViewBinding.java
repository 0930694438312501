/*
 * Binds the four views of KeChengPingLunActivity's layout into its fields and clears them again on
 * unbind.
 */
package com.evnorix.kangchi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.kangchi.R;

public class KeChengPingLunActivity_ViewBinding<T extends KeChengPingLunActivity> implements Unbinder {
  protected T target;

  @UiThread
  public KeChengPingLunActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view is not of the
    // stated type, so layout ids and field types must stay in step.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RefreshRecyclerView.class);
    target.layLoadmore = Utils.findRequiredViewAsType(source, R.id.lay_loadmore, "field 'layLoadmore'", LinearLayout.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding works once per binding; a second call throws because target was already set to
    // null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNum = null;
    target.lvList = null;
    target.layLoadmore = null;
    target.swipeCon = null;

    this.target = null;
  }
}
