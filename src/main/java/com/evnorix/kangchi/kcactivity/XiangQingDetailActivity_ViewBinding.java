/*
 * Binds seven views of XiangQingDetailActivity's layout to the activity's fields: name and date
 * text, a WebView for content, a save button, a right-hand image and two linear layouts. The
 * constructor throws if any id is missing or of the wrong type. unbind() nulls all seven fields
 * and then target, so a second call throws IllegalStateException.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

public class XiangQingDetailActivity_ViewBinding<T extends XiangQingDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public XiangQingDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // web_content must be a WebView in the layout, or construction fails.
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.layB = Utils.findRequiredViewAsType(source, R.id.lay_b, "field 'layB'", LinearLayout.class);
    target.layWeb = Utils.findRequiredViewAsType(source, R.id.lay_web, "field 'layWeb'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, and null means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvDate = null;
    target.webContent = null;
    target.btnSave = null;
    target.imgRight = null;
    target.layB = null;
    target.layWeb = null;

    this.target = null;
  }
}
