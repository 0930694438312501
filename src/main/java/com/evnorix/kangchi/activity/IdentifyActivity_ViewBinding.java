/*
 * Looks up the identity form's views in a given root view and stores them in the activity's
 * fields, then releases them again in unbind. The constructor has to run before the activity reads
 * any of these fields. unbind may run only once: it clears target first, so a second call finds
 * null and throws. Each lookup carries the field's name in its description string, so a missing
 * view id can be reported by field.
 */
package com.evnorix.kangchi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

public class IdentifyActivity_ViewBinding<T extends IdentifyActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public IdentifyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each ButterKnife lookup fails at once if the id is absent from source or the view is of
    // another class, instead of leaving a null field; the quoted string names the field in that
    // error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etJgname = Utils.findRequiredViewAsType(source, R.id.et_jgname, "field 'etJgname'", EditText.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.rbJgnan = Utils.findRequiredViewAsType(source, R.id.rb_jgnan, "field 'rbJgnan'", RadioButton.class);
    target.rbJgnv = Utils.findRequiredViewAsType(source, R.id.rb_jgnv, "field 'rbJgnv'", RadioButton.class);
    target.rlNickname = Utils.findRequiredViewAsType(source, R.id.rl_nickname, "field 'rlNickname'", RelativeLayout.class);
    target.tvIDnumber = Utils.findRequiredViewAsType(source, R.id.tv_IDnumber, "field 'tvIDnumber'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.rlIDnumber = Utils.findRequiredViewAsType(source, R.id.rl_IDnumber, "field 'rlIDnumber'", RelativeLayout.class);
    target.etYinhangname = Utils.findRequiredViewAsType(source, R.id.et_yinhangname, "field 'etYinhangname'", EditText.class);
    target.etYinhangnum = Utils.findRequiredViewAsType(source, R.id.et_yinhangnum, "field 'etYinhangnum'", EditText.class);
    target.imgJgzhengmian = Utils.findRequiredViewAsType(source, R.id.img_jgzhengmian, "field 'imgJgzhengmian'", ImageView.class);
    target.imgJgfanmian = Utils.findRequiredViewAsType(source, R.id.img_jgfanmian, "field 'imgJgfanmian'", ImageView.class);
    target.btnJgSave = Utils.findRequiredViewAsType(source, R.id.btn_jgSave, "field 'btnJgSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so any later unbind hits the check above.
    this.target = null;

    // Dropping every view reference lets the layout be collected even if the activity object lives
    // on.
    target.tvName = null;
    target.etJgname = null;
    target.rlName = null;
    target.tvGender = null;
    target.rbJgnan = null;
    target.rbJgnv = null;
    target.rlNickname = null;
    target.tvIDnumber = null;
    target.etCode = null;
    target.rlIDnumber = null;
    target.etYinhangname = null;
    target.etYinhangnum = null;
    target.imgJgzhengmian = null;
    target.imgJgfanmian = null;
    target.btnJgSave = null;
  }
}
