/*
 * Fills `FuWuBaoZhangActivity`'s tab layout and web view fields from the given view and clears
 * them on `unbind`. A missing id throws during construction, and a second `unbind` throws.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

public class FuWuBaoZhangActivity_ViewBinding<T extends FuWuBaoZhangActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FuWuBaoZhangActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'toolbarTab'", TabLayout.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Set to null at the end of `unbind`, so this check rejects repeated calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTab = null;
    target.webContent = null;

    this.target = null;
  }
}
