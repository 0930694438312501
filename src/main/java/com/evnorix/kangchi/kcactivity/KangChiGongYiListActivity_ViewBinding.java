/*
 * Connects the list screen's list, swipe container and three layout rows to their fields by id. It
 * fails if any required view is missing or has another type. unbind() nulls those fields and drops
 * the target reference. After that, a second call throws IllegalStateException.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.kangchi.R;

public class KangChiGongYiListActivity_ViewBinding<T extends KangChiGongYiListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public KangChiGongYiListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", RefreshRecyclerView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
    target.layZuogongyi = Utils.findRequiredViewAsType(source, R.id.lay_zuogongyi, "field 'layZuogongyi'", LinearLayout.class);
    target.layBangzhu = Utils.findRequiredViewAsType(source, R.id.lay_bangzhu, "field 'layBangzhu'", LinearLayout.class);
    // layCaozuo must exist in the layout even though the activity only hides it in select mode,
    // since every lookup here is required.
    target.layCaozuo = Utils.findRequiredViewAsType(source, R.id.lay_caozuo, "field 'layCaozuo'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // This check makes unbinding one-shot. It is armed by the null assignment at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.lvProduct = null;
    target.swipeCon = null;
    target.layZuogongyi = null;
    target.layBangzhu = null;
    target.layCaozuo = null;

    this.target = null;
  }
}
