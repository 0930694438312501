/*
 * ButterKnife binder that assigns ZuoGongYiActivity's tab layout and web view from a root view and
 * clears them on unbind.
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

public class ZuoGongYiActivity_ViewBinding<T extends ZuoGongYiActivity> implements Unbinder {
  protected T target;

  /**
   * Both views are required; a missing id or a wrong view type makes the lookup fail and names the
   * field.
   */
  @UiThread
  public ZuoGongYiActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'toolbarTab'", TabLayout.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
  }

  /**
   * Nulls both fields and target; calling it twice throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTab = null;
    target.webContent = null;

    this.target = null;
  }
}
