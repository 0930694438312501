/*
 * Connects an AddJiaTingChengYuanActivity to the widgets of its layout and releases them again.
 * The constructor fills eight view fields on the target from the source hierarchy. unbind nulls
 * the same eight fields and the target. The pair must be used in that order, and once only.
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

public class AddJiaTingChengYuanActivity_ViewBinding<T extends AddJiaTingChengYuanActivity> implements Unbinder {
  protected T target;

  /**
   * Each field is resolved with Utils.findRequiredViewAsType, so a layout missing any of these
   * ids, or holding a different widget class there, fails at bind time rather than at first use.
   */
  @UiThread
  public AddJiaTingChengYuanActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etJiashuxingming = Utils.findRequiredViewAsType(source, R.id.et_jiashuxingming, "field 'etJiashuxingming'", EditText.class);
    target.tvJiashuguanxi = Utils.findRequiredViewAsType(source, R.id.tv_jiashuguanxi, "field 'tvJiashuguanxi'", TextView.class);
    target.etNianling = Utils.findRequiredViewAsType(source, R.id.et_nianling, "field 'etNianling'", EditText.class);
    target.etDanweimingcheng = Utils.findRequiredViewAsType(source, R.id.et_danweimingcheng, "field 'etDanweimingcheng'", EditText.class);
    target.etZhiye = Utils.findRequiredViewAsType(source, R.id.et_zhiye, "field 'etZhiye'", EditText.class);
    target.etLianxidianhua = Utils.findRequiredViewAsType(source, R.id.et_lianxidianhua, "field 'etLianxidianhua'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.layQinshuguanxi = Utils.findRequiredViewAsType(source, R.id.lay_qinshuguanxi, "field 'layQinshuguanxi'", LinearLayout.class);
  }

  /**
   * Must run after the constructor. It nulls the views so the activity no longer holds them.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: the target is null only after a previous successful call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etJiashuxingming = null;
    target.tvJiashuguanxi = null;
    target.etNianling = null;
    target.etDanweimingcheng = null;
    target.etZhiye = null;
    target.etLianxidianhua = null;
    target.btnSave = null;
    target.layQinshuguanxi = null;

    // Clearing the target is what makes the null check above reject repeat calls.
    this.target = null;
  }
}
