/*
 * Binds the 35 views of a YuYueOrderDetailActivity layout to the activity's fields and releases
 * them, as a ButterKnife Unbinder. The constructor looks up each view by id inside source and
 * casts it to the declared type. The views mix plain widgets with the app's RoundImageView,
 * MyListView and MyGridView. unbind() sets the same 35 fields to null and drops the target. The
 * two methods have to stay in step: a field added to only one of them either stays unassigned or
 * keeps its view after unbinding.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.view.MyGridView;
import com.evnorix.kangchi.view.MyListView;
import com.evnorix.kangchi.view.RoundImageView;

public class YuYueOrderDetailActivity_ViewBinding<T extends YuYueOrderDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YuYueOrderDetailActivity_ViewBinding(T target, View source) {
    // The target is stored before any lookup so that unbind() can reach it. The first missing or
    // mistyped view stops the constructor with an exception that names the quoted field.
    this.target = target;

    target.tvOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tvOrdernum'", TextView.class);
    // RoundImageView is an app class, so the view at img_head must be declared as that class or a
    // subclass for the cast to succeed.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvOrdernum2 = Utils.findRequiredViewAsType(source, R.id.tv_ordernum2, "field 'tvOrdernum2'", TextView.class);
    target.tvKehuname = Utils.findRequiredViewAsType(source, R.id.tv_kehuname, "field 'tvKehuname'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvDaodiantime = Utils.findRequiredViewAsType(source, R.id.tv_daodiantime, "field 'tvDaodiantime'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.layCaozuo = Utils.findRequiredViewAsType(source, R.id.lay_caozuo, "field 'layCaozuo'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // R.id.lv_list is cast to MyListView here, while YuEMingXIActivity_ViewBinding casts the same
    // id to RefreshRecyclerView. Each cast holds only against the layout its own source comes
    // from.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", MyListView.class);
    target.tvBaoxian = Utils.findRequiredViewAsType(source, R.id.tv_baoxian, "field 'tvBaoxian'", TextView.class);
    target.tvBxprice = Utils.findRequiredViewAsType(source, R.id.tv_bxprice, "field 'tvBxprice'", TextView.class);
    target.layBaoxian = Utils.findRequiredViewAsType(source, R.id.lay_baoxian, "field 'layBaoxian'", LinearLayout.class);
    target.tvSfprice = Utils.findRequiredViewAsType(source, R.id.tv_sfprice, "field 'tvSfprice'", TextView.class);
    target.tvCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tvCreatetime'", TextView.class);
    target.layDaifu1 = Utils.findRequiredViewAsType(source, R.id.lay_daifu1, "field 'layDaifu1'", LinearLayout.class);
    target.layDaifu2 = Utils.findRequiredViewAsType(source, R.id.lay_daifu2, "field 'layDaifu2'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    // The id lay_Pay has a capital P, so it must match the resource name with exactly that case.
    target.layPay = Utils.findRequiredViewAsType(source, R.id.lay_Pay, "field 'layPay'", LinearLayout.class);
    target.layZhifu = Utils.findRequiredViewAsType(source, R.id.lay_zhifu, "field 'layZhifu'", LinearLayout.class);
    target.ckZfb = Utils.findRequiredViewAsType(source, R.id.ck_zfb, "field 'ckZfb'", RadioButton.class);
    target.layZfb = Utils.findRequiredViewAsType(source, R.id.lay_zfb, "field 'layZfb'", LinearLayout.class);
    target.ckWx = Utils.findRequiredViewAsType(source, R.id.ck_wx, "field 'ckWx'", RadioButton.class);
    target.layWx = Utils.findRequiredViewAsType(source, R.id.lay_wx, "field 'layWx'", LinearLayout.class);
    target.rbYue = Utils.findRequiredViewAsType(source, R.id.rb_yue, "field 'rbYue'", RadioButton.class);
    target.layYue = Utils.findRequiredViewAsType(source, R.id.lay_yue, "field 'layYue'", LinearLayout.class);
    target.rbGonghang = Utils.findRequiredViewAsType(source, R.id.rb_gonghang, "field 'rbGonghang'", RadioButton.class);
    // The field layGongshang is bound to R.id.lay_gongshang, next to rbGonghang. The spellings
    // differ, so each must be used as it stands.
    target.layGongshang = Utils.findRequiredViewAsType(source, R.id.lay_gongshang, "field 'layGongshang'", LinearLayout.class);
    // lay_paytype is bound as a RadioGroup, unlike every other lay_ id here, which is a
    // LinearLayout. Changing its tag in the layout changes the type required here.
    target.layPaytype = Utils.findRequiredViewAsType(source, R.id.lay_paytype, "field 'layPaytype'", RadioGroup.class);
    target.gvShang = Utils.findRequiredViewAsType(source, R.id.gv_shang, "field 'gvShang'", MyGridView.class);
    target.gvXia = Utils.findRequiredViewAsType(source, R.id.gv_xia, "field 'gvXia'", MyGridView.class);
    target.layYaweitu = Utils.findRequiredViewAsType(source, R.id.lay_yaweitu, "field 'layYaweitu'", LinearLayout.class);
    target.lvBxlist = Utils.findRequiredViewAsType(source, R.id.lv_bxlist, "field 'lvBxlist'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field to a local lets the null check and the clearing use one reference. A
    // second call throws because the last line nulls this.target.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view field lets the activity drop its references to the view hierarchy once
    // unbinding is done.
    target.tvOrdernum = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvAdd = null;
    target.tvOrdernum2 = null;
    target.tvKehuname = null;
    target.tvTel = null;
    target.tvDaodiantime = null;
    target.btnSave = null;
    target.layCaozuo = null;
    target.tvStatus = null;
    target.lvList = null;
    target.tvBaoxian = null;
    target.tvBxprice = null;
    target.layBaoxian = null;
    target.tvSfprice = null;
    target.tvCreatetime = null;
    target.layDaifu1 = null;
    target.layDaifu2 = null;
    target.tvTotalPrice = null;
    target.layPay = null;
    target.layZhifu = null;
    target.ckZfb = null;
    target.layZfb = null;
    target.ckWx = null;
    target.layWx = null;
    target.rbYue = null;
    target.layYue = null;
    target.rbGonghang = null;
    target.layGongshang = null;
    target.layPaytype = null;
    target.gvShang = null;
    target.gvXia = null;
    target.layYaweitu = null;
    target.lvBxlist = null;

    this.target = null;
  }
}
