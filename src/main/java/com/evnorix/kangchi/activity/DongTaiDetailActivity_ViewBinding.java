/*
 * Binds the view fields of DongTaiDetailActivity to views found under a source view, and releases
 * them. The constructor fetches each id and casts it to the field's declared type, assigning
 * fields in the order shown. unbind sets those same fields to null and then drops target. The two
 * methods must be kept in step: a field bound here but left out of unbind stays reachable after
 * unbinding.
 */
package com.evnorix.kangchi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.view.CircularImage;
import com.evnorix.kangchi.view.MyListView;

/**
 * Generic over T so a subclass of DongTaiDetailActivity can be bound by the same code.
 */
public class DongTaiDetailActivity_ViewBinding<T extends DongTaiDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread. Each lookup throws IllegalStateException when source lacks the id or
   * the view is not of the requested class, and the quoted field name appears in that message;
   * fields assigned before the failing one keep their views.
   */
  @UiThread
  public DongTaiDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgUrl = Utils.findRequiredViewAsType(source, R.id.img_url, "field 'imgUrl'", ImageView.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
    target.layUrl = Utils.findRequiredViewAsType(source, R.id.lay_url, "field 'layUrl'", LinearLayout.class);
    target.imgV = Utils.findRequiredViewAsType(source, R.id.img_v, "field 'imgV'", ImageView.class);
    target.tvV = Utils.findRequiredViewAsType(source, R.id.tv_v, "field 'tvV'", TextView.class);
    // btnBofang is fetched as a LinearLayout, and btnSend further down as a TextView, so those
    // fields must be declared with types these casts fit.
    target.btnBofang = Utils.findRequiredViewAsType(source, R.id.btn_bofang, "field 'btnBofang'", LinearLayout.class);
    // video is a JZVideoPlayerStandard from the cn.jzvd library, looked up like any other view.
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", JZVideoPlayerStandard.class);
    target.imgone = Utils.findRequiredViewAsType(source, R.id.imgone, "field 'imgone'", ImageView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    // img1 to img9 map one for one to ids img_1 to img_9; a layout missing any of them fails here.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'img4'", ImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img_5, "field 'img5'", ImageView.class);
    target.img6 = Utils.findRequiredViewAsType(source, R.id.img_6, "field 'img6'", ImageView.class);
    target.img7 = Utils.findRequiredViewAsType(source, R.id.img_7, "field 'img7'", ImageView.class);
    target.img8 = Utils.findRequiredViewAsType(source, R.id.img_8, "field 'img8'", ImageView.class);
    target.img9 = Utils.findRequiredViewAsType(source, R.id.img_9, "field 'img9'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.layContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'layContent'", LinearLayout.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", ImageView.class);
    target.tvUrlzan = Utils.findRequiredViewAsType(source, R.id.tv_urlzan, "field 'tvUrlzan'", TextView.class);
    target.layZan = Utils.findRequiredViewAsType(source, R.id.lay_zan, "field 'layZan'", LinearLayout.class);
    target.tvMsgcountp = Utils.findRequiredViewAsType(source, R.id.tv_msgcountp, "field 'tvMsgcountp'", TextView.class);
    // imgZan1 to imgZan4 are cast to CircularImage, the app's own view class, so the layout must
    // use that class at these four ids.
    target.imgZan1 = Utils.findRequiredViewAsType(source, R.id.img_zan1, "field 'imgZan1'", CircularImage.class);
    target.imgZan2 = Utils.findRequiredViewAsType(source, R.id.img_zan2, "field 'imgZan2'", CircularImage.class);
    target.imgZan3 = Utils.findRequiredViewAsType(source, R.id.img_zan3, "field 'imgZan3'", CircularImage.class);
    target.imgZan4 = Utils.findRequiredViewAsType(source, R.id.img_zan4, "field 'imgZan4'", CircularImage.class);
    target.tvZanmore = Utils.findRequiredViewAsType(source, R.id.tv_zanmore, "field 'tvZanmore'", TextView.class);
    target.layZanmore = Utils.findRequiredViewAsType(source, R.id.lay_zanmore, "field 'layZanmore'", LinearLayout.class);
    // lvPinglun is cast to MyListView, another class from the app's view package.
    target.lvPinglun = Utils.findRequiredViewAsType(source, R.id.lv_pinglun, "field 'lvPinglun'", MyListView.class);
    target.swipeContain = Utils.findRequiredViewAsType(source, R.id.swipe_contain, "field 'swipeContain'", SwipeRefreshLayout.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", TextView.class);
    target.btnWenzi = Utils.findRequiredViewAsType(source, R.id.btn_wenzi, "field 'btnWenzi'", Button.class);
  }

  /**
   * Clears each of the 37 fields the constructor set, in the same order.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guard against reuse: once unbind has run, target is null and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgHead = null;
    target.tvName = null;
    target.imgUrl = null;
    target.tvUrl = null;
    target.layUrl = null;
    target.imgV = null;
    target.tvV = null;
    target.btnBofang = null;
    target.video = null;
    target.imgone = null;
    target.imgPlay = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.img6 = null;
    target.img7 = null;
    target.img8 = null;
    target.img9 = null;
    target.tvContent = null;
    target.layContent = null;
    target.imgZan = null;
    target.tvUrlzan = null;
    target.layZan = null;
    target.tvMsgcountp = null;
    target.imgZan1 = null;
    target.imgZan2 = null;
    target.imgZan3 = null;
    target.imgZan4 = null;
    target.tvZanmore = null;
    target.layZanmore = null;
    target.lvPinglun = null;
    target.swipeContain = null;
    target.etMsg = null;
    target.btnSend = null;
    target.btnWenzi = null;

    // Dropping target last releases the activity and arms the guard above.
    this.target = null;
  }
}
