/*
 * Fills SaoMiaoRetuenActivity's seven view fields from a root view and clears them in unbind().
 * Each lookup checks both the id and the view type and throws during construction on a mismatch.
 * unbind() nulls all seven fields and then target, so a second call throws IllegalStateException.
 */
package com.evnorix.kangchi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.view.CircularImage;

public class SaoMiaoRetuenActivity_ViewBinding<T extends SaoMiaoRetuenActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SaoMiaoRetuenActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircularImage.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUname = Utils.findRequiredViewAsType(source, R.id.tv_uname, "field 'tvUname'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The activity calls setText and setEnabled on this field, so the layout's lay_lingqu view
    // must be a Button, not a LinearLayout.
    target.layLingqu = Utils.findRequiredViewAsType(source, R.id.lay_lingqu, "field 'layLingqu'", Button.class);
    target.layJifen = Utils.findRequiredViewAsType(source, R.id.lay_jifen, "field 'layJifen'", LinearLayout.class);
    target.layJiage = Utils.findRequiredViewAsType(source, R.id.lay_jiage, "field 'layJiage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgHead = null;
    target.tvName = null;
    target.tvUname = null;
    target.tvPrice = null;
    target.layLingqu = null;
    target.layJifen = null;
    target.layJiage = null;

    // Clearing target last lets the guard at the top of unbind() reject a repeated call.
    this.target = null;
  }
}
