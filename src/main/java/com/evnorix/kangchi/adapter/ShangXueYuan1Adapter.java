/*
 * Shows first-level categories, each with an icon and a name, and opens the second level when a
 * row is tapped. Both setData and onItemViewClick pick out one special entry with the same test:
 * its type name equals a fixed label and both its icon and its id are empty. That entry shows a
 * bundled icon with a fixed title, and a tap on it does nothing. Every other entry loads its icon
 * through Glide and, on tap, opens the second-level screen with its name and id.
 */
package com.evnorix.kangchi.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.ShangXueYuan2JIActivity;
import com.evnorix.kangchi.bean.ShangXueYuanYiJiM;
import com.evnorix.kangchi.share.HttpIp;

public class ShangXueYuan1Adapter extends RecyclerAdapter<ShangXueYuanYiJiM.OneLevelTypelistBean> {
    private Context context;
    /**
     * Never read.
     */
    private boolean isfirst = true;

    public ShangXueYuan1Adapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<ShangXueYuanYiJiM.OneLevelTypelistBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new TypeHolder(this, parent);
    }

    class TypeHolder extends BaseViewHolder<ShangXueYuanYiJiM.OneLevelTypelistBean> {
        TextView tv_name;
        ImageView img_head;

        public TypeHolder(ShangXueYuan1Adapter adapter, ViewGroup parent) {
            super(parent, R.layout.lay_shangxueyuan1_item);
        }

        @Override
        public void setData(ShangXueYuanYiJiM.OneLevelTypelistBean mInfo) {
            super.setData(mInfo);
            // This test must stay the same as the one in onItemViewClick, so the row drawn as
            // special is exactly the row whose taps are ignored. TextUtils.isEmpty treats null and
            // "" alike, so a null icon or id still matches, but a null type name throws.
            if (mInfo.getTypeName().equals("朋友圈") && TextUtils.isEmpty(mInfo.getTypeIcon()) && TextUtils.isEmpty(mInfo.getBusinessSchoolId())) {
                img_head.setImageResource(R.mipmap.pengyouicon);
                tv_name.setText("林老师朋友圈");
            } else {
                Glide.with(context).load(HttpIp.BaseImgPath + mInfo.getTypeIcon())
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .into(img_head);
                tv_name.setText(mInfo.getTypeName());
            }

        }

        /**
         * Both widgets are looked up once per holder for reuse by every setData call.
         */
        @Override
        public void onInitializeView() {
            super.onInitializeView();
            tv_name = (TextView) findViewById(R.id.tv_name);
            img_head = (ImageView) findViewById(R.id.img_head);
        }

        @Override
        public void onItemViewClick(ShangXueYuanYiJiM.OneLevelTypelistBean mInfo) {
            super.onItemViewClick(mInfo);
            // For the special entry the tap ends here with no navigation.
            if (mInfo.getTypeName().equals("朋友圈") && TextUtils.isEmpty(mInfo.getTypeIcon()) && TextUtils.isEmpty(mInfo.getBusinessSchoolId())) {

            } else {
                // The "name" and "id" extras carry this category to the second-level screen; an
                // empty id is passed along unchanged.
                Intent i = new Intent(context, ShangXueYuan2JIActivity.class);
                i.putExtra("name", mInfo.getTypeName());
                i.putExtra("id", mInfo.getBusinessSchoolId());

                context.startActivity(i);
            }

        }
    }

}
