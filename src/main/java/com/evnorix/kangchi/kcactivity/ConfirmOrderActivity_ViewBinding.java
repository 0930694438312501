/*
 * Connects ConfirmOrderActivity's twenty-seven annotated view fields to the views of its layout,
 * and clears them again on unbind. The constructor searches source for each id and casts the view
 * to the field's declared type. findRequiredViewAsType throws if an id is absent or the view has
 * another type, so every listed id must exist in the layout with a matching class. unbind nulls
 * each field in the same order and then drops target, which makes a second call throw.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.view.MyListView;

public class ConfirmOrderActivity_ViewBinding<T extends ConfirmOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread. source is the view tree that the ids are searched in, and target
   * receives every field before the constructor returns.
   */
  @UiThread
  public ConfirmOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
    target.layNo = Utils.findRequiredViewAsType(source, R.id.lay_no, "field 'layNo'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.layYes = Utils.findRequiredViewAsType(source, R.id.lay_yes, "field 'layYes'", LinearLayout.class);
    // lvProduct is bound as the project's MyListView type, so the view at lv_product must be that
    // class or a subclass of it. A plain ListView would fail the cast.
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", MyListView.class);
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // ids such as ck_zfb and lay_wx are the same R.id values that ChongZhiActivity's binding uses.
    // Each binding searches only its own source view, so two layouts can share these ids.
    target.ckZfb = Utils.findRequiredViewAsType(source, R.id.ck_zfb, "field 'ckZfb'", RadioButton.class);
    target.layZfb = Utils.findRequiredViewAsType(source, R.id.lay_zfb, "field 'layZfb'", LinearLayout.class);
    target.ckWx = Utils.findRequiredViewAsType(source, R.id.ck_wx, "field 'ckWx'", RadioButton.class);
    target.layWx = Utils.findRequiredViewAsType(source, R.id.lay_wx, "field 'layWx'", LinearLayout.class);
    target.layPaytype = Utils.findRequiredViewAsType(source, R.id.lay_paytype, "field 'layPaytype'", RadioGroup.class);
    target.layGongshang = Utils.findRequiredViewAsType(source, R.id.lay_gongshang, "field 'layGongshang'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    target.laySubmit = Utils.findRequiredViewAsType(source, R.id.lay_submit, "field 'laySubmit'", LinearLayout.class);
    target.rbGonghang = Utils.findRequiredViewAsType(source, R.id.rb_gonghang, "field 'rbGonghang'", RadioButton.class);
    target.rbYue = Utils.findRequiredViewAsType(source, R.id.rb_yue, "field 'rbYue'", RadioButton.class);
    target.layYue = Utils.findRequiredViewAsType(source, R.id.lay_yue, "field 'layYue'", LinearLayout.class);
    target.zhanghu = Utils.findRequiredViewAsType(source, R.id.zhanghu, "field 'zhanghu'", TextView.class);
    target.etFapiao = Utils.findRequiredViewAsType(source, R.id.et_fapiao, "field 'etFapiao'", EditText.class);
    target.layFapiao = Utils.findRequiredViewAsType(source, R.id.lay_fapiao, "field 'layFapiao'", LinearLayout.class);
    target.rbShi = Utils.findRequiredViewAsType(source, R.id.rb_shi, "field 'rbShi'", RadioButton.class);
    target.rbFou = Utils.findRequiredViewAsType(source, R.id.rb_fou, "field 'rbFou'", RadioButton.class);
    target.tvSpzongjia = Utils.findRequiredViewAsType(source, R.id.tv_spzongjia, "field 'tvSpzongjia'", TextView.class);
    target.etFapiaonum = Utils.findRequiredViewAsType(source, R.id.et_fapiaonum, "field 'etFapiaonum'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind fails at once
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnAdd = null;
    target.layNo = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.layYes = null;
    target.lvProduct = null;
    target.tvYunfei = null;
    target.etRemark = null;
    target.ckZfb = null;
    target.layZfb = null;
    target.ckWx = null;
    target.layWx = null;
    target.layPaytype = null;
    target.layGongshang = null;
    target.tvTotalPrice = null;
    target.laySubmit = null;
    target.rbGonghang = null;
    target.rbYue = null;
    target.layYue = null;
    target.zhanghu = null;
    target.etFapiao = null;
    target.layFapiao = null;
    target.rbShi = null;
    target.rbFou = null;
    target.tvSpzongjia = null;
    target.etFapiaonum = null;

    // Dropping target marks this binding as used up. Any later unbind hits the check above.
    this.target = null;
  }
}
