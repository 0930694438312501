/*
 * Binds the three password fields and the save button of AlterPayPwdActivity from the source view,
 * then clears them on unbind. A second unbind throws because the target has already been dropped.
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

public class AlterPayPwdActivity_ViewBinding<T extends AlterPayPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails at bind time if the id is absent or the view is not of the expected widget
   * class.
   */
  @UiThread
  public AlterPayPwdActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etOpwd = Utils.findRequiredViewAsType(source, R.id.et_opwd, "field 'etOpwd'", EditText.class);
    target.etNpwd = Utils.findRequiredViewAsType(source, R.id.et_npwd, "field 'etNpwd'", EditText.class);
    target.etRpwd = Utils.findRequiredViewAsType(source, R.id.et_rpwd, "field 'etRpwd'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  /**
   * Nulls the four view fields and then the target. A null target on entry means the bindings were
   * already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etOpwd = null;
    target.etNpwd = null;
    target.etRpwd = null;
    target.btnSave = null;

    this.target = null;
  }
}
