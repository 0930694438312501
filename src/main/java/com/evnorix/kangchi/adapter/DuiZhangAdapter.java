/*
 * Shows DuiZhangListM rows in a recycler list. Each holder inflates lay_duizhang_item and looks up
 * its views once in onInitializeView. On each bind, setData writes the order number, a status text
 * from OrderUtils.getStatus, the raw amount and the creation date. It also attaches a
 * DuiZhangProductAdapter that lists the order's product lines in a nested MyListView. The
 * constructor opens the private "info" SharedPreferences file into the public sp field.
 */
package com.evnorix.kangchi.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.bean.DuiZhangListM;
import com.evnorix.kangchi.share.OrderUtils;
import com.evnorix.kangchi.view.MyListView;
import com.yolanda.nohttp.rest.Request;

public class DuiZhangAdapter extends RecyclerAdapter<DuiZhangListM.RowsBean>  {
    private boolean isfirst=true;
    private Context context;
    public SharedPreferences sp;
    public Request<String> mRequest;

    public DuiZhangAdapter(Context context) {
        super(context);
        this.context=context;
        sp = context.getSharedPreferences("info", Context.MODE_PRIVATE);

    }

    @Override
    public BaseViewHolder<DuiZhangListM.RowsBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new DuiZhangHolder(this, parent);
    }

    class DuiZhangHolder extends BaseViewHolder<DuiZhangListM.RowsBean>{
        TextView tvOrdernum,tvStatus,tvTotalPrice,tvDate;
        MyListView lvProduct;
        /**
         * The adapter argument is not stored; the superclass inflates the row layout into parent.
         */
        public DuiZhangHolder(DuiZhangAdapter adapter, ViewGroup parent) {
            super(parent, R.layout.lay_duizhang_item);
        }

        @Override
        public void setData(final DuiZhangListM.RowsBean item) {
            super.setData(item);
            tvOrdernum.setText(item.getOrderNo());
            tvStatus.setText(OrderUtils.getStatus(item.getOrderStatus()));
            // A null details list is already handled by DuiZhangProductAdapter.getCount returning
            // zero, so the nested list simply shows no rows then.
            try {
                lvProduct.setAdapter(new DuiZhangProductAdapter(context, item.getOrderDetails()));
            }catch (Exception e){

            }
            // Amount and date are written as received, with no currency prefix or formatting,
            // unlike the nested product lines.
            tvTotalPrice.setText(item.getAmount());
            tvDate.setText(item.getCreateDate());
        }

        /**
         * Assigns every view field that setData writes; setData would dereference null if this had
         * not run first.
         */
        @Override
        public void onInitializeView() {
            super.onInitializeView();
            tvOrdernum = (TextView) findViewById(R.id.tv_ordernum);
            tvStatus = (TextView) findViewById(R.id.tv_status);
            lvProduct = (MyListView) findViewById(R.id.lv_product);
            tvTotalPrice = (TextView) findViewById(R.id.tv_totalPrice);
            tvDate = (TextView) findViewById(R.id.tv_date);
        }

        @Override
        public void onItemViewClick(DuiZhangListM.RowsBean item) {
            super.onItemViewClick(item);
        }
    }
}
