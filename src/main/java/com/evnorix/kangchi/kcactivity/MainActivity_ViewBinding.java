/*
 * Binds MainActivity's layout views into its package-private fields and clears them again. The
 * constructor looks up each id in source and casts it to the field's type. When a view is missing
 * or of another type, it fails with an exception naming the field. unbind nulls the same sixteen
 * fields and then drops its own target reference.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

/**
 * The type parameter lets one binder serve MainActivity subclasses; target is kept only so unbind
 * can reach the fields.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread. Ids are resolved against source, the view tree passed in, not
   * against target.
   */
  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.imgShouye = Utils.findRequiredViewAsType(source, R.id.img_shouye, "field 'imgShouye'", ImageView.class);
    target.tvShouye = Utils.findRequiredViewAsType(source, R.id.tv_shouye, "field 'tvShouye'", TextView.class);
    target.layShouye = Utils.findRequiredViewAsType(source, R.id.lay_shouye, "field 'layShouye'", LinearLayout.class);
    target.imgZiyuan = Utils.findRequiredViewAsType(source, R.id.img_ziyuan, "field 'imgZiyuan'", ImageView.class);
    target.tvZiyuan = Utils.findRequiredViewAsType(source, R.id.tv_ziyuan, "field 'tvZiyuan'", TextView.class);
    target.layZiyuan = Utils.findRequiredViewAsType(source, R.id.lay_ziyuan, "field 'layZiyuan'", LinearLayout.class);
    target.imgQuan = Utils.findRequiredViewAsType(source, R.id.img_quan, "field 'imgQuan'", ImageView.class);
    target.tvQuan = Utils.findRequiredViewAsType(source, R.id.tv_quan, "field 'tvQuan'", TextView.class);
    target.layQuan = Utils.findRequiredViewAsType(source, R.id.lay_quan, "field 'layQuan'", LinearLayout.class);
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.layCar = Utils.findRequiredViewAsType(source, R.id.lay_car, "field 'layCar'", LinearLayout.class);
    target.imgWode = Utils.findRequiredViewAsType(source, R.id.img_wode, "field 'imgWode'", ImageView.class);
    target.tvWode = Utils.findRequiredViewAsType(source, R.id.tv_wode, "field 'tvWode'", TextView.class);
    target.layWode = Utils.findRequiredViewAsType(source, R.id.lay_wode, "field 'layWode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.imgShouye = null;
    target.tvShouye = null;
    target.layShouye = null;
    target.imgZiyuan = null;
    target.tvZiyuan = null;
    target.layZiyuan = null;
    target.imgQuan = null;
    target.tvQuan = null;
    target.layQuan = null;
    target.imgCar = null;
    target.tvCar = null;
    target.layCar = null;
    target.imgWode = null;
    target.tvWode = null;
    target.layWode = null;

    this.target = null;
  }
}
