/*
 * Fills the ten annotated view fields of TuWenKeChengDetailActivity from the inflated view tree,
 * and clears them again on unbind. Each field uses a required lookup, so a layout that drops an id
 * or changes a view's type fails as soon as the views are bound rather than on first use.
 */
package com.evnorix.kangchi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

public class TuWenKeChengDetailActivity_ViewBinding<T extends TuWenKeChengDetailActivity> implements Unbinder {
  /**
   * The activity being bound. It stays non-null from construction until unbind.
   */
  protected T target;

  @UiThread
  public TuWenKeChengDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field name is used in that error message.
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.layZan = Utils.findRequiredViewAsType(source, R.id.lay_zan, "field 'layZan'", LinearLayout.class);
    target.tvPinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tvPinglun'", TextView.class);
    target.layPinglun = Utils.findRequiredViewAsType(source, R.id.lay_pinglun, "field 'layPinglun'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only the first unbind passes this guard, because it nulls target at the end. Any later call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgRight = null;
    target.imgBg = null;
    target.tvZan = null;
    target.layZan = null;
    target.tvPinglun = null;
    target.layPinglun = null;
    target.tvContent = null;
    target.swipeCon = null;
    target.etMsg = null;
    target.tvSend = null;

    this.target = null;
  }
}
