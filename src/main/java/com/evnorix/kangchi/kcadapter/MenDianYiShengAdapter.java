/*
 * Binds a store's doctor list to rows showing name, level, head image and a guarantee badge that
 * is switched per doctor, and opens the doctor detail screen when a row is tapped. The store id
 * set through setStoreId is sent together with the doctor id on click, so the owning screen should
 * set it before rows can be tapped.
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

public class MenDianYiShengAdapter extends RecyclerAdapter<MenDianYiShengListM.ObjectBean> {

    private boolean isfirst = true;

    private Context context;
    public MenDianYiShengAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Null until setStoreId is called, and read when a row is clicked rather than when it is
     * bound.
     */
    private String storeId;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @Override
    public BaseViewHolder<MenDianYiShengListM.ObjectBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }
    class ItemHolder extends BaseViewHolder<MenDianYiShengListM.ObjectBean>{

        RoundImageView img_head;
        TextView tv_name,tv_zhicheng,tv_yisheng,tv_keshi;

        public ItemHolder(ViewGroup parent) {
            super(parent, R.layout.kclay_mendianyisheng_item);
        }

        @Override
        public void setData(final MenDianYiShengListM.ObjectBean object) {
            super.setData(object);
            tv_name.setText(object.getDoctorName());
            tv_zhicheng.setText(object.getLevel());
            // The head path is appended to BaseImgPath, and the launcher icon is used as the
            // placeholder and on failure.
            Glide.with(context).load(HttpIp.BaseImgPath + object.getDoctorHead()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);
            // Both branches set visibility because the holder is reused for other doctors. Only
            // the exact string "1" shows the badge; any other value, such as "0", removes the
            // badge from the layout with GONE.
            if(object.getIsGuarantee().equals("1")){
                tv_yisheng.setVisibility(View.VISIBLE);
            }else {
                tv_yisheng.setVisibility(View.GONE);
            }
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            // setData writes into these fields, so they must be looked up before any binding
            // happens.
            img_head = findViewById(R.id.img_head);
            tv_name = findViewById(R.id.tv_name);
            tv_zhicheng = findViewById(R.id.tv_zhicheng);
            tv_yisheng = findViewById(R.id.tv_yisheng);
            tv_keshi = findViewById(R.id.tv_keshi);
        }

        @Override
        public void onItemViewClick(MenDianYiShengListM.ObjectBean object) {
            super.onItemViewClick(object);
            // The detail screen receives the doctor id under "id" and the store under "sid", the
            // same keys the store activity list uses.
            Intent intent = new Intent(context, MenDianYiShengDetailActivity.class);
            intent.putExtra("id",object.getDoctorId());
            intent.putExtra("sid",storeId);
            context.startActivity(intent);
        }
    }
}
