/*
 * ButterKnife binding for SearchActivity: the constructor looks up each annotated view by id in
 * the given root and assigns it to the activity's field, and unbind nulls those fields again.
 */
package com.evnorix.kangchi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.view.MyGridView;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already released.
   */
  protected T target;

  @UiThread
  public SearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the string names the field in
    // the error if it does not.
    target.etTsearch = Utils.findRequiredViewAsType(source, R.id.et_tsearch, "field 'etTsearch'", EditText.class);
    target.fCar = Utils.findRequiredViewAsType(source, R.id.f_car, "field 'fCar'", FrameLayout.class);
    target.gvOther = Utils.findRequiredViewAsType(source, R.id.gv_other, "field 'gvOther'", MyGridView.class);
    target.layDel = Utils.findRequiredViewAsType(source, R.id.lay_del, "field 'layDel'", LinearLayout.class);
    target.gvMine = Utils.findRequiredViewAsType(source, R.id.gv_mine, "field 'gvMine'", MyGridView.class);
    target.fSearch = Utils.findRequiredViewAsType(source, R.id.f_search, "field 'fSearch'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etTsearch = null;
    target.fCar = null;
    target.gvOther = null;
    target.layDel = null;
    target.gvMine = null;
    target.fSearch = null;

    // Drops the activity reference so this binding no longer holds it.
    this.target = null;
  }
}
