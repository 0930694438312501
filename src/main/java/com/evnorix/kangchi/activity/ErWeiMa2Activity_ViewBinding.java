/*
 * Attaches ErWeiMa2Activity's six view fields to views under source and detaches them on unbind,
 * which then clears target so a repeat call throws.
 */
package com.evnorix.kangchi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

public class ErWeiMa2Activity_ViewBinding<T extends ErWeiMa2Activity> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread; each lookup throws IllegalStateException if the id is absent or the
   * view does not match the field's class.
   */
  @UiThread
  public ErWeiMa2Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.flMyContainer = Utils.findRequiredViewAsType(source, R.id.fl_my_container, "field 'flMyContainer'", FrameLayout.class);
    target.activitySecond = Utils.findRequiredViewAsType(source, R.id.activity_second, "field 'activitySecond'", FrameLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvWenzi = Utils.findRequiredViewAsType(source, R.id.tv_wenzi, "field 'tvWenzi'", TextView.class);
    target.btnWenzi = Utils.findRequiredViewAsType(source, R.id.btn_wenzi, "field 'btnWenzi'", Button.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flMyContainer = null;
    target.activitySecond = null;
    target.imgIcon = null;
    target.tvWenzi = null;
    target.btnWenzi = null;
    target.imgRight = null;

    // Nulling target after the fields turns any second unbind into the exception above.
    this.target = null;
  }
}
