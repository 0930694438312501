/*
 * Shows favourite stores as rows with a head image, name, address, a five-star score, two level
 * badges and a cancel control. Each bind first resets all stars and badges to their off state,
 * then turns some on from string codes, so a reused holder never shows the previous store's state.
 * Tapping the row opens the store detail screen by store id. Tapping cancel passes the entry's
 * target id to the host favourites activity, so the adapter must be built with that activity as
 * its context.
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
import com.evnorix.kangchi.kcactivity.MyShouCangActivity;
import com.evnorix.kangchi.kcbean.ShouCangListM;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.RoundImageView;

public class SCMenDianListAdapter extends RecyclerAdapter<ShouCangListM.ObjectBean.ColleconListBean> {

    private boolean isfirst = true;

    /**
     * Must be a MyShouCangActivity for the cast in the cancel handler to succeed.
     */
    private Context context;
    public SCMenDianListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<ShouCangListM.ObjectBean.ColleconListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }
    class ItemHolder extends BaseViewHolder<ShouCangListM.ObjectBean.ColleconListBean>{

        RoundImageView img_head;
        TextView tv_name,tv_juli,tv_add;
        TextView tv_mendianbaozhang,tv_yisheng,tv_cancel;
        ImageView img_xing1,img_xing2,img_xing3,img_xing4,img_xing5;

        public ItemHolder(ViewGroup parent) {
            super(parent, R.layout.kclay_scmendian_item);
        }

        @Override
        public void setData(final ShouCangListM.ObjectBean.ColleconListBean object) {
            super.setData(object);

            // The head image path is joined to BaseImgPath, and the launcher icon shows while the
            // image loads and on error.
            Glide.with(context).load(HttpIp.BaseImgPath + object.getStoreHead()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);
            tv_name.setText(object.getStoreName());
            // The address is shown after a fixed label prefix.
            tv_add.setText("地址："+object.getStoreAddress());

            // All five stars start unlit (index_xx02), and the score then lights the first stars
            // with index_xx01. For example, score "3" lights stars 1 to 3 and leaves 4 and 5
            // unlit.
            img_xing1.setImageResource(R.mipmap.index_xx02);
            img_xing2.setImageResource(R.mipmap.index_xx02);
            img_xing3.setImageResource(R.mipmap.index_xx02);
            img_xing4.setImageResource(R.mipmap.index_xx02);
            img_xing5.setImageResource(R.mipmap.index_xx02);
            // Only the exact strings "1" to "5" match, so "0", "4.5" or any other value leaves all
            // five stars unlit.
            if(object.getStoreScore().equals("1")){
                img_xing1.setImageResource(R.mipmap.index_xx01);
            }
            if(object.getStoreScore().equals("2")){
                img_xing1.setImageResource(R.mipmap.index_xx01);
                img_xing2.setImageResource(R.mipmap.index_xx01);
            }
            if(object.getStoreScore().equals("3")){
                img_xing1.setImageResource(R.mipmap.index_xx01);
                img_xing2.setImageResource(R.mipmap.index_xx01);
                img_xing3.setImageResource(R.mipmap.index_xx01);
            }
            if(object.getStoreScore().equals("4")){
                img_xing1.setImageResource(R.mipmap.index_xx01);
                img_xing2.setImageResource(R.mipmap.index_xx01);
                img_xing3.setImageResource(R.mipmap.index_xx01);
                img_xing4.setImageResource(R.mipmap.index_xx01);
            }
            if(object.getStoreScore().equals("5")){
                img_xing1.setImageResource(R.mipmap.index_xx01);
                img_xing2.setImageResource(R.mipmap.index_xx01);
                img_xing3.setImageResource(R.mipmap.index_xx01);
                img_xing4.setImageResource(R.mipmap.index_xx01);
                img_xing5.setImageResource(R.mipmap.index_xx01);
            }
            // Level codes map to badges as follows: "1" shows tv_mendianbaozhang, "2" shows
            // tv_yisheng, "3" shows both, and "0" or any other code shows neither. INVISIBLE keeps
            // each badge's space in the row, unlike GONE.
            tv_mendianbaozhang.setVisibility(View.INVISIBLE);
            tv_yisheng.setVisibility(View.INVISIBLE);
            if(object.getStoreLevel().equals("1")){
                tv_mendianbaozhang.setVisibility(View.VISIBLE);
            }
            if(object.getStoreLevel().equals("2")){
                tv_yisheng.setVisibility(View.VISIBLE);
            }
            if(object.getStoreLevel().equals("3")){
                tv_yisheng.setVisibility(View.VISIBLE);
                tv_mendianbaozhang.setVisibility(View.VISIBLE);
            }
            // Repeats the reset above, so with level "0" both badges stay hidden either way.
            if(object.getStoreLevel().equals("0")){
                tv_yisheng.setVisibility(View.INVISIBLE);
                tv_mendianbaozhang.setVisibility(View.INVISIBLE);
            }
            // The listener is replaced on every bind so that cancel acts on the store now in the
            // row.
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
            tv_juli = findViewById(R.id.tv_juli);
            tv_add = findViewById(R.id.tv_add);
            // The field named tv_mendianbaozhang is bound to the view id tv_mendian.
            tv_mendianbaozhang = findViewById(R.id.tv_mendian);
            tv_yisheng = findViewById(R.id.tv_yisheng);
            tv_cancel = findViewById(R.id.tv_cancel);

            img_xing1 = findViewById(R.id.img_xing1);
            img_xing2 = findViewById(R.id.img_xing2);
            img_xing3 = findViewById(R.id.img_xing3);
            img_xing4 = findViewById(R.id.img_xing4);
            img_xing5 = findViewById(R.id.img_xing5);
        }

        @Override
        public void onItemViewClick(ShouCangListM.ObjectBean.ColleconListBean object) {
            super.onItemViewClick(object);
            // Detail opens by getStoreId, while cancel uses getTargetId; both ids come from the
            // same favourite entry.
            Intent intent = new Intent(context, MenDianDetailActivity.class);
            intent.putExtra("id",object.getStoreId());
            context.startActivity(intent);
        }
    }
}
