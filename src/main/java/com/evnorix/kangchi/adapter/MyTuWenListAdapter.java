/*
 * Each row is a TuWenHolder that finds its cover and two text views once and fills them from a
 * course in setData. On a tap it starts TuWenKeChengDetailActivity with the course's id and a
 * fixed type.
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
import com.evnorix.kangchi.activity.TuWenKeChengDetailActivity;
import com.evnorix.kangchi.bean.TuWenListM;
import com.evnorix.kangchi.share.HttpIp;

/**
 * Image-text courses of one library category: cover, title, date; a tap opens the course (praiseType "1" = image-text
 * material).
 */
public class MyTuWenListAdapter extends RecyclerAdapter<TuWenListM.ListBean> {
    /**
     * Used by Glide and to start the detail screen.
     */
    private Context context;

    public MyTuWenListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<TuWenListM.ListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new TuWenHolder(parent);
    }

    class TuWenHolder extends BaseViewHolder<TuWenListM.ListBean> {
        ImageView img_head;
        TextView tv_name, tv_date;

        TuWenHolder(ViewGroup parent) {
            super(parent, R.layout.lay_tuwen_item);
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            // Found once per holder and reused for every item it shows.
            img_head = findViewById(R.id.img_head);
            tv_name = findViewById(R.id.tv_name);
            tv_date = findViewById(R.id.tv_date);
        }

        @Override
        public void setData(TuWenListM.ListBean item) {
            super.setData(item);
            tv_name.setText(item.getTitle());
            tv_date.setText(item.getCreateDate());
            // The cover URL is BaseImgPath plus img; the launcher icon shows while loading or when
            // the load fails.
            Glide.with(context).load(HttpIp.BaseImgPath + item.getImg()).placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher).into(img_head);
        }

        @Override
        public void onItemViewClick(TuWenListM.ListBean item) {
            // The base click handling runs first, then the detail screen opens.
            super.onItemViewClick(item);
            Intent i = new Intent(context, TuWenKeChengDetailActivity.class);
            i.putExtra("courseId", item.getCourseId());
            // The detail screen gets type "1" for every item of this list, whatever the item.
            i.putExtra("type", "1");
            context.startActivity(i);
        }
    }
}
