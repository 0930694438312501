/*
 * Shows KouQiangJianKangListM list records in a RecyclerAdapter. Each row comes from
 * kclay_kouqiangjiankang_item and carries a title, a creation date and a round head image loaded
 * by Glide. Views are cached in onInitializeView and filled in setData. A tap on a row opens
 * XiangQingDetailActivity with "type" set to "jiankang" and "id" set to the record's healthId.
 */
package com.evnorix.kangchi.kcadapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.XiangQingDetailActivity;
import com.evnorix.kangchi.kcbean.KouQiangJianKangListM;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.RoundImageView;

public class YiLiaoGongXiangAdapter extends RecyclerAdapter<KouQiangJianKangListM.ObjectBean.ListBean> {
    private Context context;
    private boolean isfirst = true;

    public YiLiaoGongXiangAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<KouQiangJianKangListM.ObjectBean.ListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // One holder type serves every view type, and the adapter argument passed in is not kept.
        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<KouQiangJianKangListM.ObjectBean.ListBean> {

        RoundImageView img_head;
        TextView tv_name;
        TextView tv_date;

        public ItemHolder(YiLiaoGongXiangAdapter yiLiaoGongXiangAdapter, ViewGroup parent) {
            // This layout is shared with YiLiaoQiXieAdapter, so both holders depend on the same
            // img_head, tv_name and tv_date ids.
            super(parent, R.layout.kclay_kouqiangjiankang_item);
        }

        @Override
        public void setData(final KouQiangJianKangListM.ObjectBean.ListBean object) {
            super.setData(object);
            tv_name.setText(object.getTitle());
            tv_date.setText(object.getCreateDate());
            // The image URL is HttpIp.BaseImgPath joined with the record's img path, and
            // ic_launcher shows both during the load and after a failed one.
            Glide.with(context).load(HttpIp.BaseImgPath + object.getImg()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);
        }

        @Override
        public void onInitializeView() {
            // The image is cast to RoundImageView, so the layout's img_head must be that view
            // type, or the cast throws.
            super.onInitializeView();
            img_head = (RoundImageView) findViewById(R.id.img_head);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_date = (TextView) findViewById(R.id.tv_date);

        }

        @Override
        public void onItemViewClick(KouQiangJianKangListM.ObjectBean.ListBean object) {
            super.onItemViewClick(object);
            Intent in = new Intent(context, XiangQingDetailActivity.class);
            // A fixed "type" value travels with the id, and XiangQingDetailActivity receives both
            // extras.
            in.putExtra("type", "jiankang");
            in.putExtra("id", object.getHealthId());
            context.startActivity(in);
        }
    }
}
