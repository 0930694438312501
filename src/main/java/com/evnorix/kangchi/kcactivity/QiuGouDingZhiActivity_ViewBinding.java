/*
 * Connects QiuGouDingZhiActivity's annotated view fields to the views found in source, and clears
 * them again in unbind. The constructor fills all eight fields; unbind sets all of them and target
 * to null, so a second unbind throws.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

public class QiuGouDingZhiActivity_ViewBinding<T extends QiuGouDingZhiActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QiuGouDingZhiActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted field name appears in that error message.
    target.tvQixiename = Utils.findRequiredViewAsType(source, R.id.tv_qixiename, "field 'tvQixiename'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etYiyuan = Utils.findRequiredViewAsType(source, R.id.et_yiyuan, "field 'etYiyuan'", EditText.class);
    target.etDizhi = Utils.findRequiredViewAsType(source, R.id.et_dizhi, "field 'etDizhi'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.layTime = Utils.findRequiredViewAsType(source, R.id.lay_time, "field 'layTime'", LinearLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so calling unbind twice fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvQixiename = null;
    target.etName = null;
    target.etTel = null;
    target.etYiyuan = null;
    target.etDizhi = null;
    target.tvTime = null;
    target.layTime = null;
    target.btnSave = null;

    // Dropping the reference lets the activity be garbage-collected and marks this binding as
    // cleared.
    this.target = null;
  }
}
