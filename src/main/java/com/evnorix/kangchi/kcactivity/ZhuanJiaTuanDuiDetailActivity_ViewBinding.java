/*
 * ButterKnife binder for ZhuanJiaTuanDuiDetailActivity that assigns its round head image, three
 * text views and web view from a root view and clears them again on unbind.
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
import com.evnorix.kangchi.view.RoundImageView;

public class ZhuanJiaTuanDuiDetailActivity_ViewBinding<T extends ZhuanJiaTuanDuiDetailActivity> implements Unbinder {
  protected T target;

  /**
   * All five views are required: a missing id or a view of another type makes
   * findRequiredViewAsType fail with the field name in its message.
   */
  @UiThread
  public ZhuanJiaTuanDuiDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZhicheng = Utils.findRequiredViewAsType(source, R.id.tv_zhicheng, "field 'tvZhicheng'", TextView.class);
    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
  }

  /**
   * Clears every bound field and the target reference, so the activity no longer holds those
   * views. A second call throws, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgHead = null;
    target.tvName = null;
    target.tvZhicheng = null;
    target.tvKeshi = null;
    target.webContent = null;

    this.target = null;
  }
}
