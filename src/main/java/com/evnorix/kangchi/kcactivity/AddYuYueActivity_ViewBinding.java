/*
 * Binds the eight widgets of AddYuYueActivity from its inflated layout and releases them later.
 * The constructor writes each view into the matching target field. unbind nulls those fields and
 * the target. A second unbind throws.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

public class AddYuYueActivity_ViewBinding<T extends AddYuYueActivity> implements Unbinder {
  protected T target;

  /**
   * Every view is required: Utils.findRequiredViewAsType fails if an id is missing from source or
   * the widget is of another class. The quoted field name appears in that error.
   */
  @UiThread
  public AddYuYueActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.tvJiashu = Utils.findRequiredViewAsType(source, R.id.tv_jiashu, "field 'tvJiashu'", TextView.class);
    target.laySelectjiashu = Utils.findRequiredViewAsType(source, R.id.lay_selectjiashu, "field 'laySelectjiashu'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.layTime = Utils.findRequiredViewAsType(source, R.id.lay_time, "field 'layTime'", LinearLayout.class);
    target.etZhusu = Utils.findRequiredViewAsType(source, R.id.et_zhusu, "field 'etZhusu'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  /**
   * Undoes the constructor by clearing each view reference and then the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target shows the bindings were already cleared, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.etTel = null;
    target.tvJiashu = null;
    target.laySelectjiashu = null;
    target.tvTime = null;
    target.layTime = null;
    target.etZhusu = null;
    target.btnSave = null;

    this.target = null;
  }
}
