/*
 * Binds MsgHomeActivity's six views by id into its fields and nulls them on unbind.
 */
package com.evnorix.kangchi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.view.CircularImage;

public class MsgHomeActivity_ViewBinding<T extends MsgHomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MsgHomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent from the source layout or the
    // view has a different type, so renaming an id or changing a field type must be done on both
    // sides.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircularImage.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.layKefu = Utils.findRequiredViewAsType(source, R.id.lay_kefu, "field 'layKefu'", LinearLayout.class);
    target.layTel = Utils.findRequiredViewAsType(source, R.id.lay_tel, "field 'layTel'", LinearLayout.class);
    target.layShangji = Utils.findRequiredViewAsType(source, R.id.lay_shangji, "field 'layShangji'", LinearLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Binding is single-use: after one unbind, target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.imgHead = null;
    target.tvName = null;
    target.layKefu = null;
    target.layTel = null;
    target.layShangji = null;
    target.lvList = null;

    this.target = null;
  }
}
