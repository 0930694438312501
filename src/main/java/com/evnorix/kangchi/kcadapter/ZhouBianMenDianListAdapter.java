/*
 * Lists nearby stores, draws each store's star rating and level badges, and opens the store detail
 * screen on tap. Rows come from kclay_mendian_item, and onInitializeView finds the image, text and
 * five star views. setData fills the text and head image, maps the score string to full, half or
 * empty stars, and maps the level string to badge visibility. onItemViewClick starts
 * MenDianDetailActivity with the store id, and the holder uses the adapter's Context for both
 * Glide and navigation.
 */
package com.evnorix.kangchi.kcadapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.MenDianDetailActivity;
import com.evnorix.kangchi.kcbean.ZhouBianMenDianListM;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.RoundImageView;

public class ZhouBianMenDianListAdapter extends RecyclerAdapter<ZhouBianMenDianListM.ObjectBean> {
    private Context context;
    private boolean isfirst = true;

    public ZhouBianMenDianListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<ZhouBianMenDianListM.ObjectBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<ZhouBianMenDianListM.ObjectBean> {
        RoundImageView img_head;
        TextView tv_name;
        TextView tv_juli;
        TextView tv_add;
        TextView tv_mendianbaozhang;
        TextView tv_yisheng;
        ImageView img_xing1;
        ImageView img_xing2;
        ImageView img_xing3;
        ImageView img_xing4;
        ImageView img_xing5;
        TextView tv_yuyuecount;

        public ItemHolder(ZhouBianMenDianListAdapter zhouBianMenDianListAdapter, ViewGroup parent) {
            super(parent, R.layout.kclay_mendian_item);
        }

        @Override
        public void setData(final ZhouBianMenDianListM.ObjectBean data) {
            super.setData(data);
            // The launcher icon stands in while the image loads and after a failed load. The URL
            // is HttpIp.BaseImgPath followed by the store head path.
            Glide.with(context).load(HttpIp.BaseImgPath + data.getStoreHead()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);
            tv_name.setText(data.getStoreName());
            // Distance is shown as the string the bean holds, with no unit or label added here.
            tv_juli.setText(data.getDistance());
            tv_add.setText("地址：" + data.getStoreAddress());
            tv_yuyuecount.setText("人气：" + data.getAppoinmentCount());
            // All five stars are reset to the index_xx02 image first. A row that showed a higher
            // score before therefore loses its lit stars, and a score matching none of the
            // branches below shows five xx02 stars.
            img_xing1.setImageResource(R.mipmap.index_xx02);
            img_xing2.setImageResource(R.mipmap.index_xx02);
            img_xing3.setImageResource(R.mipmap.index_xx02);
            img_xing4.setImageResource(R.mipmap.index_xx02);
            img_xing5.setImageResource(R.mipmap.index_xx02);
            // Scores are matched as exact strings in half steps from "1" to "5". Each whole step
            // lights that many stars with index_xx01, and a half step adds one index_xx0ban star.
            // For example, "3.5" lights img_xing1 to img_xing3 and sets img_xing4 to the half
            // image. Values like "3.0", "0" or "4.2" match nothing. getStoreScore must not be
            // null, since equals is called on it.
            if (data.getStoreScore().equals("1")) {
                img_xing1.setImageResource(R.mipmap.index_xx01);
            }
            if (data.getStoreScore().equals("1.5")) {
                img_xing1.setImageResource(R.mipmap.index_xx01);
                img_xing2.setImageResource(R.mipmap.index_xx0ban);
            }
            if (data.getStoreScore().equals("2")) {
                img_xing1.setImageResource(R.mipmap.index_xx01);
                img_xing2.setImageResource(R.mipmap.index_xx01);
            }
            if (data.getStoreScore().equals("2.5")) {
                img_xing1.setImageResource(R.mipmap.index_xx01);
                img_xing2.setImageResource(R.mipmap.index_xx01);
                img_xing3.setImageResource(R.mipmap.index_xx0ban);
            }
            if (data.getStoreScore().equals("3")) {
                img_xing1.setImageResource(R.mipmap.index_xx01);
                img_xing2.setImageResource(R.mipmap.index_xx01);
                img_xing3.setImageResource(R.mipmap.index_xx01);
            }
            if (data.getStoreScore().equals("3.5")) {
                img_xing1.setImageResource(R.mipmap.index_xx01);
                img_xing2.setImageResource(R.mipmap.index_xx01);
                img_xing3.setImageResource(R.mipmap.index_xx01);
                img_xing4.setImageResource(R.mipmap.index_xx0ban);
            }
            if (data.getStoreScore().equals("4")) {
                img_xing1.setImageResource(R.mipmap.index_xx01);
                img_xing2.setImageResource(R.mipmap.index_xx01);
                img_xing3.setImageResource(R.mipmap.index_xx01);
                img_xing4.setImageResource(R.mipmap.index_xx01);
            }
            if (data.getStoreScore().equals("4.5")) {
                img_xing1.setImageResource(R.mipmap.index_xx01);
                img_xing2.setImageResource(R.mipmap.index_xx01);
                img_xing3.setImageResource(R.mipmap.index_xx01);
                img_xing4.setImageResource(R.mipmap.index_xx01);
                img_xing5.setImageResource(R.mipmap.index_xx0ban);
            }
            if (data.getStoreScore().equals("5")) {
                img_xing1.setImageResource(R.mipmap.index_xx01);
                img_xing2.setImageResource(R.mipmap.index_xx01);
                img_xing3.setImageResource(R.mipmap.index_xx01);
                img_xing4.setImageResource(R.mipmap.index_xx01);
                img_xing5.setImageResource(R.mipmap.index_xx01);
            }
            // Both badges start as GONE, so a reused row drops the badges of its earlier item. A
            // level outside "0" to "3" keeps both hidden.
            tv_mendianbaozhang.setVisibility(View.GONE);
            tv_yisheng.setVisibility(View.GONE);
            // Level "1" shows only tv_mendianbaozhang, "2" shows only tv_yisheng, and "3" shows
            // both. getStoreLevel must not be null.
            if (data.getStoreLevel().equals("1")) {
                tv_mendianbaozhang.setVisibility(View.VISIBLE);
            }
            if (data.getStoreLevel().equals("2")) {
                tv_yisheng.setVisibility(View.VISIBLE);
            }
            if (data.getStoreLevel().equals("3")) {
                tv_yisheng.setVisibility(View.VISIBLE);
                tv_mendianbaozhang.setVisibility(View.VISIBLE);
            }
            // Level "0" uses INVISIBLE rather than GONE, so both badges stay hidden but still take
            // up their space in the layout.
            if (data.getStoreLevel().equals("0")) {
                tv_yisheng.setVisibility(View.INVISIBLE);
                tv_mendianbaozhang.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            img_head = (RoundImageView) findViewById(R.id.img_head);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_juli = (TextView) findViewById(R.id.tv_juli);
            tv_add = (TextView) findViewById(R.id.tv_add);
            // setData changes the visibility of these views and sets the star images, so these
            // lookups must run before the first bind. The field name and the layout id differ for
            // this badge.
            tv_mendianbaozhang = (TextView) findViewById(R.id.tv_mendian);
            tv_yisheng = (TextView) findViewById(R.id.tv_yisheng);
            img_xing1 = (ImageView) findViewById(R.id.img_xing1);
            img_xing2 = (ImageView) findViewById(R.id.img_xing2);
            img_xing3 = (ImageView) findViewById(R.id.img_xing3);
            img_xing4 = (ImageView) findViewById(R.id.img_xing4);
            img_xing5 = (ImageView) findViewById(R.id.img_xing5);
            tv_yuyuecount = (TextView) findViewById(R.id.tv_yuyuecount);
        }

        @Override
        public void onItemViewClick(final ZhouBianMenDianListM.ObjectBean data) {
            super.onItemViewClick(data);
            Intent intent = new Intent(context, MenDianDetailActivity.class);
            // The store id goes to the detail screen under the extra key "id".
            intent.putExtra("id", data.getStoreId());
            context.startActivity(intent);
        }
    }

}
