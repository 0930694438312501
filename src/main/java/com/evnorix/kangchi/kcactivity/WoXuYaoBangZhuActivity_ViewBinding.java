/*
 * Connects the activity's annotated view fields to the views of an inflated layout, and
 * disconnects them again. The constructor finds each view by id under source, casts it to the
 * field's type and stores it on target. unbind() nulls the same fields and then drops target, so a
 * second unbind() throws IllegalStateException. The fields set here must match the @BindView
 * fields in WoXuYaoBangZhuActivity, since each assignment writes one of them directly, which also
 * needs this class in the same package.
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
import com.evnorix.kangchi.view.MyListView;

public class WoXuYaoBangZhuActivity_ViewBinding<T extends WoXuYaoBangZhuActivity> implements Unbinder {
    /**
     * The activity whose fields are filled; unbind() sets it to null to mark the bindings as
     * cleared.
     */
    protected T target;

    /**
     * Runs on the UI thread with source as a root that contains every id listed below.
     * findRequiredViewAsType throws IllegalStateException, naming the field through its
     * description string, when a view is absent or of another type, so a layout missing any one of
     * these ids fails here rather than later in init().
     */
    @UiThread
    public WoXuYaoBangZhuActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.etXingming = Utils.findRequiredViewAsType(source, R.id.et_xingming, "field 'etXingming'", EditText.class);
        target.tvXingbie = Utils.findRequiredViewAsType(source, R.id.tv_xingbie, "field 'tvXingbie'", TextView.class);
        target.layXingbie = Utils.findRequiredViewAsType(source, R.id.lay_xingbie, "field 'layXingbie'", LinearLayout.class);
        target.tvChushengnianyue = Utils.findRequiredViewAsType(source, R.id.tv_chushengnianyue, "field 'tvChushengnianyue'", TextView.class);
        target.layChushengnianyue = Utils.findRequiredViewAsType(source, R.id.lay_chushengnianyue, "field 'layChushengnianyue'", LinearLayout.class);
        target.etJiguan = Utils.findRequiredViewAsType(source, R.id.et_jiguan, "field 'etJiguan'", EditText.class);
        target.layJiguan = Utils.findRequiredViewAsType(source, R.id.lay_jiguan, "field 'layJiguan'", LinearLayout.class);
        target.etMinzu = Utils.findRequiredViewAsType(source, R.id.et_minzu, "field 'etMinzu'", EditText.class);
        target.etShenfenzhenghao = Utils.findRequiredViewAsType(source, R.id.et_shenfenzhenghao, "field 'etShenfenzhenghao'", EditText.class);
        target.etXuexiao = Utils.findRequiredViewAsType(source, R.id.et_xuexiao, "field 'etXuexiao'", EditText.class);
        target.etZhuanye = Utils.findRequiredViewAsType(source, R.id.et_zhuanye, "field 'etZhuanye'", EditText.class);
        target.etNianji = Utils.findRequiredViewAsType(source, R.id.et_nianji, "field 'etNianji'", EditText.class);
        target.etYouxiang = Utils.findRequiredViewAsType(source, R.id.et_youxiang, "field 'etYouxiang'", EditText.class);
        target.etShoujihao = Utils.findRequiredViewAsType(source, R.id.et_shoujihao, "field 'etShoujihao'", EditText.class);
        target.tvJiatingsuozaidi = Utils.findRequiredViewAsType(source, R.id.tv_jiatingsuozaidi, "field 'tvJiatingsuozaidi'", TextView.class);
        target.layJiatingsuozaidi = Utils.findRequiredViewAsType(source, R.id.lay_jiatingsuozaidi, "field 'layJiatingsuozaidi'", LinearLayout.class);
        target.etXiangxidizhi = Utils.findRequiredViewAsType(source, R.id.et_xiangxidizhi, "field 'etXiangxidizhi'", EditText.class);
        target.etJiatinghukou = Utils.findRequiredViewAsType(source, R.id.et_jiatinghukou, "field 'etJiatinghukou'", EditText.class);
        target.layJiatinghukou = Utils.findRequiredViewAsType(source, R.id.lay_jiatinghukou, "field 'layJiatinghukou'", LinearLayout.class);
        target.etJiatingnianshouru = Utils.findRequiredViewAsType(source, R.id.et_jiatingnianshouru, "field 'etJiatingnianshouru'", EditText.class);
        target.etJiatingzongrenshu = Utils.findRequiredViewAsType(source, R.id.et_jiatingzongrenshu, "field 'etJiatingzongrenshu'", EditText.class);
        target.etShourulaiyuan = Utils.findRequiredViewAsType(source, R.id.et_shourulaiyuan, "field 'etShourulaiyuan'", EditText.class);
        // The view for this id is cast to the custom MyListView, so the layout must declare that
        // class for it.
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", MyListView.class);
        target.layXinzengjiatingchengyuan = Utils.findRequiredViewAsType(source, R.id.lay_xinzengjiatingchengyuan, "field 'layXinzengjiatingchengyuan'", LinearLayout.class);
        target.etShenqingliyou = Utils.findRequiredViewAsType(source, R.id.et_shenqingliyou, "field 'etShenqingliyou'", EditText.class);
        target.etXuexiguihua = Utils.findRequiredViewAsType(source, R.id.et_xuexiguihua, "field 'etXuexiguihua'", EditText.class);
        target.etZhiyeguihua = Utils.findRequiredViewAsType(source, R.id.et_zhiyeguihua, "field 'etZhiyeguihua'", EditText.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etXingming = null;
        target.tvXingbie = null;
        target.layXingbie = null;
        target.tvChushengnianyue = null;
        target.layChushengnianyue = null;
        target.etJiguan = null;
        target.layJiguan = null;
        target.etMinzu = null;
        target.etShenfenzhenghao = null;
        target.etXuexiao = null;
        target.etZhuanye = null;
        target.etNianji = null;
        target.etYouxiang = null;
        target.etShoujihao = null;
        target.tvJiatingsuozaidi = null;
        target.layJiatingsuozaidi = null;
        target.etXiangxidizhi = null;
        target.etJiatinghukou = null;
        target.layJiatinghukou = null;
        target.etJiatingnianshouru = null;
        target.etJiatingzongrenshu = null;
        target.etShourulaiyuan = null;
        target.lvList = null;
        target.layXinzengjiatingchengyuan = null;
        target.etShenqingliyou = null;
        target.etXuexiguihua = null;
        target.etZhiyeguihua = null;
        target.btnSave = null;

        // Dropping target last is what makes the guard above fire on a repeated unbind().
        this.target = null;
    }
}
