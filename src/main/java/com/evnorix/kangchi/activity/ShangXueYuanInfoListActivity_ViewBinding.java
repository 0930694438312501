/*
 * Built with the activity's root view, it assigns the swipe container, refresh list and load-more
 * row to the activity's fields, requiring each to exist with the given type. unbind drops those
 * references and target; calling it again finds target null and throws IllegalStateException.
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

public class ShangXueYuanInfoListActivity_ViewBinding<T extends ShangXueYuanInfoListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShangXueYuanInfoListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RefreshRecyclerView.class);
    target.layLoadmore = Utils.findRequiredViewAsType(source, R.id.lay_loadmore, "field 'layLoadmore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeCon = null;
    target.lvList = null;
    target.layLoadmore = null;

    // Clearing target marks this binding as used up.
    this.target = null;
  }
}
