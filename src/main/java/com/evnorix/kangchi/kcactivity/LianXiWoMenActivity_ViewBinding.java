/*
 * Copies the five widgets of the contact form out of the inflated layout into a
 * LianXiWoMenActivity's fields, and nulls them on unbind. The constructor must run before init,
 * which sets text and click listeners on these fields. Unbind works once; a second call throws.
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

public class LianXiWoMenActivity_ViewBinding<T extends LianXiWoMenActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LianXiWoMenActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each view is looked up by id and cast to the declared type. A missing id or a wrong widget
    // class throws here, naming the field in the message.
    target.btnWenzi = Utils.findRequiredViewAsType(source, R.id.btn_wenzi, "field 'btnWenzi'", Button.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached when unbind is called again after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnWenzi = null;
    target.etContent = null;
    target.btnSave = null;
    target.etName = null;
    target.etTel = null;

    // Dropping the target lets the activity be collected even if this binder object is kept.
    this.target = null;
  }
}
