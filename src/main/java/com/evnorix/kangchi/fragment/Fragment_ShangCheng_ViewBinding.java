package com.evnorix.kangchi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.view.MyGridView;

/**
 * Binds the fragment's twelve annotated view fields when constructed and sets the same twelve back
 * to null on unbind. Each field is looked up by id in the given view tree and cast to the field's
 * type. A missing or mistyped view raises an error named by the string argument.
 */
public class Fragment_ShangCheng_ViewBinding<T extends Fragment_ShangCheng> implements Unbinder {
  /**
   * Non-null from construction until unbind. A null here means the bindings were already cleared.
   */
  protected T target;

  @UiThread
  public Fragment_ShangCheng_ViewBinding(T target, View source) {
    this.target = target;

    // Every id looked up here must exist in the layout the fragment inflates, or construction
    // fails on the first missing one.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.imgEttag = Utils.findRequiredViewAsType(source, R.id.img_ettag, "field 'imgEttag'", ImageView.class);
    target.imgFenlei = Utils.findRequiredViewAsType(source, R.id.img_fenlei, "field 'imgFenlei'", ImageView.class);
    target.layHead = Utils.findRequiredViewAsType(source, R.id.lay_head, "field 'layHead'", LinearLayout.class);
    target.rpView = Utils.findRequiredViewAsType(source, R.id.rp_view, "field 'rpView'", RollPagerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.tvHeng = Utils.findRequiredViewAsType(source, R.id.tv_heng, "field 'tvHeng'", TextView.class);
    target.layLunbo = Utils.findRequiredViewAsType(source, R.id.lay_lunbo, "field 'layLunbo'", LinearLayout.class);
    target.lvTuijian = Utils.findRequiredViewAsType(source, R.id.lv_tuijian, "field 'lvTuijian'", MyGridView.class);
    target.lvZhekou = Utils.findRequiredViewAsType(source, R.id.lv_zhekou, "field 'lvZhekou'", MyGridView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
    target.imgGouwuche = Utils.findRequiredViewAsType(source, R.id.img_gouwuche, "field 'imgGouwuche'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.imgEttag = null;
    target.imgFenlei = null;
    target.layHead = null;
    target.rpView = null;
    target.indicator = null;
    target.tvHeng = null;
    target.layLunbo = null;
    target.lvTuijian = null;
    target.lvZhekou = null;
    target.swipeCon = null;
    target.imgGouwuche = null;

    // Releasing the reference means this binder no longer keeps the fragment reachable.
    this.target = null;
  }
}
