/*
 * Binds the fragment's nine annotated view fields when constructed and sets them back to null on
 * unbind. The constructor looks up each id in the given view tree and casts the view to the
 * field's type. The string passed with each lookup names the field, so the error raised for a
 * missing id or wrong type says which field failed.
 */
package com.evnorix.kangchi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.jude.rollviewpager.RollPagerView;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.view.CircularImage;

public class Fragment_Quanbk_ViewBinding<T extends Fragment_Quanbk> implements Unbinder {
  /**
   * Non-null from construction until unbind. A null here marks bindings that are already cleared.
   */
  protected T target;

  @UiThread
  public Fragment_Quanbk_ViewBinding(T target, View source) {
    this.target = target;

    target.rpView = Utils.findRequiredViewAsType(source, R.id.rp_view, "field 'rpView'", RollPagerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.tvHeng = Utils.findRequiredViewAsType(source, R.id.tv_heng, "field 'tvHeng'", TextView.class);
    target.layLunbo = Utils.findRequiredViewAsType(source, R.id.lay_lunbo, "field 'layLunbo'", LinearLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RefreshRecyclerView.class);
    target.layYes = Utils.findRequiredViewAsType(source, R.id.lay_yes, "field 'layYes'", LinearLayout.class);
    target.layNull = Utils.findRequiredViewAsType(source, R.id.lay_null, "field 'layNull'", LinearLayout.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", CircularImage.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws instead of succeeding silently, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rpView = null;
    target.indicator = null;
    target.tvHeng = null;
    target.layLunbo = null;
    target.lvList = null;
    target.layYes = null;
    target.layNull = null;
    target.swipeCon = null;
    target.imgLogo = null;

    // Dropping the reference means this binder no longer keeps the fragment reachable.
    this.target = null;
  }
}
