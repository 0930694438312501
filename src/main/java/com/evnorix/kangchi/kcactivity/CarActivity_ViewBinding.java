/*
 * Fills CarActivity's view fields by looking up each id in the given root view and casting the
 * view to the field's type, and clears them again on unbind. CarActivity.onCreate calls
 * ButterKnife.bind after setContentView, so the layout's views exist when the constructor runs.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

public class CarActivity_ViewBinding<T extends CarActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CarActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type fails at once, with the
    // quoted field name in the error.
    target.btnWenzi = Utils.findRequiredViewAsType(source, R.id.btn_wenzi, "field 'btnWenzi'", Button.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.swCon = Utils.findRequiredViewAsType(source, R.id.sw_con, "field 'swCon'", LinearLayout.class);
    target.imgIsall = Utils.findRequiredViewAsType(source, R.id.img_isall, "field 'imgIsall'", ImageView.class);
    target.layCkall = Utils.findRequiredViewAsType(source, R.id.lay_ckall, "field 'layCkall'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.layOrder = Utils.findRequiredViewAsType(source, R.id.lay_order, "field 'layOrder'", LinearLayout.class);
    target.layCar = Utils.findRequiredViewAsType(source, R.id.lay_car, "field 'layCar'", LinearLayout.class);
    target.layNullcar = Utils.findRequiredViewAsType(source, R.id.lay_nullcar, "field 'layNullcar'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the last line of this method sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting each field to null drops the activity's references to the views.
    target.btnWenzi = null;
    target.lvList = null;
    target.swCon = null;
    target.imgIsall = null;
    target.layCkall = null;
    target.tvTotalPrice = null;
    target.tvSubmit = null;
    target.layOrder = null;
    target.layCar = null;
    target.layNullcar = null;

    this.target = null;
  }
}
