/*
 * Connects AlterPwdActivity's four annotated fields to the views with matching ids in `source`,
 * and clears them again on unbind. Each lookup goes through ButterKnife's findRequiredViewAsType.
 * That call fails fast if an id is absent or the view has another type, and it names the field in
 * its message.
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

public class AlterPwdActivity_ViewBinding<T extends AlterPwdActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AlterPwdActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etOpwd = Utils.findRequiredViewAsType(source, R.id.et_opwd, "field 'etOpwd'", EditText.class);
    target.etNpwd = Utils.findRequiredViewAsType(source, R.id.et_npwd, "field 'etNpwd'", EditText.class);
    target.etRpwd = Utils.findRequiredViewAsType(source, R.id.et_rpwd, "field 'etRpwd'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because target was set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etOpwd = null;
    target.etNpwd = null;
    target.etRpwd = null;
    target.btnSave = null;

    this.target = null;
  }
}
