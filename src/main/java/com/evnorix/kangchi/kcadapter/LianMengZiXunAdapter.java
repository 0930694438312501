/*
 * Lists alliance news items in a RecyclerView with title, creation date and an image from
 * BaseImgPath plus the item's img path. Tapping a row opens XiangQingDetailActivity with type
 * "zixun" and the item's unionId.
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
import com.evnorix.kangchi.kcbean.LianMengZiXunListM;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.RoundImageView;

public class LianMengZiXunAdapter extends RecyclerAdapter<LianMengZiXunListM.ObjectBean.ListBean> {
    private Context context;
    private boolean isfirst = true;

    public LianMengZiXunAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<LianMengZiXunListM.ObjectBean.ListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new LianMengZiXunAdapter.ItemHolder(parent);
    }


    /**
     * onInitializeView assigns the three views that setData later fills.
     */
    class ItemHolder extends BaseViewHolder<LianMengZiXunListM.ObjectBean.ListBean> {
        RoundImageView img_head;
        TextView tv_name;
        TextView tv_date;


        public ItemHolder(ViewGroup parent) {
            // Reuses the oral-health list's row layout, so that layout must keep the ids img_head,
            // tv_name and tv_date for both lists.
            super(parent, R.layout.kclay_kouqiangjiankang_item);
        }

        @Override
        public void setData(final LianMengZiXunListM.ObjectBean.ListBean bean) {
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
        public void onItemViewClick(LianMengZiXunListM.ObjectBean.ListBean bean) {
            super.onItemViewClick(bean);
            Intent intent = new Intent(context, XiangQingDetailActivity.class);
            // "zixun" is what sets these items apart from the oral-health items, which open the
            // same activity with type "jiankang".
            intent.putExtra("type", "zixun");
            intent.putExtra("id", bean.getUnionId());
            context.startActivity(intent);
        }
    }
}
