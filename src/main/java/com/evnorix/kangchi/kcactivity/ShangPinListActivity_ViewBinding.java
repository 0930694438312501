/*
 * Connects the activity's @BindView fields to its layout. The constructor looks up each of the 22
 * views by id in source and assigns it to the matching field on target, and unbind sets those same
 * fields back to null. findRequiredViewAsType fails when an id is missing or its view has a
 * different type, so a layout change that breaks a binding shows up when the binding is created.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.kangchi.R;

public class ShangPinListActivity_ViewBinding<T extends ShangPinListActivity> implements Unbinder {
  /**
   * Kept so that unbind can reach the same activity; null afterwards means the bindings are
   * already cleared.
   */
  protected T target;

  @UiThread
  public ShangPinListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message when the view cannot be found or
    // cast.
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", RefreshRecyclerView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
    target.fSearch = Utils.findRequiredViewAsType(source, R.id.f_search, "field 'fSearch'", FrameLayout.class);
    target.fCar = Utils.findRequiredViewAsType(source, R.id.f_car, "field 'fCar'", FrameLayout.class);
    target.tvZonghe = Utils.findRequiredViewAsType(source, R.id.tv_zonghe, "field 'tvZonghe'", TextView.class);
    target.tvZongheview = Utils.findRequiredViewAsType(source, R.id.tv_zongheview, "field 'tvZongheview'", TextView.class);
    target.tvXiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tvXiaoliang'", TextView.class);
    target.tvXiaoliangview = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliangview, "field 'tvXiaoliangview'", TextView.class);
    target.tvJiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tvJiage'", TextView.class);
    target.tvJiageview = Utils.findRequiredViewAsType(source, R.id.tv_jiageview, "field 'tvJiageview'", TextView.class);
    target.tvShaixuan = Utils.findRequiredViewAsType(source, R.id.tv_shaixuan, "field 'tvShaixuan'", TextView.class);
    target.tvShaixuanview = Utils.findRequiredViewAsType(source, R.id.tv_shaixuanview, "field 'tvShaixuanview'", TextView.class);
    target.layZonghe = Utils.findRequiredViewAsType(source, R.id.lay_zonghe, "field 'layZonghe'", LinearLayout.class);
    target.layXiaoliang = Utils.findRequiredViewAsType(source, R.id.lay_xiaoliang, "field 'layXiaoliang'", LinearLayout.class);
    target.layJiage = Utils.findRequiredViewAsType(source, R.id.lay_jiage, "field 'layJiage'", LinearLayout.class);
    target.layShaixuan = Utils.findRequiredViewAsType(source, R.id.lay_shaixuan, "field 'layShaixuan'", LinearLayout.class);
    target.imgXlshangxia = Utils.findRequiredViewAsType(source, R.id.img_xlshangxia, "field 'imgXlshangxia'", ImageView.class);
    target.imgXlxiashang = Utils.findRequiredViewAsType(source, R.id.img_xlxiashang, "field 'imgXlxiashang'", ImageView.class);
    target.imgJgshangxia = Utils.findRequiredViewAsType(source, R.id.img_jgshangxia, "field 'imgJgshangxia'", ImageView.class);
    target.imgJgxiashang = Utils.findRequiredViewAsType(source, R.id.img_jgxiashang, "field 'imgJgxiashang'", ImageView.class);
    target.etTsearch = Utils.findRequiredViewAsType(source, R.id.et_tsearch, "field 'etTsearch'", EditText.class);
    target.tvTcount = Utils.findRequiredViewAsType(source, R.id.tv_tcount, "field 'tvTcount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here, because the first call cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Nulling each view field drops the activity's references to its views once the bindings are
    // cleared.
    target.lvProduct = null;
    target.swipeCon = null;
    target.fSearch = null;
    target.fCar = null;
    target.tvZonghe = null;
    target.tvZongheview = null;
    target.tvXiaoliang = null;
    target.tvXiaoliangview = null;
    target.tvJiage = null;
    target.tvJiageview = null;
    target.tvShaixuan = null;
    target.tvShaixuanview = null;
    target.layZonghe = null;
    target.layXiaoliang = null;
    target.layJiage = null;
    target.layShaixuan = null;
    target.imgXlshangxia = null;
    target.imgXlxiashang = null;
    target.imgJgshangxia = null;
    target.imgJgxiashang = null;
    target.etTsearch = null;
    target.tvTcount = null;

    // Cleared last, after all fields, so a later call is detected by the check above.
    this.target = null;
  }
}
