/*
 * Creates a JiFenHolder for each row. The holder finds its four text views once when initialised
 * and fills them from each points entry in setData.
 */
package com.evnorix.kangchi.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.bean.JiFenListM;

/**
 * Points history of "my points": what, when, "+n" (pointsType "1", earned) or "-n" (spent), and the points left.
 */
public class JiFenAdapter extends RecyclerAdapter<JiFenListM.PointsDetailsListBean> {

    public JiFenAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<JiFenListM.PointsDetailsListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new JiFenHolder(parent);
    }

    class JiFenHolder extends BaseViewHolder<JiFenListM.PointsDetailsListBean> {
        /**
         * Set in onInitializeView, so setData can reuse them for every item the holder shows.
         */
        TextView tv_name, tv_date, tv_jifen, tv_yue;

        JiFenHolder(ViewGroup parent) {
            super(parent, R.layout.lay_jifen_item);
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            tv_name = findViewById(R.id.tv_name);
            tv_date = findViewById(R.id.tv_date);
            tv_jifen = findViewById(R.id.tv_jifen);
            tv_yue = findViewById(R.id.tv_yue);
        }

        @Override
        public void setData(JiFenListM.PointsDetailsListBean item) {
            super.setData(item);
            tv_name.setText(item.getDescription());
            tv_date.setText(item.getCreateDate());
            // The sign comes from pointsType: type "1" with credits 20 shows "+20", and any other
            // type (null included) shows "-20"; the literal-first equals cannot throw on null.
            tv_jifen.setText(("1".equals(item.getPointsType()) ? "+" : "-") + item.getCredits());
            // For example, lastPoints 80 gives 剩余：80积分.
            tv_yue.setText("剩余：" + item.getLastPoints() + "积分");
        }
    }
}
