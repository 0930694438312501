/*
 * Connects ResultActivity's six annotated view fields to views found in source by id, failing fast
 * if any is missing or has the wrong class. unbind nulls every field and target, so a second call
 * throws.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

public class ResultActivity_ViewBinding<T extends ResultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is absent or the view
    // cannot be cast to the given class.
    target.imgTag = Utils.findRequiredViewAsType(source, R.id.img_tag, "field 'imgTag'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'btnOrder'", Button.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    target.btnLiulan = Utils.findRequiredViewAsType(source, R.id.btn_liulan, "field 'btnLiulan'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes unbind single-use, because the final assignment below leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgTag = null;
    target.tvTag = null;
    target.tvPrice = null;
    target.btnOrder = null;
    target.tvView = null;
    target.btnLiulan = null;

    this.target = null;
  }
}
