/*
 * Connects ChongZhiActivity's annotated view fields to the views of its layout and later clears
 * them. The constructor looks up each id in source and casts the view to the field's type.
 * findRequiredViewAsType throws if an id is missing or the view has a different type, so the
 * layout must hold all nine views. unbind sets the fields to null and drops target, so a second
 * unbind throws.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

public class ChongZhiActivity_ViewBinding<T extends ChongZhiActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChongZhiActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ckZfb = Utils.findRequiredViewAsType(source, R.id.ck_zfb, "field 'ckZfb'", RadioButton.class);
    target.layZfb = Utils.findRequiredViewAsType(source, R.id.lay_zfb, "field 'layZfb'", LinearLayout.class);
    target.ckWx = Utils.findRequiredViewAsType(source, R.id.ck_wx, "field 'ckWx'", RadioButton.class);
    target.layWx = Utils.findRequiredViewAsType(source, R.id.lay_wx, "field 'layWx'", LinearLayout.class);
    target.rbGonghang = Utils.findRequiredViewAsType(source, R.id.rb_gonghang, "field 'rbGonghang'", RadioButton.class);
    target.layGongshang = Utils.findRequiredViewAsType(source, R.id.lay_gongshang, "field 'layGongshang'", LinearLayout.class);
    target.layPaytype = Utils.findRequiredViewAsType(source, R.id.lay_paytype, "field 'layPaytype'", RadioGroup.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.etYue = Utils.findRequiredViewAsType(source, R.id.et_yue, "field 'etYue'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. Failing here stops a cleared binding from being
    // cleared twice without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ckZfb = null;
    target.layZfb = null;
    target.ckWx = null;
    target.layWx = null;
    target.rbGonghang = null;
    target.layGongshang = null;
    target.layPaytype = null;
    target.btnSave = null;
    target.etYue = null;

    this.target = null;
  }
}
