/*
 * Connects the home-screen layout to the fields of a Fragment_ShouYe. The constructor looks up
 * twenty-nine views in the inflated source view and stores each one in the matching target field.
 * unbind() later sets every one of those fields back to null. The binder keeps the target between
 * the two calls, and that reference also decides whether unbind() may still run. A layout missing
 * any listed id, or holding a view of another type under it, makes construction fail, so the
 * layout and this list must change together.
 */
package com.evnorix.kangchi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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
import com.evnorix.kangchi.view.MyListView;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * Generic over T, so a subclass of Fragment_ShouYe can be bound through the same code. The fields
 * are assigned directly from this class, so in the target they must not be private.
 */
public class Fragment_ShouYe_ViewBinding<T extends Fragment_ShouYe> implements Unbinder {
  /**
   * Non-null from construction until unbind(); after that, null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Must run on the main thread after source has been inflated. The assignments happen in the
   * listed order, so a failure part way leaves earlier fields set and later ones untouched.
   */
  @UiThread
  public Fragment_ShouYe_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view cannot
    // be cast to the given class, and the quoted text names the field in that message. For
    // example, if rp_view were missing from the layout, construction would stop here and no other
    // field would be filled.
    target.rpView = Utils.findRequiredViewAsType(source, R.id.rp_view, "field 'rpView'", RollPagerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.tvHeng = Utils.findRequiredViewAsType(source, R.id.tv_heng, "field 'tvHeng'", TextView.class);
    target.layLunbo = Utils.findRequiredViewAsType(source, R.id.lay_lunbo, "field 'layLunbo'", LinearLayout.class);
    target.layFuwubaozhang = Utils.findRequiredViewAsType(source, R.id.lay_fuwubaozhang, "field 'layFuwubaozhang'", LinearLayout.class);
    target.layKangchigongyi = Utils.findRequiredViewAsType(source, R.id.lay_kangchigongyi, "field 'layKangchigongyi'", LinearLayout.class);
    target.layKouqiangjiankang = Utils.findRequiredViewAsType(source, R.id.lay_kouqiangjiankang, "field 'layKouqiangjiankang'", LinearLayout.class);
    target.layKangchilianeng = Utils.findRequiredViewAsType(source, R.id.lay_kangchilianeng, "field 'layKangchilianeng'", LinearLayout.class);
    target.layMendianmore = Utils.findRequiredViewAsType(source, R.id.lay_mendianmore, "field 'layMendianmore'", LinearLayout.class);
    target.lvMendian = Utils.findRequiredViewAsType(source, R.id.lv_mendian, "field 'lvMendian'", MyListView.class);
    target.layGongyimore = Utils.findRequiredViewAsType(source, R.id.lay_gongyimore, "field 'layGongyimore'", LinearLayout.class);
    target.lvGongyi = Utils.findRequiredViewAsType(source, R.id.lv_gongyi, "field 'lvGongyi'", MyListView.class);
    target.layJiankangmore = Utils.findRequiredViewAsType(source, R.id.lay_jiankangmore, "field 'layJiankangmore'", LinearLayout.class);
    target.lvJiankang = Utils.findRequiredViewAsType(source, R.id.lv_jiankang, "field 'lvJiankang'", MyListView.class);
    target.swipeContain = Utils.findRequiredViewAsType(source, R.id.swipe_contain, "field 'swipeContain'", SwipeRefreshLayout.class);
    target.imgDingwei = Utils.findRequiredViewAsType(source, R.id.img_dingwei, "field 'imgDingwei'", ImageView.class);
    target.tvDingweiname = Utils.findRequiredViewAsType(source, R.id.tv_dingweiname, "field 'tvDingweiname'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.imgEttag = Utils.findRequiredViewAsType(source, R.id.img_ettag, "field 'imgEttag'", ImageView.class);
    target.imgMsg = Utils.findRequiredViewAsType(source, R.id.img_msg, "field 'imgMsg'", ImageView.class);
    target.nesc = Utils.findRequiredViewAsType(source, R.id.nesc, "field 'nesc'", NestedScrollView.class);
    target.layHead = Utils.findRequiredViewAsType(source, R.id.lay_head, "field 'layHead'", LinearLayout.class);
    target.marqueeview = Utils.findRequiredViewAsType(source, R.id.marqueeview, "field 'marqueeview'", MarqueeView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.layPaomadeng = Utils.findRequiredViewAsType(source, R.id.lay_paomadeng, "field 'layPaomadeng'", LinearLayout.class);
    target.imgNmore = Utils.findRequiredViewAsType(source, R.id.img_nmore, "field 'imgNmore'", ImageView.class);
    target.layYuyue = Utils.findRequiredViewAsType(source, R.id.lay_yuyue, "field 'layYuyue'", LinearLayout.class);
    target.layZhuanjia = Utils.findRequiredViewAsType(source, R.id.lay_zhuanjia, "field 'layZhuanjia'", LinearLayout.class);
    target.layZixun = Utils.findRequiredViewAsType(source, R.id.lay_zixun, "field 'layZixun'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rpView = null;
    target.indicator = null;
    target.tvHeng = null;
    target.layLunbo = null;
    target.layFuwubaozhang = null;
    target.layKangchigongyi = null;
    target.layKouqiangjiankang = null;
    target.layKangchilianeng = null;
    target.layMendianmore = null;
    target.lvMendian = null;
    target.layGongyimore = null;
    target.lvGongyi = null;
    target.layJiankangmore = null;
    target.lvJiankang = null;
    target.swipeContain = null;
    target.imgDingwei = null;
    target.tvDingweiname = null;
    target.etSearch = null;
    target.imgEttag = null;
    target.imgMsg = null;
    target.nesc = null;
    target.layHead = null;
    target.marqueeview = null;
    target.tvMore = null;
    target.layPaomadeng = null;
    target.imgNmore = null;
    target.layYuyue = null;
    target.layZhuanjia = null;
    target.layZixun = null;

    // Cleared last, after every field is nulled; from here on any further unbind() is rejected.
    this.target = null;
  }
}
