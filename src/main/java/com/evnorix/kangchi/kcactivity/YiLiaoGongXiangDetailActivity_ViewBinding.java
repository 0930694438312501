/*
 * Connects YiLiaoGongXiangDetailActivity's name and date text views, its web content view and its
 * button to views found by id in source. unbind later clears the same four fields and releases the
 * target. After that, a second unbind throws because the target is already null.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

public class YiLiaoGongXiangDetailActivity_ViewBinding<T extends YiLiaoGongXiangDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YiLiaoGongXiangDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has a
    // different type, so a layout mismatch surfaces here at bind time.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvDate = null;
    target.webContent = null;
    target.btnSave = null;

    // With target gone, any further unbind call reaches the IllegalStateException check above.
    this.target = null;
  }
}
