/*
 * Binds balance-log entries to the rows of a list. The adapter creates one ItemHolder per row from
 * the kclay_jinemingxi_item layout, onInitializeView looks up the four text views, and setData
 * fills them from a YuEMingXiM.ObjectBean.BalanceLogListBean.
 */
package com.evnorix.kangchi.kcadapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcbean.YuEMingXiM;

public class YuEMingXiAdapter extends RecyclerAdapter<YuEMingXiM.ObjectBean.BalanceLogListBean> {
    private Context context;
    private boolean isfirst = true;

    public YuEMingXiAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<YuEMingXiM.ObjectBean.BalanceLogListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(this, parent);
    }

    /**
     * Inner (non-static) holder: setData writes to the four fields, so onInitializeView must have
     * assigned them before any item is bound.
     */
    class ItemHolder extends BaseViewHolder<YuEMingXiM.ObjectBean.BalanceLogListBean> {
        TextView tv_jine;
        TextView tv_name;
        TextView tv_date;
        TextView tv_type;

        public ItemHolder(YuEMingXiAdapter yuEMingXiAdapter, ViewGroup parent) {
            super(parent, R.layout.kclay_jinemingxi_item);
        }

        @Override
        public void setData(final YuEMingXiM.ObjectBean.BalanceLogListBean data) {
            super.setData(data);
            // Title and amount are joined with no separator, so a title "Top-up" with amount "50"
            // shows as "Top-up50". The lines below prefix the payment method and the remaining
            // balance with their labels, the balance with a yuan sign.
            tv_name.setText(data.getTitle() + data.getAmount());
            tv_date.setText(data.getCreateDate());
            tv_type.setText("支付方式：" + data.getBody());
            tv_jine.setText("余额：￥" + data.getLastAmount());
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            tv_jine = (TextView) findViewById(R.id.tv_jine);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_date = (TextView) findViewById(R.id.tv_date);
            tv_type = (TextView) findViewById(R.id.tv_type);
        }

        @Override
        public void onItemViewClick(final YuEMingXiM.ObjectBean.BalanceLogListBean data) {
            // Only the base click handling runs, so tapping a balance row opens no other screen.
            super.onItemViewClick(data);
        }
    }

}
