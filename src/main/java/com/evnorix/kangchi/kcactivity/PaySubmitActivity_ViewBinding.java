/*
 * Binds PaySubmitActivity's ten view fields from the inflated layout and clears them on unbind.
 * Every lookup is required, so construction fails if an id is missing or a view has a different
 * type. The activity must therefore set its content view first, as its onCreate does before
 * binding.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

public class PaySubmitActivity_ViewBinding<T extends PaySubmitActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PaySubmitActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ckZfb = Utils.findRequiredViewAsType(source, R.id.ck_zfb, "field 'ckZfb'", RadioButton.class);
    target.layZfb = Utils.findRequiredViewAsType(source, R.id.lay_zfb, "field 'layZfb'", LinearLayout.class);
    target.ckWx = Utils.findRequiredViewAsType(source, R.id.ck_wx, "field 'ckWx'", RadioButton.class);
    target.layWx = Utils.findRequiredViewAsType(source, R.id.lay_wx, "field 'layWx'", LinearLayout.class);
    target.rbYue = Utils.findRequiredViewAsType(source, R.id.rb_yue, "field 'rbYue'", RadioButton.class);
    target.layYue = Utils.findRequiredViewAsType(source, R.id.lay_yue, "field 'layYue'", LinearLayout.class);
    target.rbGonghang = Utils.findRequiredViewAsType(source, R.id.rb_gonghang, "field 'rbGonghang'", RadioButton.class);
    target.layGongshang = Utils.findRequiredViewAsType(source, R.id.lay_gongshang, "field 'layGongshang'", LinearLayout.class);
    // The RadioGroup is bound, but the activity enforces exclusivity itself through its
    // checked-change listeners.
    target.layPaytype = Utils.findRequiredViewAsType(source, R.id.lay_paytype, "field 'layPaytype'", RadioGroup.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the references to the views after unbind, so the activity must not
    // touch them afterwards.
    target.ckZfb = null;
    target.layZfb = null;
    target.ckWx = null;
    target.layWx = null;
    target.rbYue = null;
    target.layYue = null;
    target.rbGonghang = null;
    target.layGongshang = null;
    target.layPaytype = null;
    target.btnSave = null;

    this.target = null;
  }
}
