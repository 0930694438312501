/*
 * Butter Knife binding for SelectGuanXIActivity. The constructor finds the cancel button, the save
 * button and the relationship wheel in source by id, and unbind clears those fields.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;
import com.weigan.loopview.LoopView;

public class SelectGuanXIActivity_ViewBinding<T extends SelectGuanXIActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectGuanXIActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup fail with an error naming the field.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.wvGuanxi = Utils.findRequiredViewAsType(source, R.id.wv_guanxi, "field 'wvGuanxi'", LoopView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnCancel = null;
    target.btnSave = null;
    target.wvGuanxi = null;

    this.target = null;
  }
}
