/*
 * Looks up the ten annotated views of AddAddressActivity by id from the given root view and
 * assigns them to the activity's fields; unbind sets each one back to null and then drops the
 * target, so a second unbind throws.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

/**
 * T lets the same binding serve AddAddressActivity or a subclass of it.
 */
public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, and the
    // quoted field name appears in the error message.
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvPhonenum = Utils.findRequiredViewAsType(source, R.id.tv_phonenum, "field 'tvPhonenum'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.laySelectaddress = Utils.findRequiredViewAsType(source, R.id.lay_selectaddress, "field 'laySelectaddress'", RelativeLayout.class);
    target.tvDetaiaddress = Utils.findRequiredViewAsType(source, R.id.tv_detaiaddress, "field 'tvDetaiaddress'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views after it has been unbound.
    target.tvContact = null;
    target.etName = null;
    target.tvPhonenum = null;
    target.etPhone = null;
    target.tvArea = null;
    target.tvAddress = null;
    target.laySelectaddress = null;
    target.tvDetaiaddress = null;
    target.etAddress = null;
    target.btnSave = null;

    // Clearing the target is what makes a later unbind call fail the check above.
    this.target = null;
  }
}
