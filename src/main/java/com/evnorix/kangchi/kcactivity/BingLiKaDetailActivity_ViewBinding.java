/*
 * Connects BingLiKaDetailActivity's thirteen annotated fields to views found by id in `source`:
 * nine TextViews, one ImageView, one LinearLayout and two MyGridViews. It nulls them again on
 * unbind. The lookups run in the constructor, so the fields are usable as soon as ButterKnife.bind
 * returns. That is why the activity binds right after setContentView and before requesting data.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.view.MyGridView;

public class BingLiKaDetailActivity_ViewBinding<T extends BingLiKaDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BingLiKaDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.tvZhuzhiyisheng = Utils.findRequiredViewAsType(source, R.id.tv_zhuzhiyisheng, "field 'tvZhuzhiyisheng'", TextView.class);
    target.tvSuoshumendian = Utils.findRequiredViewAsType(source, R.id.tv_suoshumendian, "field 'tvSuoshumendian'", TextView.class);
    target.tvXianbingshi = Utils.findRequiredViewAsType(source, R.id.tv_xianbingshi, "field 'tvXianbingshi'", TextView.class);
    target.tvZhusu = Utils.findRequiredViewAsType(source, R.id.tv_zhusu, "field 'tvZhusu'", TextView.class);
    target.tvJiancha = Utils.findRequiredViewAsType(source, R.id.tv_jiancha, "field 'tvJiancha'", TextView.class);
    target.tvZhenduan = Utils.findRequiredViewAsType(source, R.id.tv_zhenduan, "field 'tvZhenduan'", TextView.class);
    target.tvZhiliaojihua = Utils.findRequiredViewAsType(source, R.id.tv_zhiliaojihua, "field 'tvZhiliaojihua'", TextView.class);
    target.tvZhiliaoguocheng = Utils.findRequiredViewAsType(source, R.id.tv_zhiliaoguocheng, "field 'tvZhiliaoguocheng'", TextView.class);
    target.layYaweitu = Utils.findRequiredViewAsType(source, R.id.lay_yaweitu, "field 'layYaweitu'", LinearLayout.class);
    target.gvShang = Utils.findRequiredViewAsType(source, R.id.gv_shang, "field 'gvShang'", MyGridView.class);
    target.gvXia = Utils.findRequiredViewAsType(source, R.id.gv_xia, "field 'gvXia'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target check makes unbind one-shot. The first call clears every field and the target
    // reference, and any later call throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.imgSex = null;
    target.tvZhuzhiyisheng = null;
    target.tvSuoshumendian = null;
    target.tvXianbingshi = null;
    target.tvZhusu = null;
    target.tvJiancha = null;
    target.tvZhenduan = null;
    target.tvZhiliaojihua = null;
    target.tvZhiliaoguocheng = null;
    target.layYaweitu = null;
    target.gvShang = null;
    target.gvXia = null;

    // The target is dropped last, so after unbinding the binding no longer holds a reference to
    // the activity.
    this.target = null;
  }
}
