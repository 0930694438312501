/*
 * Binds MyCoinsActivity's five views by id into its fields and clears them on unbind.
 */
package com.evnorix.kangchi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.view.CircularImage;

public class MyCoinsActivity_ViewBinding<T extends MyCoinsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyCoinsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view's type differs from the
    // field's, so the layout and MyCoinsActivity must agree on ids and types.
    target.btnWenzi = Utils.findRequiredViewAsType(source, R.id.btn_wenzi, "field 'btnWenzi'", Button.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircularImage.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.btnShengji = Utils.findRequiredViewAsType(source, R.id.btn_shengji, "field 'btnShengji'", Button.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnWenzi = null;
    target.imgHead = null;
    target.tvJifen = null;
    target.btnShengji = null;
    target.lvList = null;

    // Clearing target last lets the check above catch repeat calls.
    this.target = null;
  }
}
