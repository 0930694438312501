/*
 * Assigns the fifteen view fields of ShenQingJiaMengActivity from a view tree and clears them
 * again. The constructor looks up each id in source, casts the view and writes it straight into
 * the matching package-private field of target. unbind() sets those same fields to null and then
 * drops target, so a binding can be cleared only once.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

public class ShenQingJiaMengActivity_ViewBinding<T extends ShenQingJiaMengActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if an id is not found in source or the view is not of the given
   * class. The quoted field name is used in that error message. Runs on the UI thread.
   */
  @UiThread
  public ShenQingJiaMengActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    target.layDizhi = Utils.findRequiredViewAsType(source, R.id.lay_dizhi, "field 'layDizhi'", LinearLayout.class);
    target.etXiangxidizhi = Utils.findRequiredViewAsType(source, R.id.et_xiangxidizhi, "field 'etXiangxidizhi'", EditText.class);
    target.etDianming = Utils.findRequiredViewAsType(source, R.id.et_dianming, "field 'etDianming'", EditText.class);
    target.etZhensuomianji = Utils.findRequiredViewAsType(source, R.id.et_zhensuomianji, "field 'etZhensuomianji'", EditText.class);
    target.etGudingdianhua = Utils.findRequiredViewAsType(source, R.id.et_gudingdianhua, "field 'etGudingdianhua'", EditText.class);
    target.etLianxiren = Utils.findRequiredViewAsType(source, R.id.et_lianxiren, "field 'etLianxiren'", EditText.class);
    target.etShoujihaoma = Utils.findRequiredViewAsType(source, R.id.et_shoujihaoma, "field 'etShoujihaoma'", EditText.class);
    target.etYouxiang = Utils.findRequiredViewAsType(source, R.id.et_youxiang, "field 'etYouxiang'", EditText.class);
    target.etYiwei = Utils.findRequiredViewAsType(source, R.id.et_yiwei, "field 'etYiwei'", EditText.class);
    target.etYisheng = Utils.findRequiredViewAsType(source, R.id.et_yisheng, "field 'etYisheng'", EditText.class);
    target.etHushi = Utils.findRequiredViewAsType(source, R.id.et_hushi, "field 'etHushi'", EditText.class);
    target.etQitarenyuan = Utils.findRequiredViewAsType(source, R.id.et_qitarenyuan, "field 'etQitarenyuan'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.etChangsuo = Utils.findRequiredViewAsType(source, R.id.et_changsuo, "field 'etChangsuo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of the first call, a second unbind() throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDizhi = null;
    target.layDizhi = null;
    target.etXiangxidizhi = null;
    target.etDianming = null;
    target.etZhensuomianji = null;
    target.etGudingdianhua = null;
    target.etLianxiren = null;
    target.etShoujihaoma = null;
    target.etYouxiang = null;
    target.etYiwei = null;
    target.etYisheng = null;
    target.etHushi = null;
    target.etQitarenyuan = null;
    target.btnSave = null;
    target.etChangsuo = null;

    // Dropping target releases this binding's reference to the activity and marks the bindings as
    // cleared.
    this.target = null;
  }
}
