/*
 * Fills ZhuCeActivity's eight view fields from a root view and later clears them. The constructor
 * looks up each id in source, checks its type and assigns it straight into the target's
 * package-visible field. unbind nulls the same fields and then drops the target reference, so the
 * instance serves one bind/unbind cycle.
 */
package com.evnorix.kangchi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

public class ZhuCeActivity_ViewBinding<T extends ZhuCeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ZhuCeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type, so a layout change shows up at bind time.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etRpwd = Utils.findRequiredViewAsType(source, R.id.et_rpwd, "field 'etRpwd'", EditText.class);
    target.etV = Utils.findRequiredViewAsType(source, R.id.et_v, "field 'etV'", EditText.class);
    target.btnGetV = Utils.findRequiredViewAsType(source, R.id.btn_getV, "field 'btnGetV'", Button.class);
    target.btnReg = Utils.findRequiredViewAsType(source, R.id.btn_reg, "field 'btnReg'", Button.class);
    target.ckIs = Utils.findRequiredViewAsType(source, R.id.ck_is, "field 'ckIs'", CheckBox.class);
    target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etPwd = null;
    target.etRpwd = null;
    target.etV = null;
    target.btnGetV = null;
    target.btnReg = null;
    target.ckIs = null;
    target.tvXieyi = null;

    // Dropping the reference releases the activity and marks this binding as used up.
    this.target = null;
  }
}
