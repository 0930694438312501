/*
 * Connects the view fields of a ProductDetailActivity to views found under a root view, and later
 * releases them. The constructor keeps the activity in target and looks up each of its eighteen
 * views by resource id, checking the type of each one. unbind() sets those same eighteen fields to
 * null and then drops target, so unbind() works once and only after the constructor has run. The
 * constructor is marked to run on the UI thread.
 */
package com.evnorix.kangchi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.evnorix.kangchi.R;

/**
 * T is the activity type, so a subclass of ProductDetailActivity can be bound with its declared
 * fields filled in.
 */
public class ProductDetailActivity_ViewBinding<T extends ProductDetailActivity> implements Unbinder {
  /**
   * Points to the activity whose fields are filled. It becomes null after unbind(), and unbind()
   * uses that to detect a repeated call.
   */
  protected T target;

  @UiThread
  public ProductDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type. The quoted field name goes into that error, so a layout that lacks any of these ids
    // fails here, while the binding is built, rather than later.
    target.rpView = Utils.findRequiredViewAsType(source, R.id.rp_view, "field 'rpView'", RollPagerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.tvHeng = Utils.findRequiredViewAsType(source, R.id.tv_heng, "field 'tvHeng'", TextView.class);
    target.layLunbo = Utils.findRequiredViewAsType(source, R.id.lay_lunbo, "field 'layLunbo'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvYprice = Utils.findRequiredViewAsType(source, R.id.tv_yprice, "field 'tvYprice'", TextView.class);
    target.tvPinpai = Utils.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'tvPinpai'", TextView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    target.btnJian = Utils.findRequiredViewAsType(source, R.id.btn_jian, "field 'btnJian'", Button.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.btnJia = Utils.findRequiredViewAsType(source, R.id.btn_jia, "field 'btnJia'", Button.class);
    target.laySubmit = Utils.findRequiredViewAsType(source, R.id.lay_submit, "field 'laySubmit'", LinearLayout.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
    target.tvTcount = Utils.findRequiredViewAsType(source, R.id.tv_tcount, "field 'tvTcount'", TextView.class);
    target.fCar = Utils.findRequiredViewAsType(source, R.id.f_car, "field 'fCar'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws, instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point the activity holds no references to these views, so any later code that
    // reads these fields gets null.
    target.rpView = null;
    target.indicator = null;
    target.tvHeng = null;
    target.layLunbo = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvYprice = null;
    target.tvPinpai = null;
    target.tvGuige = null;
    target.webContent = null;
    target.tvTotalPrice = null;
    target.btnJian = null;
    target.etNum = null;
    target.btnJia = null;
    target.laySubmit = null;
    target.swipeCon = null;
    target.tvTcount = null;
    target.fCar = null;

    // target is cleared last, and that is what makes the guard above reject a repeated call.
    this.target = null;
  }
}
