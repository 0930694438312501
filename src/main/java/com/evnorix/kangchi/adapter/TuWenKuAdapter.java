/*
 * Binds category entries to a recycler list: each row shows the entry's type name and an icon
 * fetched by Glide, and a tap on a row opens TuWenListActivity for that entry. Every row is a
 * TypeHolder, which finds its two views in onInitializeView and fills them in setData, so the
 * lookup has to happen before any data is bound.
 */
package com.evnorix.kangchi.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.TuWenListActivity;
import com.evnorix.kangchi.bean.ShiPinKuListM;
import com.evnorix.kangchi.share.HttpIp;

/**
 * Categories of the image-text library (icon and name); a tap opens the category's list.
 */
public class TuWenKuAdapter extends RecyclerAdapter<ShiPinKuListM.TypesBean> {
    private Context context;

    public TuWenKuAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<ShiPinKuListM.TypesBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows share one layout.
        return new TypeHolder(parent);
    }

    class TypeHolder extends BaseViewHolder<ShiPinKuListM.TypesBean> {
        ImageView img_head;
        TextView tv_name;

        TypeHolder(ViewGroup parent) {
            super(parent, R.layout.lay_shangxueyuan2_item);
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            img_head = findViewById(R.id.img_head);
            tv_name = findViewById(R.id.tv_name);
        }

        @Override
        public void setData(ShiPinKuListM.TypesBean item) {
            super.setData(item);
            tv_name.setText(item.getTypeName());
            // The icon path is appended to the image base path, and a null icon appends the text
            // null. The launcher icon shows while loading and when loading fails.
            Glide.with(context).load(HttpIp.BaseImgPath + item.getTypeIcon()).placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher).into(img_head);
        }

        @Override
        public void onItemViewClick(ShiPinKuListM.TypesBean item) {
            super.onItemViewClick(item);
            Intent i = new Intent(context, TuWenListActivity.class);
            // The receiving screen has to read the id under this same extra key.
            i.putExtra("imageTypeId", item.getImageTypeId());
            context.startActivity(i);
        }
    }
}
