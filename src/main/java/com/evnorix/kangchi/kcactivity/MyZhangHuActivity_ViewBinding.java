/*
 * Binds five views from the activity's layout into MyZhangHuActivity's fields when constructed,
 * and clears them again in unbind. Every lookup is required, so the content view must already be
 * set when this runs.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

public class MyZhangHuActivity_ViewBinding<T extends MyZhangHuActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyZhangHuActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView; the quoted field name
    // appears in that error.
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.btnChongzhi = Utils.findRequiredViewAsType(source, R.id.btn_chongzhi, "field 'btnChongzhi'", Button.class);
    target.btnYuedetail = Utils.findRequiredViewAsType(source, R.id.btn_yuedetail, "field 'btnYuedetail'", Button.class);
    target.btnJifendetail = Utils.findRequiredViewAsType(source, R.id.btn_jifendetail, "field 'btnJifendetail'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvYue = null;
    target.tvJifen = null;
    target.btnChongzhi = null;
    target.btnYuedetail = null;
    target.btnJifendetail = null;

    this.target = null;
  }
}
