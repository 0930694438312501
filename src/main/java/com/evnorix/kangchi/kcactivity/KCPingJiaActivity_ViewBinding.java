/*
 * Connects the rating screen's seven views to its fields by id and clears them again on unbind.
 * The constructor looks up each id under the given root view and casts it. It fails if a required
 * view is missing or has another type. unbind() nulls every field and the held target, so a second
 * call throws IllegalStateException.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

public class KCPingJiaActivity_ViewBinding<T extends KCPingJiaActivity> implements Unbinder {
  protected T target;

  @UiThread
  public KCPingJiaActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup order differs from the field order in the activity, which has no effect because
    // each field is set on its own.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.imgXing1 = Utils.findRequiredViewAsType(source, R.id.img_xing1, "field 'imgXing1'", ImageView.class);
    target.imgXing2 = Utils.findRequiredViewAsType(source, R.id.img_xing2, "field 'imgXing2'", ImageView.class);
    target.imgXing3 = Utils.findRequiredViewAsType(source, R.id.img_xing3, "field 'imgXing3'", ImageView.class);
    target.imgXing4 = Utils.findRequiredViewAsType(source, R.id.img_xing4, "field 'imgXing4'", ImageView.class);
    target.imgXing5 = Utils.findRequiredViewAsType(source, R.id.img_xing5, "field 'imgXing5'", ImageView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // This check makes unbinding one-shot, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.etContent = null;
    target.imgXing1 = null;
    target.imgXing2 = null;
    target.imgXing3 = null;
    target.imgXing4 = null;
    target.imgXing5 = null;
    target.btnSave = null;

    // Dropping the reference releases the activity and arms the check above.
    this.target = null;
  }
}
