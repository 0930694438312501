/*
 * Finds the invite screen's rule button, four level checkboxes and QQ share row in a given root
 * view and stores them in InviteActivity's fields; unbind later clears them. The lookups must
 * finish before onCreate uses these fields. A second unbind throws, because the first one has
 * already set target to null.
 */
package com.evnorix.kangchi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

public class InviteActivity_ViewBinding<T extends InviteActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InviteActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing from source or the view has another class.
    target.btnWenzi = Utils.findRequiredViewAsType(source, R.id.btn_wenzi, "field 'btnWenzi'", Button.class);
    target.ckVip = Utils.findRequiredViewAsType(source, R.id.ck_vip, "field 'ckVip'", CheckBox.class);
    target.ckJingxiao = Utils.findRequiredViewAsType(source, R.id.ck_jingxiao, "field 'ckJingxiao'", CheckBox.class);
    target.ckShidai = Utils.findRequiredViewAsType(source, R.id.ck_shidai, "field 'ckShidai'", CheckBox.class);
    target.ckShengdai = Utils.findRequiredViewAsType(source, R.id.ck_shengdai, "field 'ckShengdai'", CheckBox.class);
    target.layQq = Utils.findRequiredViewAsType(source, R.id.lay_qq, "field 'layQq'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that a repeated unbind reaches the null check above.
    this.target = null;

    target.btnWenzi = null;
    target.ckVip = null;
    target.ckJingxiao = null;
    target.ckShidai = null;
    target.ckShengdai = null;
    target.layQq = null;
  }
}
