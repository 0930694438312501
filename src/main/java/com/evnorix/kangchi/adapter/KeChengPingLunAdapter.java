/*
 * Each row is a PingLunHolder that looks up its avatar and three text views once in
 * onInitializeView. It then fills them from a comment in setData, loading the avatar through Glide
 * with the adapter's context.
 */
package com.evnorix.kangchi.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.bean.KeChengPingLunListM;
import com.evnorix.kangchi.share.HttpIp;

/**
 * Comments on a course: avatar, name, date and text.
 */
public class KeChengPingLunAdapter extends RecyclerAdapter<KeChengPingLunListM.RowsBean> {
    /**
     * Kept for Glide; the base RecyclerAdapter receives the same context.
     */
    private Context context;

    public KeChengPingLunAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<KeChengPingLunListM.RowsBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new PingLunHolder(parent);
    }

    class PingLunHolder extends BaseViewHolder<KeChengPingLunListM.RowsBean> {
        ImageView img_head;
        TextView tv_name, tv_date, tv_content;

        PingLunHolder(ViewGroup parent) {
            super(parent, R.layout.lay_pinglun_item);
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            // Looked up once per holder, so setData only sets values on recycled rows.
            img_head = findViewById(R.id.img_head);
            tv_name = findViewById(R.id.tv_name);
            tv_date = findViewById(R.id.tv_date);
            tv_content = findViewById(R.id.tv_content);
        }

        @Override
        public void setData(KeChengPingLunListM.RowsBean item) {
            super.setData(item);
            tv_name.setText(item.getUserName());
            tv_date.setText(item.getCreateDate());
            tv_content.setText(item.getContent());
            // The avatar URL is BaseImgPath followed by userHead; the launcher icon stands in
            // while it loads and when it fails.
            Glide.with(context).load(HttpIp.BaseImgPath + item.getUserHead()).placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher).into(img_head);
        }
    }
}
