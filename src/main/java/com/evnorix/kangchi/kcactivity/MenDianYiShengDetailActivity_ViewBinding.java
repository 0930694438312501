/*
 * Binds seven views of MenDianYiShengDetailActivity by resource id in the constructor: a head
 * image, several text views, a WebView and a button. unbind nulls each field and then the activity
 * reference itself.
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
import com.evnorix.kangchi.view.RoundImageView;

public class MenDianYiShengDetailActivity_ViewBinding<T extends MenDianYiShengDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MenDianYiShengDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or names a view of another type; the
    // quoted name identifies the field in that message.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZhicheng = Utils.findRequiredViewAsType(source, R.id.tv_zhicheng, "field 'tvZhicheng'", TextView.class);
    target.tvYisheng = Utils.findRequiredViewAsType(source, R.id.tv_yisheng, "field 'tvYisheng'", TextView.class);
    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgHead = null;
    target.tvName = null;
    target.tvZhicheng = null;
    target.tvYisheng = null;
    target.tvKeshi = null;
    target.webContent = null;
    target.btnSave = null;

    this.target = null;
  }
}
