/*
 * Copies three views from an inflated layout into fields of a TuWenShangXueYuanDetailActivity and
 * clears them again later. The constructor runs on the UI thread with the activity's root view.
 * unbind sets each field back to null so the activity no longer holds those views.
 */
package com.evnorix.kangchi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

public class TuWenShangXueYuanDetailActivity_ViewBinding<T extends TuWenShangXueYuanDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TuWenShangXueYuanDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBg = null;
    target.webContent = null;
    target.swipeCon = null;

    this.target = null;
  }
}
