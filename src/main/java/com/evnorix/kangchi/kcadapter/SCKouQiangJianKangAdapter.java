/*
 * Shows favourite entries that carry a health id as rows with a title, an image and a cancel
 * control. Tapping the row opens the shared detail screen for the entry's health id. Tapping
 * cancel hands the entry's target id back to the hosting favourites activity, which must be the
 * context passed to the constructor.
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
import com.evnorix.kangchi.kcactivity.MyShouCangActivity;
import com.evnorix.kangchi.kcactivity.XiangQingDetailActivity;
import com.evnorix.kangchi.kcbean.ShouCangListM;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.RoundImageView;

public class SCKouQiangJianKangAdapter extends RecyclerAdapter<ShouCangListM.ObjectBean.ColleconListBean> {

    private boolean isfirst = true;

    /**
     * Used to load images, start activities and reach the host screen. The cancel handler casts it
     * to MyShouCangActivity, so any other kind of context makes that cast throw.
     */
    private Context context;
    public SCKouQiangJianKangAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<ShouCangListM.ObjectBean.ColleconListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }
    class ItemHolder extends BaseViewHolder<ShouCangListM.ObjectBean.ColleconListBean>{

        RoundImageView img_head;
        TextView tv_name,tv_date,tv_cancel;

        public ItemHolder(ViewGroup parent) {
            super(parent, R.layout.kclay_sckouqiangjiankang_item);
        }

        @Override
        public void setData(final ShouCangListM.ObjectBean.ColleconListBean object) {
            super.setData(object);
            tv_name.setText(object.getTitle());
            Glide.with(context).load(HttpIp.BaseImgPath + object.getImg()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);
            // A new listener is set on each bind so that cancel always acts on the entry now
            // shown, not on the one the reused holder showed before.
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MyShouCangActivity)context).QuXiao(object.getTargetId());
                }
            });
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            img_head = findViewById(R.id.img_head);
            tv_name = findViewById(R.id.tv_name);
            tv_date = findViewById(R.id.tv_date);
            tv_cancel = findViewById(R.id.tv_cancel);
        }

        @Override
        public void onItemViewClick(ShouCangListM.ObjectBean.ColleconListBean object) {
            super.onItemViewClick(object);
            // Two different ids are used: cancel sends getTargetId, while opening the detail
            // screen sends getHealthId with type "jiankang".
            Intent intent = new Intent(context, XiangQingDetailActivity.class);
            intent.putExtra("type","jiankang");
            intent.putExtra("id",object.getHealthId());
            context.startActivity(intent);
        }
    }
}
