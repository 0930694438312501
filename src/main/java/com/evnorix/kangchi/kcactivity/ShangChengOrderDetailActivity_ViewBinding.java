/*
 * Finds the screen's views by resource id inside a source view and stores each one into the
 * matching field of the target activity, and later sets those same fields back to null. The
 * constructor fills thirty fields in a single pass. unbind clears the same thirty fields and then
 * drops the binder's own reference to the activity, so each binder can be unbound once.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.view.MyListView;

/**
 * Bound to T rather than the activity class itself, so one binder type can serve the activity or
 * any subclass of it, as long as all the listed fields are reachable through T.
 */
public class ShangChengOrderDetailActivity_ViewBinding<T extends ShangChengOrderDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value is how unbind detects that it already
   * ran.
   */
  protected T target;

  /**
   * Runs on the UI thread, as the annotation requires. Each lookup throws if the id is missing or
   * the view has a different class, and the quoted field name appears in the error. Because
   * assignments happen one by one, a failure part way leaves earlier fields set and later ones
   * untouched.
   */
  @UiThread
  public ShangChengOrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The order of these lookups does not matter, since each one reads only source and writes one
    // distinct field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The type argument fixes the cast. A view with this id that is not a MyListView makes the
    // lookup throw instead of returning a wrong type.
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", MyListView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
    target.tvOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tvOrdernum'", TextView.class);
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
    target.tvFapiao = Utils.findRequiredViewAsType(source, R.id.tv_fapiao, "field 'tvFapiao'", TextView.class);
    target.tvTotleprice = Utils.findRequiredViewAsType(source, R.id.tv_totleprice, "field 'tvTotleprice'", TextView.class);
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
    target.tvShijiprice = Utils.findRequiredViewAsType(source, R.id.tv_shijiprice, "field 'tvShijiprice'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvQuxiao = Utils.findRequiredViewAsType(source, R.id.tv_quxiao, "field 'tvQuxiao'", TextView.class);
    target.tvFukuan = Utils.findRequiredViewAsType(source, R.id.tv_fukuan, "field 'tvFukuan'", TextView.class);
    target.layCaozuo = Utils.findRequiredViewAsType(source, R.id.lay_caozuo, "field 'layCaozuo'", LinearLayout.class);
    target.tvShouhuo = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo, "field 'tvShouhuo'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.layRemark = Utils.findRequiredViewAsType(source, R.id.lay_remark, "field 'layRemark'", LinearLayout.class);
    target.tvTcount = Utils.findRequiredViewAsType(source, R.id.tv_tcount, "field 'tvTcount'", TextView.class);
    target.layFapiao = Utils.findRequiredViewAsType(source, R.id.lay_fapiao, "field 'layFapiao'", LinearLayout.class);
    target.tvFahuodate = Utils.findRequiredViewAsType(source, R.id.tv_fahuodate, "field 'tvFahuodate'", TextView.class);
    target.layFahuodate = Utils.findRequiredViewAsType(source, R.id.lay_fahuodate, "field 'layFahuodate'", LinearLayout.class);
    target.tvShouhuodate = Utils.findRequiredViewAsType(source, R.id.tv_shouhuodate, "field 'tvShouhuodate'", TextView.class);
    target.layShouhuodate = Utils.findRequiredViewAsType(source, R.id.lay_shouhuodate, "field 'layShouhuodate'", LinearLayout.class);
    target.tvKuaiditype = Utils.findRequiredViewAsType(source, R.id.tv_kuaiditype, "field 'tvKuaiditype'", TextView.class);
    target.layKuaiditype = Utils.findRequiredViewAsType(source, R.id.lay_kuaiditype, "field 'layKuaiditype'", LinearLayout.class);
    target.tvKuaidinum = Utils.findRequiredViewAsType(source, R.id.tv_kuaidinum, "field 'tvKuaidinum'", TextView.class);
    target.layKuaidinum = Utils.findRequiredViewAsType(source, R.id.lay_kuaidinum, "field 'layKuaidinum'", LinearLayout.class);
    target.tvTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_tuikuan, "field 'tvTuikuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null from the first call and fails here before touching
    // any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field removes the activity's references into its view tree. Any code
    // that reads these fields after unbind sees null.
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.lvProduct = null;
    target.swipeCon = null;
    target.tvOrdernum = null;
    target.tvPaytype = null;
    target.tvFapiao = null;
    target.tvTotleprice = null;
    target.tvYunfei = null;
    target.tvShijiprice = null;
    target.tvDate = null;
    target.tvQuxiao = null;
    target.tvFukuan = null;
    target.layCaozuo = null;
    target.tvShouhuo = null;
    target.tvDel = null;
    target.tvRemark = null;
    target.layRemark = null;
    target.tvTcount = null;
    target.layFapiao = null;
    target.tvFahuodate = null;
    target.layFahuodate = null;
    target.tvShouhuodate = null;
    target.layShouhuodate = null;
    target.tvKuaiditype = null;
    target.layKuaiditype = null;
    target.tvKuaidinum = null;
    target.layKuaidinum = null;
    target.tvTuikuan = null;

    // Cleared last, after all fields are reset. This releases the binder's hold on the activity
    // and arms the guard above for any repeat call.
    this.target = null;
  }
}
