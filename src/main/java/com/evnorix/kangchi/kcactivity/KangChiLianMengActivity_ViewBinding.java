/*
 * Connects the six layout rows of the navigation screen to their fields by id. Each lookup fails
 * if the view is missing or is not a LinearLayout. unbind() clears all six fields and drops the
 * target, so a second unbind throws IllegalStateException.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

public class KangChiLianMengActivity_ViewBinding<T extends KangChiLianMengActivity> implements Unbinder {
  protected T target;

  @UiThread
  public KangChiLianMengActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Any id absent from the layout makes this lookup fail at once, instead of leaving a null
    // field for onClick to hit later.
    target.layLianmengjieshao = Utils.findRequiredViewAsType(source, R.id.lay_lianmengjieshao, "field 'layLianmengjieshao'", LinearLayout.class);
    target.layZhuangjia = Utils.findRequiredViewAsType(source, R.id.lay_zhuangjia, "field 'layZhuangjia'", LinearLayout.class);
    target.layYiliaogongxiang = Utils.findRequiredViewAsType(source, R.id.lay_yiliaogongxiang, "field 'layYiliaogongxiang'", LinearLayout.class);
    target.layLianmengzixun = Utils.findRequiredViewAsType(source, R.id.lay_lianmengzixun, "field 'layLianmengzixun'", LinearLayout.class);
    target.layShenqingjiameng = Utils.findRequiredViewAsType(source, R.id.lay_shenqingjiameng, "field 'layShenqingjiameng'", LinearLayout.class);
    target.layLianxi = Utils.findRequiredViewAsType(source, R.id.lay_lianxi, "field 'layLianxi'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // This check makes unbinding one-shot, since the first call ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.layLianmengjieshao = null;
    target.layZhuangjia = null;
    target.layYiliaogongxiang = null;
    target.layLianmengzixun = null;
    target.layShenqingjiameng = null;
    target.layLianxi = null;

    // Releasing the activity here also arms the check above.
    this.target = null;
  }
}
