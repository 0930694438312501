/*
 * Shows BaoBiaoListM statement entries in a recycler list. Each holder inflates lay_baobiao_item.
 * Two TextViews are looked up once in onInitializeView and then written by setData with the
 * entry's amount and date on every bind.
 */
package com.evnorix.kangchi.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.bean.BaoBiaoListM;

public class BaoBiaoAdapter extends RecyclerAdapter<BaoBiaoListM.UserStatementListBean>  {
    private boolean isfirst=true;
    private Context context;

    public BaoBiaoAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public BaseViewHolder<BaoBiaoListM.UserStatementListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new BaoBiaoHolder(this, parent);
    }

    class BaoBiaoHolder extends BaseViewHolder<BaoBiaoListM.UserStatementListBean>{
        TextView tv_name,tv_date;
        public BaoBiaoHolder(BaoBiaoAdapter adapter, ViewGroup parent) {
            // The adapter argument is not kept; the superclass inflates the row layout from
            // parent.
            super(parent, R.layout.lay_baobiao_item);
        }

        @Override
        public void setData(BaoBiaoListM.UserStatementListBean item) {
            // Depends on tv_name and tv_date having been assigned in onInitializeView; without
            // that these setText calls would dereference null.
            super.setData(item);
            tv_name.setText(item.getAmount());
            tv_date.setText(item.getDateTime());
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_date = (TextView) findViewById(R.id.tv_date);
        }

        @Override
        public void onItemViewClick(BaoBiaoListM.UserStatementListBean item) {
            super.onItemViewClick(item);
        }
    }
}
