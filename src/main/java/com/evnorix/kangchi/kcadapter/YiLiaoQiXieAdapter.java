package com.evnorix.kangchi.kcadapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.YiLiaoGongXiangDetailActivity;
import com.evnorix.kangchi.kcbean.YiLiaoQiXieListM;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.RoundImageView;

/**
 * Shows YiLiaoQiXieListM equipment records in a RecyclerAdapter, one row per record, built from
 * the same kclay_kouqiangjiankang_item layout that YiLiaoGongXiangAdapter uses. Each row shows a
 * title, a creation date and a Glide-loaded round image. A tap on a row opens
 * YiLiaoGongXiangDetailActivity with the record's equipmentId under "id".
 */
public class YiLiaoQiXieAdapter extends RecyclerAdapter<YiLiaoQiXieListM.ObjectBean.EquipmentListBean> {
    private Context context;
    private boolean isfirst = true;

    public YiLiaoQiXieAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<YiLiaoQiXieListM.ObjectBean.EquipmentListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder, and the adapter reference handed to it is not stored.
        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<YiLiaoQiXieListM.ObjectBean.EquipmentListBean> {

        RoundImageView img_head;
        TextView tv_name;
        TextView tv_date;

        public ItemHolder(YiLiaoQiXieAdapter yiLiaoQiXieAdapter, ViewGroup parent) {
            // The row layout is shared with another adapter, so any change to its view ids or
            // types affects both lists.
            super(parent, R.layout.kclay_kouqiangjiankang_item);
        }

        @Override
        public void setData(final YiLiaoQiXieListM.ObjectBean.EquipmentListBean object) {
            super.setData(object);
            tv_name.setText(object.getTitle());
            tv_date.setText(object.getCreateDate());
            // The record's img path is appended to HttpIp.BaseImgPath, and ic_launcher covers both
            // the loading state and a failed load.
            Glide.with(context).load(HttpIp.BaseImgPath + object.getImg()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            // The cast requires img_head in the layout to be a RoundImageView, and every field
            // must be set here before setData runs.
            img_head = (RoundImageView) findViewById(R.id.img_head);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_date = (TextView) findViewById(R.id.tv_date);

        }

        @Override
        public void onItemViewClick(YiLiaoQiXieListM.ObjectBean.EquipmentListBean object) {
            super.onItemViewClick(object);
            Intent in = new Intent(context, YiLiaoGongXiangDetailActivity.class);
            // Only the equipment id is passed, under "id", with no "type" extra.
            in.putExtra("id", object.getEquipmentId());
            context.startActivity(in);
        }
    }
}
