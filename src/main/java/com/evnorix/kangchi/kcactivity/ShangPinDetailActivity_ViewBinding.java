/*
 * Binds twenty-three views of a second screen, including a paging view, a web view, a refreshable
 * recycler list and a custom list view, to fields of its activity. It follows the same pattern as
 * the binder above: one lookup pass in the constructor and a one-time unbind that nulls each field
 * and the stored target.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.jude.rollviewpager.RollPagerView;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.view.MyListView;

/**
 * T can be the activity or a subclass of it. The fields written below must be accessible and typed
 * to accept each looked-up view.
 */
public class ShangPinDetailActivity_ViewBinding<T extends ShangPinDetailActivity> implements Unbinder {
  /**
   * Holds the activity until unbind. The null check in unbind depends on this being reset there.
   */
  protected T target;

  /**
   * Must be called on the UI thread. A missing id or a mismatched view class makes the lookup
   * throw, which leaves only the fields assigned before that point filled.
   */
  @UiThread
  public ShangPinDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The class argument of each call sets the checked cast, here RollPagerView, so layout and
    // field types must agree.
    target.rpView = Utils.findRequiredViewAsType(source, R.id.rp_view, "field 'rpView'", RollPagerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.tvHeng = Utils.findRequiredViewAsType(source, R.id.tv_heng, "field 'tvHeng'", TextView.class);
    target.layLunbo = Utils.findRequiredViewAsType(source, R.id.lay_lunbo, "field 'layLunbo'", LinearLayout.class);
    target.tvXianjia = Utils.findRequiredViewAsType(source, R.id.tv_xianjia, "field 'tvXianjia'", TextView.class);
    target.tvYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia, "field 'tvYuanjia'", TextView.class);
    target.layQian = Utils.findRequiredViewAsType(source, R.id.lay_qian, "field 'layQian'", LinearLayout.class);
    target.tvQian = Utils.findRequiredViewAsType(source, R.id.tv_qian, "field 'tvQian'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.layQianjiajifen = Utils.findRequiredViewAsType(source, R.id.lay_qianjiajifen, "field 'layQianjiajifen'", LinearLayout.class);
    target.tvQuanjifen = Utils.findRequiredViewAsType(source, R.id.tv_quanjifen, "field 'tvQuanjifen'", TextView.class);
    target.layJifen = Utils.findRequiredViewAsType(source, R.id.lay_jifen, "field 'layJifen'", LinearLayout.class);
    target.tvKuncunxiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_kuncunxiaoliang, "field 'tvKuncunxiaoliang'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The WebView field is bound like the others. This binder only stores the reference and does
    // nothing else with the view.
    target.webXiangqing = Utils.findRequiredViewAsType(source, R.id.web_xiangqing, "field 'webXiangqing'", WebView.class);
    target.lvPingjia = Utils.findRequiredViewAsType(source, R.id.lv_pingjia, "field 'lvPingjia'", RefreshRecyclerView.class);
    target.layShoucang = Utils.findRequiredViewAsType(source, R.id.lay_shoucang, "field 'layShoucang'", LinearLayout.class);
    target.layGouwuche = Utils.findRequiredViewAsType(source, R.id.lay_gouwuche, "field 'layGouwuche'", LinearLayout.class);
    target.layJiesuan = Utils.findRequiredViewAsType(source, R.id.lay_jiesuan, "field 'layJiesuan'", LinearLayout.class);
    target.lvCanshu = Utils.findRequiredViewAsType(source, R.id.lv_canshu, "field 'lvCanshu'", MyListView.class);
    target.fCar = Utils.findRequiredViewAsType(source, R.id.f_car, "field 'fCar'", FrameLayout.class);
    target.imgShoucang = Utils.findRequiredViewAsType(source, R.id.img_shoucang, "field 'imgShoucang'", ImageView.class);
    target.tvTcount = Utils.findRequiredViewAsType(source, R.id.tv_tcount, "field 'tvTcount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeat call, since target is null once a previous unbind finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field goes back to null so the activity keeps no reference to its views after
    // unbinding. Later reads of these fields return null.
    target.rpView = null;
    target.indicator = null;
    target.tvHeng = null;
    target.layLunbo = null;
    target.tvXianjia = null;
    target.tvYuanjia = null;
    target.layQian = null;
    target.tvQian = null;
    target.tvJifen = null;
    target.layQianjiajifen = null;
    target.tvQuanjifen = null;
    target.layJifen = null;
    target.tvKuncunxiaoliang = null;
    target.tvName = null;
    target.webXiangqing = null;
    target.lvPingjia = null;
    target.layShoucang = null;
    target.layGouwuche = null;
    target.layJiesuan = null;
    target.lvCanshu = null;
    target.fCar = null;
    target.imgShoucang = null;
    target.tvTcount = null;

    // Done after the field loop so the guard only trips on a later call, and so the binder no
    // longer keeps the activity reachable.
    this.target = null;
  }
}
