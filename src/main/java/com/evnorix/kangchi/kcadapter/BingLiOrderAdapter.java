/*
 * Recycler adapter for order beans. Each row shows a store image, name and address, and a tap
 * opens BingLiKaDetailActivity with the bean's appointment id under "id". onCreateBaseViewHolder
 * makes an ItemHolder per row. The holder finds its views in onInitializeView and fills them in
 * setData.
 */
package com.evnorix.kangchi.kcadapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.BingLiKaDetailActivity;
import com.evnorix.kangchi.kcbean.YuYueOrderListM;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.RoundImageView;
import com.yolanda.nohttp.rest.Request;

public class BingLiOrderAdapter extends RecyclerAdapter<YuYueOrderListM.ObjectBean> {
    private Context context;
    private boolean isfirst = true;
    public SharedPreferences sp;
    public Request<String> mRequest;
    public BingLiOrderAdapter(Context context) {
        super(context);
        this.context = context;
        sp = context.getSharedPreferences("info", Context.MODE_PRIVATE);
    }

    @Override
    public BaseViewHolder<YuYueOrderListM.ObjectBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    class ItemHolder extends BaseViewHolder<YuYueOrderListM.ObjectBean> {

        TextView tvName;
        RoundImageView imgHead;
        TextView tvAdd;


        public ItemHolder(ViewGroup parent) {
            super(parent, R.layout.kclay_bingliorder_item);
        }

        @Override
        public void setData(final YuYueOrderListM.ObjectBean bean) {
            super.setData(bean);
            // The image URL is HttpIp.BaseImgPath plus the store head path, with the launcher icon
            // shown while loading and on error. Any exception is swallowed, so a failing bean can
            // leave a recycled row showing text from its earlier binding.
            try {
                Glide.with(context).load(HttpIp.BaseImgPath + bean.getStoreHead())
                        .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
                        .into(imgHead);
                tvName.setText(bean.getStoreName());
                tvAdd.setText("地址：" + bean.getStoreAddress());
            } catch (Exception e) {
            }
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            // setData writes to these fields, so they have to be found here before any binding.
            tvName = (TextView) findViewById(R.id.tv_name);
            imgHead = (RoundImageView) findViewById(R.id.img_head);
            tvAdd = (TextView) findViewById(R.id.tv_add);
        }

        @Override
        public void onItemViewClick(YuYueOrderListM.ObjectBean bean) {
            super.onItemViewClick(bean);
            Intent mIntent = new Intent(context, BingLiKaDetailActivity.class);
            mIntent.putExtra("id", bean.getAppointmentId());
            context.startActivity(mIntent);
        }
    }

}
