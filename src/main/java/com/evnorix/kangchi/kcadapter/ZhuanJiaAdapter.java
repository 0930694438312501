/*
 * Lists a store's doctors and opens a doctor's detail screen on tap. The caller sets the store id
 * through setStoreId. Rows from kclay_mendianyisheng_item show the name, level, head image and a
 * badge for guaranteed doctors. onItemViewClick sends both the doctor id and that store id to
 * MenDianYiShengDetailActivity.
 */
package com.evnorix.kangchi.kcadapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.MenDianYiShengDetailActivity;
import com.evnorix.kangchi.kcbean.MenDianYiShengListM;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.RoundImageView;

public class ZhuanJiaAdapter extends RecyclerAdapter<MenDianYiShengListM.ObjectBean> {
    private Context context;
    private boolean isfirst = true;
    /**
     * Used for navigation: each click passes it as the "sid" extra, and it stays null until
     * setStoreId is called.
     */
    private String storeId;

    public ZhuanJiaAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @Override
    public BaseViewHolder<MenDianYiShengListM.ObjectBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<MenDianYiShengListM.ObjectBean> {

        RoundImageView img_head;
        TextView tv_name;
        TextView tv_zhicheng;
        TextView tv_yisheng;
        TextView tv_keshi;

        public ItemHolder(ZhuanJiaAdapter zhuanJiaAdapter, ViewGroup parent) {
            super(parent, R.layout.kclay_mendianyisheng_item);
        }

        @Override
        public void setData(final MenDianYiShengListM.ObjectBean data) {
            super.setData(data);
            tv_name.setText(data.getDoctorName());
            tv_zhicheng.setText(data.getLevel());
            Glide.with(context).load(HttpIp.BaseImgPath + data.getDoctorHead()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);
            // Any value other than "1" hides the badge with GONE, which also clears a badge left
            // from an earlier item in a reused row. getIsGuarantee must not be null.
            if (data.getIsGuarantee().equals("1")) {//担保医生
                tv_yisheng.setVisibility(View.VISIBLE);
            }
            else{
                tv_yisheng.setVisibility(View.GONE);
            }
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            // setData writes to these fields, so this lookup must come before the first bind.
            img_head = (RoundImageView) findViewById(R.id.img_head);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_zhicheng = (TextView) findViewById(R.id.tv_zhicheng);
            tv_yisheng = (TextView) findViewById(R.id.tv_yisheng);
            tv_keshi = (TextView) findViewById(R.id.tv_keshi);
        }

        @Override
        public void onItemViewClick(final MenDianYiShengListM.ObjectBean data) {
            super.onItemViewClick(data);
            Intent intent=new Intent(context, MenDianYiShengDetailActivity.class);
            intent.putExtra("id",data.getDoctorId());
            // The extra takes whatever storeId holds at click time, so calling setStoreId after
            // the list is shown still affects later taps.
            intent.putExtra("sid",storeId);
            context.startActivity(intent);
        }
    }

}
