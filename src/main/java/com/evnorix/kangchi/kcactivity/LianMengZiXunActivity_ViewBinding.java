/*
 * Copies the list view and the swipe-refresh container out of the inflated layout into a
 * LianMengZiXunActivity's fields, and nulls them on unbind. The constructor needs the layout
 * already inflated. Unbind works once; a second call throws because the target is gone.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.kangchi.R;

public class LianMengZiXunActivity_ViewBinding<T extends LianMengZiXunActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LianMengZiXunActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, during binding, instead of later inside
    // init.
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", RefreshRecyclerView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvProduct = null;
    target.swipeCon = null;

    this.target = null;
  }
}
