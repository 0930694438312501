/*
 * Lists oral-health articles in a RecyclerView, each row showing the title, the creation date and
 * an image loaded from BaseImgPath joined with the item's img path. Tapping a row opens
 * XiangQingDetailActivity for that article.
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
import com.evnorix.kangchi.kcbean.KouQiangJianKangListM;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.RoundImageView;

public class KouQiangJianKangAdapter extends RecyclerAdapter<KouQiangJianKangListM.ObjectBean.ListBean> {
    private Context context;
    private boolean isfirst = true;

    public KouQiangJianKangAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<KouQiangJianKangListM.ObjectBean.ListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new KouQiangJianKangAdapter.ItemHolder(parent);
    }


    /**
     * onInitializeView assigns the three views that setData later fills.
     */
    class ItemHolder extends BaseViewHolder<KouQiangJianKangListM.ObjectBean.ListBean> {
        RoundImageView img_head;
        TextView tv_name;
        TextView tv_date;


        public ItemHolder(ViewGroup parent) {
            super(parent, R.layout.kclay_kouqiangjiankang_item);
        }

        @Override
        public void setData(final KouQiangJianKangListM.ObjectBean.ListBean bean) {
            super.setData(bean);

            tv_name.setText(bean.getTitle());
            tv_date.setText(bean.getCreateDate());
            // While the image loads, and when the load fails, the launcher icon is shown.
            Glide.with(context).load(HttpIp.BaseImgPath + bean.getImg())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher).into(img_head);
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            img_head = (RoundImageView) findViewById(R.id.img_head);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_date = (TextView) findViewById(R.id.tv_date);

        }

        @Override
        public void onItemViewClick(KouQiangJianKangListM.ObjectBean.ListBean bean) {
            super.onItemViewClick(bean);
            Intent intent = new Intent(context, XiangQingDetailActivity.class);
            // The alliance-news list opens the same activity; the two differ only in the "type"
            // extra, "jiankang" here against "zixun" there, and in which id goes under "id",
            // healthId here.
            intent.putExtra("type", "jiankang");
            intent.putExtra("id", bean.getHealthId());
            context.startActivity(intent);
        }
    }
}
