/*
 * Binds list items that carry a title, a date, an image path and an id into RecyclerView rows, and
 * decides what a tap does. Each row shows an image loaded with Glide and two text fields. The
 * isselect flag is set from outside through setIsselect and is read at tap time, so changing it
 * also changes the behaviour of rows already on screen. When it is set, a tap hands the chosen
 * item back to the hosting KangChiGongYiListActivity; otherwise the tap opens
 * XiangQingDetailActivity.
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
import com.evnorix.kangchi.kcactivity.KangChiGongYiListActivity;
import com.evnorix.kangchi.kcactivity.XiangQingDetailActivity;
import com.evnorix.kangchi.kcbean.GongYiListM;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.RoundImageView;

public class GongYiAdapter extends RecyclerAdapter<GongYiListM.ObjectBean.ListBean> {
    private Context context;
    private boolean isfirst = true;//第一次进入页面
    private boolean isselect = false;//是否发表公益时候的选择页面点击

    public boolean isIsselect() {
        return isselect;
    }

    /**
     * Switches the tap behaviour of every holder, because onItemViewClick reads this field each
     * time a row is tapped.
     */
    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public GongYiAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public BaseViewHolder<GongYiListM.ObjectBean.ListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    class ItemHolder extends BaseViewHolder<GongYiListM.ObjectBean.ListBean> {
        RoundImageView img_head;
        TextView tv_name;
        TextView tv_date;

        public ItemHolder(ViewGroup parent) {
            super(parent, R.layout.kclay_gongyi_item);
        }

        @Override
        public void setData(GongYiListM.ObjectBean.ListBean item) {
            super.setData(item);
            tv_name.setText(item.getTitle());
            tv_date.setText(item.getCreateDate());
            // The item's image path is appended to HttpIp.BaseImgPath; the launcher icon shows
            // while the image loads and stays if the load fails.
            Glide.with(context)
                    .load(HttpIp.BaseImgPath + item.getImg())
                    .placeholder(R.mipmap.ic_launcher).
                    error(R.mipmap.ic_launcher)
                    .into(img_head);

        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            img_head = findViewById(R.id.img_head);
            tv_name = findViewById(R.id.tv_name);
            tv_date = findViewById(R.id.tv_date);

        }

        @Override
        public void onItemViewClick(final GongYiListM.ObjectBean.ListBean model) {
            super.onItemViewClick(model);
            // In selection mode the context is cast to KangChiGongYiListActivity, so the adapter
            // must be built with that activity whenever isselect is true, or the cast throws
            // ClassCastException; the title and id are handed to its activityforresult.
            if (isselect) {
                ((KangChiGongYiListActivity)context).activityforresult(model.getTitle(),model.getCommonwealId());
            } else {
                Intent intent = new Intent(context, XiangQingDetailActivity.class);
                // The "type" extra tags the request as "gongyi" and the "id" extra carries the
                // item's id, which XiangQingDetailActivity receives together.
                intent.putExtra("type", "gongyi");
                intent.putExtra("id", model.getCommonwealId());
                context.startActivity(intent);
            }

        }
    }
}
