/*
 * Fills the settings screen's eleven view fields from the layout by id when constructed, and
 * clears them again in unbind. Each lookup is required, so a layout without one of these ids, or
 * with a view of a different class, fails at bind time. Despite its prefix, tvBanben is bound as
 * an ImageView, so the view with id tv_banben must be an ImageView, while tvBanben2 is a TextView.
 */
package com.evnorix.kangchi.kcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.kangchi.R;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SettingsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rlAboutus = Utils.findRequiredViewAsType(source, R.id.rl_aboutus, "field 'rlAboutus'", RelativeLayout.class);
    target.rlMoreWenti = Utils.findRequiredViewAsType(source, R.id.rl_more_wenti, "field 'rlMoreWenti'", RelativeLayout.class);
    target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    target.tvHuancun = Utils.findRequiredViewAsType(source, R.id.tv_huancun, "field 'tvHuancun'", TextView.class);
    target.rlClean = Utils.findRequiredViewAsType(source, R.id.rl_clean, "field 'rlClean'", RelativeLayout.class);
    target.ivWeibo = Utils.findRequiredViewAsType(source, R.id.iv_weibo, "field 'ivWeibo'", ImageView.class);
    // The cast class here is ImageView, not TextView, so changing that view's type in the layout
    // requires changing this class too.
    target.tvBanben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tvBanben'", ImageView.class);
    target.rlVersionUpdate = Utils.findRequiredViewAsType(source, R.id.rl_version_update, "field 'rlVersionUpdate'", RelativeLayout.class);
    target.btnExit = Utils.findRequiredViewAsType(source, R.id.btn_exit, "field 'btnExit'", Button.class);
    target.tvBanben2 = Utils.findRequiredViewAsType(source, R.id.tv_banben2, "field 'tvBanben2'", TextView.class);
    target.rlBanben = Utils.findRequiredViewAsType(source, R.id.rl_banben, "field 'rlBanben'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target is null, every further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlAboutus = null;
    target.rlMoreWenti = null;
    target.ivQq = null;
    target.tvHuancun = null;
    target.rlClean = null;
    target.ivWeibo = null;
    target.tvBanben = null;
    target.rlVersionUpdate = null;
    target.btnExit = null;
    target.tvBanben2 = null;
    target.rlBanben = null;

    // Dropping the target reference lets the activity be collected after unbind.
    this.target = null;
  }
}
