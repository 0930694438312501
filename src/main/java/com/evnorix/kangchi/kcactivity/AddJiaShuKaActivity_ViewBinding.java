/*
 * Connects an AddJiaShuKaActivity to the widgets of its inflated layout and later releases them.
 * The constructor copies each view from the source hierarchy into a package-visible field of the
 * target. unbind clears those fields. Each instance can be unbound only once.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

public class AddJiaShuKaActivity_ViewBinding<T extends AddJiaShuKaActivity> implements Unbinder {
  protected T target;

  /**
   * Looks up seven views by id under source. Each lookup goes through
   * Utils.findRequiredViewAsType, which fails if the id is absent or the view is not of the
   * requested class. The description string names the field in that error.
   */
  @UiThread
  public AddJiaShuKaActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rbNan = Utils.findRequiredViewAsType(source, R.id.rb_nan, "field 'rbNan'", RadioButton.class);
    target.rbNv = Utils.findRequiredViewAsType(source, R.id.rb_nv, "field 'rbNv'", RadioButton.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.tvGuanxi = Utils.findRequiredViewAsType(source, R.id.tv_guanxi, "field 'tvGuanxi'", TextView.class);
    target.layGuanxi = Utils.findRequiredViewAsType(source, R.id.lay_guanxi, "field 'layGuanxi'", LinearLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  /**
   * Clears every field set in the constructor, then drops the target so that a second call is
   * detected.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it twice throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.rbNan = null;
    target.rbNv = null;
    target.etTel = null;
    target.tvGuanxi = null;
    target.layGuanxi = null;
    target.btnSave = null;

    this.target = null;
  }
}
