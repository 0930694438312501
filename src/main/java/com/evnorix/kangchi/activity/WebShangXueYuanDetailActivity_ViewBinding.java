/*
 * Looks up the web_content WebView in the given root and stores it in the activity's webContent
 * field. unbind sets it back to null, and a second unbind throws because target is already
 * cleared.
 */
package com.evnorix.kangchi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

public class WebShangXueYuanDetailActivity_ViewBinding<T extends WebShangXueYuanDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebShangXueYuanDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webContent = null;

    this.target = null;
  }
}
