/*
 * Binds the views of a MenDianDetailActivity layout into the activity's fields and later releases
 * them under the ButterKnife Unbinder contract. The constructor looks up each view under the
 * source view by resource id and casts it to the field's type. unbind nulls those same fields and
 * then drops its own reference to the activity. The constructor must run before unbind, and unbind
 * can succeed only once per instance.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.view.NestedScrollWebView;
import com.evnorix.kangchi.view.RoundImageView;

public class MenDianDetailActivity_ViewBinding<T extends MenDianDetailActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; it is null once unbind has run, which is how a second unbind
   * is detected.
   */
  protected T target;

  /**
   * Must be called on the UI thread with a source view that contains every id below;
   * Utils.findRequiredViewAsType throws when a view is missing or has another type, and the quoted
   * string names the field in that error.
   */
  @UiThread
  public MenDianDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The five star image views are bound one by one, in order from one to five.
    target.imgXing1 = Utils.findRequiredViewAsType(source, R.id.img_xing1, "field 'imgXing1'", ImageView.class);
    target.imgXing2 = Utils.findRequiredViewAsType(source, R.id.img_xing2, "field 'imgXing2'", ImageView.class);
    target.imgXing3 = Utils.findRequiredViewAsType(source, R.id.img_xing3, "field 'imgXing3'", ImageView.class);
    target.imgXing4 = Utils.findRequiredViewAsType(source, R.id.img_xing4, "field 'imgXing4'", ImageView.class);
    target.imgXing5 = Utils.findRequiredViewAsType(source, R.id.img_xing5, "field 'imgXing5'", ImageView.class);
    target.tvMendian = Utils.findRequiredViewAsType(source, R.id.tv_mendian, "field 'tvMendian'", TextView.class);
    target.tvYisheng = Utils.findRequiredViewAsType(source, R.id.tv_yisheng, "field 'tvYisheng'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.toolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'toolbarTab'", TabLayout.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", NestedScrollWebView.class);
    // Three separate RefreshRecyclerView lists are bound, one per id.
    target.gvYisheng = Utils.findRequiredViewAsType(source, R.id.gv_yisheng, "field 'gvYisheng'", RefreshRecyclerView.class);
    target.gvChanpin = Utils.findRequiredViewAsType(source, R.id.gv_chanpin, "field 'gvChanpin'", RefreshRecyclerView.class);
    target.gvHuodong = Utils.findRequiredViewAsType(source, R.id.gv_huodong, "field 'gvHuodong'", RefreshRecyclerView.class);
    target.layTel = Utils.findRequiredViewAsType(source, R.id.lay_tel, "field 'layTel'", LinearLayout.class);
    target.layDaohang = Utils.findRequiredViewAsType(source, R.id.lay_daohang, "field 'layDaohang'", LinearLayout.class);
    target.layYuyue = Utils.findRequiredViewAsType(source, R.id.lay_yuyue, "field 'layYuyue'", LinearLayout.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.tvYingye = Utils.findRequiredViewAsType(source, R.id.tv_yingye, "field 'tvYingye'", TextView.class);
  }

  /**
   * Throws IllegalStateException on a second call, because target is cleared at the end of the
   * first.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field that the constructor set, so the activity no longer holds the view
    // hierarchy through them.
    target.imgHead = null;
    target.tvName = null;
    target.imgXing1 = null;
    target.imgXing2 = null;
    target.imgXing3 = null;
    target.imgXing4 = null;
    target.imgXing5 = null;
    target.tvMendian = null;
    target.tvYisheng = null;
    target.tvAdd = null;
    target.toolbarTab = null;
    target.webContent = null;
    target.gvYisheng = null;
    target.gvChanpin = null;
    target.gvHuodong = null;
    target.layTel = null;
    target.layDaohang = null;
    target.layYuyue = null;
    target.imgRight = null;
    target.tvYingye = null;

    this.target = null;
  }
}
