/*
 * Binds point-history entries into RecyclerView rows through the lemon RecyclerAdapter library.
 * Each row shows a description, a date, a signed amount and the balance left after the entry.
 * onInitializeView caches the four text views that setData later fills, and a tap does nothing
 * beyond the library's default handling.
 */
package com.evnorix.kangchi.kcadapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcbean.JiFenMingXiM;

public class JiFenMingXiAdapter extends RecyclerAdapter<JiFenMingXiM.ObjectBean.PointsDetailsListBean> {
    private Context context;
    private boolean isfirst = true;//第一次进入页面

    public JiFenMingXiAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public BaseViewHolder<JiFenMingXiM.ObjectBean.PointsDetailsListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    class ItemHolder extends BaseViewHolder<JiFenMingXiM.ObjectBean.PointsDetailsListBean> {
        TextView tv_jine;
        TextView tv_name;
        TextView tv_date;
        TextView tv_type;

        public ItemHolder(ViewGroup parent) {
            super(parent, R.layout.kclay_jifenmingxi_item);
        }

        @Override
        public void setData(JiFenMingXiM.ObjectBean.PointsDetailsListBean item) {
            // setData dereferences the four cached views, so they have to be assigned in
            // onInitializeView before any item is bound.
            super.setData(item);
            tv_name.setText(item.getDescription());
            tv_date.setText(item.getCreateDate());
            // Only pointsType "1" is shown as a gain; any other type string is shown as a
            // deduction. For example, credits 20 gives "+20" with type "1" and "-20" with type
            // "2".
            if (item.getPointsType().equals("1")) {
                tv_jine.setText("+" + item.getCredits());
            } else {
                tv_jine.setText("-" + item.getCredits());
            }
            // The balance is shown as 剩余：<lastPoints>积分, for example 剩余：150积分.
            tv_type.setText("剩余："+item.getLastPoints()+"积分");
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            tv_jine = findViewById(R.id.tv_jine);
            tv_name = findViewById(R.id.tv_name);
            tv_date = findViewById(R.id.tv_date);
            tv_type = findViewById(R.id.tv_type);

        }

        @Override
        public void onItemViewClick(final JiFenMingXiM.ObjectBean.PointsDetailsListBean model) {
            // No navigation or other action follows the library's default click handling.
            super.onItemViewClick(model);


        }
    }
}
