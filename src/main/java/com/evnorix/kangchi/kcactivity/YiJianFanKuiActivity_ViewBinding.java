/*
 * Looks up the feedback screen's content field and save button in a view tree and stores them on
 * the screen, then clears them again on unbind.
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

public class YiJianFanKuiActivity_ViewBinding<T extends YiJianFanKuiActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YiJianFanKuiActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception when the view is missing or not of the given type.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind works once: it leaves target null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etContent = null;
    target.btnSave = null;

    this.target = null;
  }
}
