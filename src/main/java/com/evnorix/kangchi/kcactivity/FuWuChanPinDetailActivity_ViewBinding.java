/*
 * Assigns seven views of `FuWuChanPinDetailActivity` by id: a `RollPagerView`, two
 * `LinearLayout`s, two `TextView`s, a `WebView` and a `Button`. A missing id throws during
 * construction. `unbind` nulls every field and then the target, so a second call throws.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.evnorix.kangchi.R;

public class FuWuChanPinDetailActivity_ViewBinding<T extends FuWuChanPinDetailActivity> implements Unbinder {
  /**
   * Holds the activity until `unbind`; the null check there relies on this field being cleared
   * last.
   */
  protected T target;

  @UiThread
  public FuWuChanPinDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The type argument makes the lookup fail if the view with this id is not a `RollPagerView`.
    target.rpView = Utils.findRequiredViewAsType(source, R.id.rp_view, "field 'rpView'", RollPagerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.tvHeng = Utils.findRequiredViewAsType(source, R.id.tv_heng, "field 'tvHeng'", TextView.class);
    target.layLunbo = Utils.findRequiredViewAsType(source, R.id.lay_lunbo, "field 'layLunbo'", LinearLayout.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A target already cleared means `unbind` ran before.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rpView = null;
    target.indicator = null;
    target.tvHeng = null;
    target.layLunbo = null;
    target.webContent = null;
    target.btnSave = null;
    target.tvName = null;

    this.target = null;
  }
}
