/*
 * Lists expert team members and opens an expert's detail screen on tap. After onInitializeView has
 * found the views, setData fills rows from kclay_zhuanjiatuandui_item with the name, level,
 * company and head image. onItemViewClick starts ZhuanJiaTuanDuiDetailActivity with the expert id,
 * and the holder uses the Context passed to the adapter for both Glide and navigation.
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
import com.evnorix.kangchi.kcactivity.ZhuanJiaTuanDuiDetailActivity;
import com.evnorix.kangchi.kcbean.ZhuanJiaTuanDuiListM;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.RoundImageView;

public class ZhuanJiaTuanDuiAdapter extends RecyclerAdapter<ZhuanJiaTuanDuiListM.ObjectBean.ListBean> {
    private Context context;
    private boolean isfirst = true;
    private String storeId;

    public ZhuanJiaTuanDuiAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @Override
    public BaseViewHolder<ZhuanJiaTuanDuiListM.ObjectBean.ListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<ZhuanJiaTuanDuiListM.ObjectBean.ListBean> {

        RoundImageView img_head;
        TextView tv_name;
        TextView tv_zhicheng;
        TextView tv_yisheng;
        TextView tv_keshi;

        public ItemHolder(ZhuanJiaTuanDuiAdapter zhuanJiaTuanDuiAdapter, ViewGroup parent) {
            super(parent, R.layout.kclay_zhuanjiatuandui_item);
        }

        @Override
        public void setData(final ZhuanJiaTuanDuiListM.ObjectBean.ListBean data) {
            super.setData(data);
            // The three text values are shown exactly as the bean holds them, with no label prefix
            // added.
            tv_name.setText(data.getExpertName());
            tv_zhicheng.setText(data.getLevel());
            tv_keshi.setText(data.getCompany());
            // The head path is appended to HttpIp.BaseImgPath, and the launcher icon shows while
            // the image loads and if the load fails.
            Glide.with(context).load(HttpIp.BaseImgPath + data.getExpertHead()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            // setData writes to these fields, so this lookup must run before the first bind.
            img_head = (RoundImageView) findViewById(R.id.img_head);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_zhicheng = (TextView) findViewById(R.id.tv_zhicheng);
            tv_yisheng = (TextView) findViewById(R.id.tv_yisheng);
            tv_keshi = (TextView) findViewById(R.id.tv_keshi);
        }

        @Override
        public void onItemViewClick(final ZhuanJiaTuanDuiListM.ObjectBean.ListBean data) {
            super.onItemViewClick(data);
            Intent intent = new Intent(context, ZhuanJiaTuanDuiDetailActivity.class);
            // Only the expert id is passed, under the extra key "id".
            intent.putExtra("id", data.getExpertId());
            context.startActivity(intent);
        }
    }

}
