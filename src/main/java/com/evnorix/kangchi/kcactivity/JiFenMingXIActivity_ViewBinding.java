/*
 * Connects the five views of JiFenMingXIActivity to their layout ids and releases them again. The
 * constructor looks up each id in source and assigns the view to the activity field, failing if a
 * view is missing or has the wrong type. unbind sets those fields and the target to null.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.kangchi.R;

/**
 * 积分明细
 */
public class JiFenMingXIActivity_ViewBinding<T extends JiFenMingXIActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JiFenMingXIActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.btnChaxun = Utils.findRequiredViewAsType(source, R.id.btn_chaxun, "field 'btnChaxun'", Button.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RefreshRecyclerView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStart = null;
    target.tvEnd = null;
    target.btnChaxun = null;
    target.lvList = null;
    target.swipeCon = null;

    this.target = null;
  }
}
