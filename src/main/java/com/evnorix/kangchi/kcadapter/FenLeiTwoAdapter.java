/*
 * Recycler adapter for goods type entries: each row shows the type name and image, and a tap opens
 * ShangPinListActivity with the type id under "id". Holders find their views in onInitializeView
 * and fill them in setData.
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
import com.evnorix.kangchi.kcactivity.ShangPinListActivity;
import com.evnorix.kangchi.kcbean.FenLeiListM;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.RoundImageView;

public class FenLeiTwoAdapter extends RecyclerAdapter<FenLeiListM.ObjectBean.GoodsTypeListBean> {
    private Context context;
    private boolean isfirst = true;
    public FenLeiTwoAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<FenLeiListM.ObjectBean.GoodsTypeListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    class ItemHolder extends BaseViewHolder<FenLeiListM.ObjectBean.GoodsTypeListBean> {
        TextView tv_name;
        RoundImageView img_head;

        public ItemHolder(ViewGroup parent) {
            super(parent, R.layout.kclay_fenlei2_item);
        }

        @Override
        public void setData(final FenLeiListM.ObjectBean.GoodsTypeListBean bean) {
            super.setData(bean);
            tv_name.setText(bean.getGoodsTypeName());
            // The image URL is HttpIp.BaseImgPath plus the type head path, with the launcher icon
            // as placeholder and error image. Nothing here is caught, unlike BingLiOrderAdapter's
            // setData, so a null bean throws out of the binding.
            Glide.with(context).load(HttpIp.BaseImgPath + bean.getGoodsTypeHead())
                    .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
                    .into(img_head);
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            // setData uses both fields, so they have to be found here before any binding.
            img_head = (RoundImageView) findViewById(R.id.img_head);
            tv_name = (TextView) findViewById(R.id.tv_name);
        }
        @Override
        public void onItemViewClick(FenLeiListM.ObjectBean.GoodsTypeListBean bean) {
            super.onItemViewClick(bean);
            Intent mIntent=new Intent(context, ShangPinListActivity.class);
            mIntent.putExtra("id",bean.getGoodsTypeId());
            context.startActivity(mIntent);
        }
    }
}
