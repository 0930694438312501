/*
 * Connects the profile-screen layout to the fields of a Fragment_Wo. The constructor finds
 * thirteen views by id in the inflated source and stores them in the target's non-private fields.
 * unbind() nulls those same thirteen fields and then the held target. ButterKnife.bind(this, view)
 * in Fragment_Wo reaches this class, so any @BindView field added there needs both a lookup line
 * and a clearing line here.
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

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.view.RoundImageView;

public class Fragment_Wo_ViewBinding<T extends Fragment_Wo> implements Unbinder {
  protected T target;

  @UiThread
  public Fragment_Wo_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // named type. One absent view stops the whole binding, and fields after it stay unset.
    target.swipeContain = Utils.findRequiredViewAsType(source, R.id.swipe_contain, "field 'swipeContain'", SwipeRefreshLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.layInfo = Utils.findRequiredViewAsType(source, R.id.lay_info, "field 'layInfo'", LinearLayout.class);
    target.layYuyueorder = Utils.findRequiredViewAsType(source, R.id.lay_yuyueorder, "field 'layYuyueorder'", LinearLayout.class);
    target.layShangchengorder = Utils.findRequiredViewAsType(source, R.id.lay_shangchengorder, "field 'layShangchengorder'", LinearLayout.class);
    target.layZhanghu = Utils.findRequiredViewAsType(source, R.id.lay_zhanghu, "field 'layZhanghu'", LinearLayout.class);
    target.layBinglika = Utils.findRequiredViewAsType(source, R.id.lay_binglika, "field 'layBinglika'", LinearLayout.class);
    target.layJiashuka = Utils.findRequiredViewAsType(source, R.id.lay_jiashuka, "field 'layJiashuka'", LinearLayout.class);
    target.layShoucang = Utils.findRequiredViewAsType(source, R.id.lay_shoucang, "field 'layShoucang'", LinearLayout.class);
    target.layShezhi = Utils.findRequiredViewAsType(source, R.id.lay_shezhi, "field 'layShezhi'", LinearLayout.class);
    target.tvQiandao = Utils.findRequiredViewAsType(source, R.id.tv_qiandao, "field 'tvQiandao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind(), because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeContain = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvTel = null;
    target.layInfo = null;
    target.layYuyueorder = null;
    target.layShangchengorder = null;
    target.layZhanghu = null;
    target.layBinglika = null;
    target.layJiashuka = null;
    target.layShoucang = null;
    target.layShezhi = null;
    target.tvQiandao = null;

    this.target = null;
  }
}
