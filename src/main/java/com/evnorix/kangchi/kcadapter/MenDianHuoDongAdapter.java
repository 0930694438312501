/*
 * Binds a list of store activity entries to rows that show a title, a creation date and a cover
 * image, and opens a detail screen when a row is tapped. The holding screen sets a store id
 * through setStoreId. Each row click reads that id at the moment of the tap and sends it along
 * with the entry id, so it should be set before rows can be clicked.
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
import com.evnorix.kangchi.kcbean.MenDianHuoDongListM;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.RoundImageView;

public class MenDianHuoDongAdapter extends RecyclerAdapter<MenDianHuoDongListM.ObjectBean> {

    private boolean isfirst = true;

    private Context context;
    public MenDianHuoDongAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Store the rows belong to. It stays null until setStoreId is called and is read only when a
     * row is clicked, not when it is bound.
     */
    private String storeId;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @Override
    public BaseViewHolder<MenDianHuoDongListM.ObjectBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }
    class ItemHolder extends BaseViewHolder<MenDianHuoDongListM.ObjectBean>{

        RoundImageView img_head;
        TextView tv_name,tv_date;

        public ItemHolder(ViewGroup parent) {
            super(parent, R.layout.kclay_gongyi_item);
        }

        @Override
        public void setData(final MenDianHuoDongListM.ObjectBean object) {
            super.setData(object);
            tv_name.setText(object.getActivityTitle());
            tv_date.setText(object.getCreateDate());
            // The images field may hold several paths joined by commas, and only the first is
            // loaded; for example "a.jpg,b.jpg" loads BaseImgPath + "a.jpg". The launcher icon
            // shows while the image loads and if loading fails.
            Glide.with(context).load(HttpIp.BaseImgPath + object.getActivityImgs().split(",")[0]).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            img_head = findViewById(R.id.img_head);
            tv_name = findViewById(R.id.tv_name);
            tv_date = findViewById(R.id.tv_date);
        }

        @Override
        public void onItemViewClick(MenDianHuoDongListM.ObjectBean object) {
            super.onItemViewClick(object);
            Intent intent = new Intent(context, XiangQingDetailActivity.class);
            // The same detail screen is opened from the health favourites list with type
            // "jiankang", so this type value tells the two kinds of id apart.
            intent.putExtra("type","mendianhuodong");
            intent.putExtra("id",object.getActivityId());
            intent.putExtra("sid",storeId);
            context.startActivity(intent);
        }
    }
}
