/*
 * Copies the phone field, the password field and the agreement link out of the inflated layout
 * into a LoginActivity's fields, and nulls them on unbind. The constructor must run before init,
 * which attaches a listener to tvXieyi. Unbind works once; a second call throws.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here with the field name in the message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached on a repeated unbind, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etPwd = null;
    target.tvXieyi = null;

    this.target = null;
  }
}
