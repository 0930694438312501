/*
 * Butter Knife binding for SelectShengShiQuActivity. The constructor finds the two buttons and the
 * province, city and district wheels in source by id and assigns them to the activity, and unbind
 * sets those fields and the target to null.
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

public class SelectShengShiQuActivity_ViewBinding<T extends SelectShengShiQuActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectShengShiQuActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    // Each lookup fails with an error naming the field when the id is absent or the view type
    // differs.
    target.wvSheng = Utils.findRequiredViewAsType(source, R.id.wv_sheng, "field 'wvSheng'", LoopView.class);
    target.wvShi = Utils.findRequiredViewAsType(source, R.id.wv_shi, "field 'wvShi'", LoopView.class);
    target.wvQu = Utils.findRequiredViewAsType(source, R.id.wv_qu, "field 'wvQu'", LoopView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnCancel = null;
    target.btnSave = null;
    target.wvSheng = null;
    target.wvShi = null;
    target.wvQu = null;

    this.target = null;
  }
}
