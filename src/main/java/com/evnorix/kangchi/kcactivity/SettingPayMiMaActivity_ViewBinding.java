/*
 * Connects the password screen's five annotated fields to views in the inflated layout. The
 * constructor looks up each id in source and assigns the typed view to the target, and
 * ButterKnife's findRequiredViewAsType throws if a view is missing or has the wrong type. unbind
 * nulls those fields and the target.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

public class SettingPayMiMaActivity_ViewBinding<T extends SettingPayMiMaActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SettingPayMiMaActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etV = Utils.findRequiredViewAsType(source, R.id.et_v, "field 'etV'", EditText.class);
    target.btnGetV = Utils.findRequiredViewAsType(source, R.id.btn_getV, "field 'btnGetV'", Button.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.btnReg = Utils.findRequiredViewAsType(source, R.id.btn_reg, "field 'btnReg'", Button.class);
    target.etRpwd = Utils.findRequiredViewAsType(source, R.id.et_rpwd, "field 'etRpwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etV = null;
    target.btnGetV = null;
    target.etPwd = null;
    target.btnReg = null;
    target.etRpwd = null;

    this.target = null;
  }
}
