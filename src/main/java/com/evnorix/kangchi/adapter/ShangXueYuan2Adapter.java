/*
 * Shows second-level categories as rows with an icon and a name. It uses the cn.lemon holder flow,
 * where onInitializeView finds the two widgets once and setData fills them on each bind. Tapping a
 * row opens the info list screen for that category.
 */
package com.evnorix.kangchi.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.ShangXueYuanInfoListActivity;
import com.evnorix.kangchi.bean.ShangXueYuanErJiM;
import com.evnorix.kangchi.share.HttpIp;

public class ShangXueYuan2Adapter extends RecyclerAdapter<ShangXueYuanErJiM.TwoLevelTypelistBean> {
    private Context context;
    /**
     * Never read.
     */
    private boolean isfirst = true;

    public ShangXueYuan2Adapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public BaseViewHolder<ShangXueYuanErJiM.TwoLevelTypelistBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new TypeHolder(this, parent);
    }


    class TypeHolder extends BaseViewHolder<ShangXueYuanErJiM.TwoLevelTypelistBean> {
        TextView tv_name;
        ImageView img_head;

        public TypeHolder(ShangXueYuan2Adapter adapter, ViewGroup parent) {
            super(parent, R.layout.lay_shangxueyuan2_item);
        }


        @Override
        public void setData(ShangXueYuanErJiM.TwoLevelTypelistBean mInfo) {
            super.setData(mInfo);
            // The icon path is appended to the shared image base path; Glide shows the launcher
            // icon while loading and when the load fails.
            Glide.with(context).load(HttpIp.BaseImgPath + mInfo.getTypeIcon())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(img_head);
            tv_name.setText(mInfo.getTypeName());
        }

        /**
         * Looks up both widgets once per holder so every later setData only writes to them.
         */
        @Override
        public void onInitializeView() {
            super.onInitializeView();
            tv_name = (TextView) findViewById(R.id.tv_name);
            img_head = (ImageView) findViewById(R.id.img_head);
        }

        @Override
        public void onItemViewClick(ShangXueYuanErJiM.TwoLevelTypelistBean mInfo) {
            super.onItemViewClick(mInfo);
            // The info list screen receives the business school id as "id" and the type name as
            // "name", the same extra keys the first-level adapter uses.
            Intent i = new Intent(context, ShangXueYuanInfoListActivity.class);

            i.putExtra("id", mInfo.getBusinessSchoolId());
            i.putExtra("name", mInfo.getTypeName());
            context.startActivity(i);

        }


    }

}
