/*
 * Fills a BaseAdapter-backed list with store rows: avatar image, name, distance, address,
 * popularity count, a five-star rating and two level badges. getView reuses convertView when one
 * is offered. For that reason every star image and badge visibility is first reset to a default
 * and only then set from the item at that position. Without the resets, a recycled row would keep
 * another store's stars or badges. Rows are looked up by position in the list passed to the
 * constructor.
 */
package com.evnorix.kangchi.kcadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcbean.IndexM;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.RoundImageView;

import java.util.List;

public class IndexMenDianAdapter extends BaseAdapter {
    /**
     * May be null; getCount then reports zero rows.
     */
    private List<IndexM.ObjectBean.StoreListBean> list;
    private Context context;

    public IndexMenDianAdapter(List<IndexM.ObjectBean.StoreListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // With a null list, size() throws NullPointerException, which is caught, so the list shows
        // zero rows instead of crashing.
        try {
            return list.size();
        } catch (Exception e) {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when the list has no recycled row to offer; with a null root the item view
        // is not attached here, and the list adds it itself.
        if(convertView==null){
             convertView= LayoutInflater.from(context).inflate(R.layout.kclay_mendian_item,null);
        }

        RoundImageView img_head=convertView.findViewById(R.id.img_head);
        TextView tv_name=convertView.findViewById(R.id.tv_name);
        TextView tv_juli=convertView.findViewById(R.id.tv_juli);
        TextView tv_add=convertView.findViewById(R.id.tv_add);
        TextView tv_mendian=convertView.findViewById(R.id.tv_mendian);
        TextView tv_yisheng=convertView.findViewById(R.id.tv_yisheng);
        ImageView img_xing1=convertView.findViewById(R.id.img_xing1);
        ImageView img_xing2=convertView.findViewById(R.id.img_xing2);
        ImageView img_xing3=convertView.findViewById(R.id.img_xing3);
        ImageView img_xing4=convertView.findViewById(R.id.img_xing4);
        ImageView img_xing5=convertView.findViewById(R.id.img_xing5);
        Glide.with(context)
                .load(HttpIp.BaseImgPath+list.get(position).getStoreHead())
                .placeholder(R.mipmap.ic_launcher).
                error(R.mipmap.ic_launcher)
                .into(img_head);
        TextView tv_yuyuecount=convertView.findViewById(R.id.tv_yuyuecount);
        // The 人气： prefix labels the store's appointment count.
        tv_yuyuecount.setText("人气："+list.get(position).getAppoinmentCount());
        tv_name.setText(list.get(position).getStoreName());
        tv_juli.setText(list.get(position).getDistance());
        tv_add.setText("地址："+list.get(position).getStoreAddress());
       // All five stars are reset to the empty image first. A score that matches none of the
       // values below, such as "0" or "3.0", therefore shows five empty stars, and a reused row
       // drops its old rating.
       img_xing1.setImageResource(R.mipmap.index_xx02);
       img_xing2.setImageResource(R.mipmap.index_xx02);
       img_xing3.setImageResource(R.mipmap.index_xx02);
       img_xing4.setImageResource(R.mipmap.index_xx02);
       img_xing5.setImageResource(R.mipmap.index_xx02);
        // The score string is compared exactly against nine values, "1" to "5" in steps of 0.5;
        // they are all different, so at most one branch runs. A whole score N fills N stars, and
        // N.5 fills N stars plus a half star next to them; for example "3.5" gives stars 1 to 3
        // full, star 4 half and star 5 empty.
        if(list.get(position).getStoreScore().equals("1"))
        {
            img_xing1.setImageResource(R.mipmap.index_xx01);
        }if(list.get(position).getStoreScore().equals("1.5"))
        {
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx0ban);
        }if(list.get(position).getStoreScore().equals("2"))
        {
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
        }if(list.get(position).getStoreScore().equals("2.5"))
        {
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
            img_xing3.setImageResource(R.mipmap.index_xx0ban);
        }if(list.get(position).getStoreScore().equals("3"))
        {
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
            img_xing3.setImageResource(R.mipmap.index_xx01);
        }if(list.get(position).getStoreScore().equals("3.5"))
        {
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
            img_xing3.setImageResource(R.mipmap.index_xx01);
            img_xing4.setImageResource(R.mipmap.index_xx0ban);
        }if(list.get(position).getStoreScore().equals("4"))
        {
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
            img_xing3.setImageResource(R.mipmap.index_xx01);
            img_xing4.setImageResource(R.mipmap.index_xx01);
        }if(list.get(position).getStoreScore().equals("4.5"))
        {
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
            img_xing3.setImageResource(R.mipmap.index_xx01);
            img_xing4.setImageResource(R.mipmap.index_xx01);
            img_xing5.setImageResource(R.mipmap.index_xx0ban);
        }if(list.get(position).getStoreScore().equals("5"))
        {
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
            img_xing3.setImageResource(R.mipmap.index_xx01);
            img_xing4.setImageResource(R.mipmap.index_xx01);
            img_xing5.setImageResource(R.mipmap.index_xx01);
        }

         // Both badges are hidden with GONE first, so a level outside "0" to "3" shows neither
         // badge and takes no space.
         tv_mendian.setVisibility(View.GONE);
         tv_yisheng.setVisibility(View.GONE);
        // Level "1" shows only tv_mendian, "2" shows only tv_yisheng, and "3" shows both.
        if(list.get(position).getStoreLevel().equals("1"))
        {
            tv_mendian.setVisibility(View.VISIBLE);
        }
        if(list.get(position).getStoreLevel().equals("2"))
        {
            tv_yisheng.setVisibility(View.VISIBLE);
        }
        if(list.get(position).getStoreLevel().equals("3"))
        {
            tv_yisheng.setVisibility(View.VISIBLE);
            tv_mendian.setVisibility(View.VISIBLE);
        }
        // Level "0" uses INVISIBLE rather than GONE, so both badges are hidden but still keep
        // their space in the row layout.
        if(list.get(position).getStoreLevel().equals("0"))
        {
            tv_yisheng.setVisibility(View.INVISIBLE);
            tv_mendian.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}
