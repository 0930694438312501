/*
 * Copies each of PersonalMessageActivity's bound rows and labels out of a view tree into the
 * activity's fields, and nulls them all again on unbind. Each lookup needs its id to be present
 * and of the stated widget type, or it throws with the field name in the message, so a field or id
 * must be renamed here and in the layout together. The target field doubles as the bound flag: the
 * constructor sets it and unbind clears it last.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.view.RoundImageView;

public class PersonalMessageActivity_ViewBinding<T extends PersonalMessageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PersonalMessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.layHead = Utils.findRequiredViewAsType(source, R.id.lay_head, "field 'layHead'", LinearLayout.class);
    // The avatar is a RoundImageView, so the layout element must be that class or a subclass for
    // the cast to succeed.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.layName = Utils.findRequiredViewAsType(source, R.id.lay_name, "field 'layName'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.layRenzheng = Utils.findRequiredViewAsType(source, R.id.lay_renzheng, "field 'layRenzheng'", LinearLayout.class);
    target.tvRenzheng = Utils.findRequiredViewAsType(source, R.id.tv_renzheng, "field 'tvRenzheng'", TextView.class);
    target.layAddress = Utils.findRequiredViewAsType(source, R.id.lay_address, "field 'layAddress'", LinearLayout.class);
    target.layPwd = Utils.findRequiredViewAsType(source, R.id.lay_pwd, "field 'layPwd'", LinearLayout.class);
    target.layPaypwd = Utils.findRequiredViewAsType(source, R.id.lay_paypwd, "field 'layPaypwd'", LinearLayout.class);
    target.layAlterpaypwd = Utils.findRequiredViewAsType(source, R.id.lay_alterpaypwd, "field 'layAlterpaypwd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layHead = null;
    target.imgHead = null;
    target.layName = null;
    target.tvName = null;
    target.tvTel = null;
    target.layRenzheng = null;
    target.tvRenzheng = null;
    target.layAddress = null;
    target.layPwd = null;
    target.layPaypwd = null;
    target.layAlterpaypwd = null;

    this.target = null;
  }
}
