/*
 * Looks up the six input and button views of WangJiMiMaActivity in the inflated layout and stores
 * them in the activity's fields, then clears them on unbind. Each lookup casts the view to the
 * stated type and fails, naming the quoted field, if the id is missing.
 */
package com.evnorix.kangchi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

public class WangJiMiMaActivity_ViewBinding<T extends WangJiMiMaActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WangJiMiMaActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etV = Utils.findRequiredViewAsType(source, R.id.et_v, "field 'etV'", EditText.class);
    target.btnGetV = Utils.findRequiredViewAsType(source, R.id.btn_getV, "field 'btnGetV'", Button.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etRpwd = Utils.findRequiredViewAsType(source, R.id.et_rpwd, "field 'etRpwd'", EditText.class);
    target.btnReg = Utils.findRequiredViewAsType(source, R.id.btn_reg, "field 'btnReg'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etV = null;
    target.btnGetV = null;
    target.etPwd = null;
    target.etRpwd = null;
    target.btnReg = null;

    // Dropping target last stops this binder from holding on to the activity.
    this.target = null;
  }
}
