/*
 * Wires the donation form's views into WoYaoZuoGongYiActivity's fields and clears them again. The
 * constructor looks up each view by id under the given root and assigns it, throwing if any is
 * absent or of another type. unbind() nulls the same seventeen fields and then its own target, so
 * it can succeed only once per binding.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

public class WoYaoZuoGongYiActivity_ViewBinding<T extends WoYaoZuoGongYiActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind(), which is how a repeat
   * call is detected.
   */
  protected T target;

  @UiThread
  public WoYaoZuoGongYiActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the error thrown when the id is not found or the view
    // cannot be cast.
    target.toolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'toolbarTab'", TabLayout.class);
    target.etJianzhurenxingming = Utils.findRequiredViewAsType(source, R.id.et_jianzhurenxingming, "field 'etJianzhurenxingming'", EditText.class);
    target.etGongzuodanwei = Utils.findRequiredViewAsType(source, R.id.et_gongzuodanwei, "field 'etGongzuodanwei'", EditText.class);
    target.etZhiwu = Utils.findRequiredViewAsType(source, R.id.et_zhiwu, "field 'etZhiwu'", EditText.class);
    target.layGeren = Utils.findRequiredViewAsType(source, R.id.lay_geren, "field 'layGeren'", LinearLayout.class);
    target.etJuanzhudanwei = Utils.findRequiredViewAsType(source, R.id.et_juanzhudanwei, "field 'etJuanzhudanwei'", EditText.class);
    target.etLianxiren = Utils.findRequiredViewAsType(source, R.id.et_lianxiren, "field 'etLianxiren'", EditText.class);
    target.layDanwei = Utils.findRequiredViewAsType(source, R.id.lay_danwei, "field 'layDanwei'", LinearLayout.class);
    target.etJuanzhujine = Utils.findRequiredViewAsType(source, R.id.et_juanzhujine, "field 'etJuanzhujine'", EditText.class);
    target.etLianxidianhua = Utils.findRequiredViewAsType(source, R.id.et_lianxidianhua, "field 'etLianxidianhua'", EditText.class);
    target.etDianziyouxiang = Utils.findRequiredViewAsType(source, R.id.et_dianziyouxiang, "field 'etDianziyouxiang'", EditText.class);
    target.etYoujidizhi = Utils.findRequiredViewAsType(source, R.id.et_youjidizhi, "field 'etYoujidizhi'", EditText.class);
    target.etYouzhenbianma = Utils.findRequiredViewAsType(source, R.id.et_youzhenbianma, "field 'etYouzhenbianma'", EditText.class);
    // Looked up as a TextView to match the field's declared type, while the other et_ ids here are
    // EditText.
    target.etXiangxidizhi = Utils.findRequiredViewAsType(source, R.id.et_xiangxidizhi, "field 'etXiangxidizhi'", TextView.class);
    target.etZizhuyixiang = Utils.findRequiredViewAsType(source, R.id.et_zizhuyixiang, "field 'etZizhuyixiang'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.layXiangmu = Utils.findRequiredViewAsType(source, R.id.lay_xiangmu, "field 'layXiangmu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the activity drop its references to the view tree.
    target.toolbarTab = null;
    target.etJianzhurenxingming = null;
    target.etGongzuodanwei = null;
    target.etZhiwu = null;
    target.layGeren = null;
    target.etJuanzhudanwei = null;
    target.etLianxiren = null;
    target.layDanwei = null;
    target.etJuanzhujine = null;
    target.etLianxidianhua = null;
    target.etDianziyouxiang = null;
    target.etYoujidizhi = null;
    target.etYouzhenbianma = null;
    target.etXiangxidizhi = null;
    target.etZizhuyixiang = null;
    target.btnSave = null;
    target.layXiangmu = null;

    // Cleared last so the guard above trips on any later call.
    this.target = null;
  }
}
