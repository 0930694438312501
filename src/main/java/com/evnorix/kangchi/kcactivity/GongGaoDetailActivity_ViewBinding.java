/*
 * Sets the title text, date text and web view fields of `GongGaoDetailActivity` from the layout by
 * id and type. A missing id or a wrong type throws during construction. `unbind` nulls the three
 * fields and the target, so it works only once.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

public class GongGaoDetailActivity_ViewBinding<T extends GongGaoDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GongGaoDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second `unbind`, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvDate = null;
    target.webContent = null;

    this.target = null;
  }
}
