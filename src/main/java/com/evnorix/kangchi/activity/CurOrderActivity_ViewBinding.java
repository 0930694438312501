/*
 * Binds CurOrderActivity's view fields to views in its layout and releases them again. The
 * constructor looks up each id under source and assigns the matching field of target. unbind nulls
 * those same fields and then drops target, so one binding is built once and unbound once.
 */
package com.evnorix.kangchi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.kangchi.R;

/**
 * T lets the same code bind subclasses of CurOrderActivity, whose inherited fields are filled the
 * same way.
 */
public class CurOrderActivity_ViewBinding<T extends CurOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread. findRequiredViewAsType throws when source lacks the id or the view
   * has another class, and the quoted text names the field in that error. Fields are set in the
   * order shown, so a failure leaves the later ones unset.
   */
  @UiThread
  public CurOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbWuxiao = Utils.findRequiredViewAsType(source, R.id.rb_wuxiao, "field 'rbWuxiao'", RadioButton.class);
    target.rbGuanbi = Utils.findRequiredViewAsType(source, R.id.rb_guanbi, "field 'rbGuanbi'", RadioButton.class);
    // These three use findRequiredView with no cast, since the fields are plain View.
    target.viewAll = Utils.findRequiredView(source, R.id.view_all, "field 'viewAll'");
    target.viewWuxiao = Utils.findRequiredView(source, R.id.view_wuxiao, "field 'viewWuxiao'");
    target.viewGuanbi = Utils.findRequiredView(source, R.id.view_guanbi, "field 'viewGuanbi'");
    target.etOrdersearch = Utils.findRequiredViewAsType(source, R.id.et_ordersearch, "field 'etOrdersearch'", EditText.class);
    target.layOrdersearch = Utils.findRequiredViewAsType(source, R.id.lay_ordersearch, "field 'layOrdersearch'", LinearLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.layIncluersearch = Utils.findRequiredViewAsType(source, R.id.lay_incluersearch, "field 'layIncluersearch'", LinearLayout.class);
    target.layTag = Utils.findRequiredViewAsType(source, R.id.lay_tag, "field 'layTag'", LinearLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RefreshRecyclerView.class);
    target.layYes = Utils.findRequiredViewAsType(source, R.id.lay_yes, "field 'layYes'", LinearLayout.class);
    target.layNull = Utils.findRequiredViewAsType(source, R.id.lay_null, "field 'layNull'", LinearLayout.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
  }

  /**
   * Nulls every field the constructor set, so the activity no longer holds its views, then clears
   * target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbAll = null;
    target.rbWuxiao = null;
    target.rbGuanbi = null;
    target.viewAll = null;
    target.viewWuxiao = null;
    target.viewGuanbi = null;
    target.etOrdersearch = null;
    target.layOrdersearch = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.btnOk = null;
    target.layIncluersearch = null;
    target.layTag = null;
    target.lvList = null;
    target.layYes = null;
    target.layNull = null;
    target.swipeCon = null;

    // Clearing target last is what makes a second unbind fail at the null check above.
    this.target = null;
  }
}
