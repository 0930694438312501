/*
 * Binds order records into list rows built from kclay_order_item. Each row shows the order number,
 * a status label from OrderUtils, a nested product list, the item count, the combined price and
 * the freight. The adapter makes one ItemHolder per row. The holder caches its child views in
 * onInitializeView and refills them in setData each time a record is bound. A tap on the row or on
 * any nested product line starts ShangChengOrderDetailActivity with the record's orderBusId as the
 * "orderBusId" extra. Every bind hides the action buttons again, and only status "4" shows one of
 * them.
 */
package com.evnorix.kangchi.kcadapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.ShangChengOrderDetailActivity;
import com.evnorix.kangchi.kcbean.ShangChengOrderListM;
import com.evnorix.kangchi.share.OrderUtils;
import com.evnorix.kangchi.view.MyListView;
import com.yolanda.nohttp.rest.Request;

/**
 * Each row holds a ShangChengOrderListM.ObjectBean.OrderBusListBean. The stored context serves
 * both the nested product adapter and the launching of detail screens.
 */
public class ShangChengOrderAdapter extends RecyclerAdapter<ShangChengOrderListM.ObjectBean.OrderBusListBean> {
    private Context context;
    private boolean isfirst = true;
    public Request<String> mRequest;
    public SharedPreferences sp;

    public ShangChengOrderAdapter(Context context) {
        super(context);
        this.context = context;
        // The private "info" preferences are opened in the constructor, so the public sp field is
        // ready as soon as the adapter exists.
        sp = context.getSharedPreferences("info", Context.MODE_PRIVATE);
    }

    @Override
    public BaseViewHolder<ShangChengOrderListM.ObjectBean.OrderBusListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // All view types get the same holder, and the holder constructor does not keep the adapter
        // argument.
        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<ShangChengOrderListM.ObjectBean.OrderBusListBean> {

        TextView tvOrdernum;
        TextView tvStatus;
        MyListView lvProduct;
        TextView tvBuy;
        TextView tvSeller;
        TextView tvPnun;
        TextView tvPrice;
        TextView tvYunfei;
        Button btnQuxiao;
        Button btnZhiFu;
        Button btnQuerenshouhuo;
        LinearLayout lay_caozuo;
        TextView tv_hejitag;

        public ItemHolder(ShangChengOrderAdapter shangChengOrderAdapter, ViewGroup parent) {
            // The base holder inflates kclay_order_item here, and the child view fields stay null
            // until onInitializeView assigns them.
            super(parent, R.layout.kclay_order_item);
        }

        @Override
        public void setData(final ShangChengOrderListM.ObjectBean.OrderBusListBean object) {
            super.setData(object);
            tvOrdernum.setText(object.getOrderNo());
            // The status arrives as a string code, and OrderUtils maps that code to the label that
            // is shown.
            tvStatus.setText(OrderUtils.getStatus(object.getOrderStatus()));
            //配置listView
            try {
                // A new KcConProAdapter is built on every bind, so a recycled row shows only this
                // order's products. If the list is null, the code throws before the count is set,
                // and the empty catch lets the rest of the row bind.
                lvProduct.setAdapter(new KcConProAdapter(context, object.getOrderDetailsList()));
                tvPnun.setText("共" + object.getOrderDetailsList().size() + "件商品");
            } catch (Exception e) {
            }
            tv_hejitag.setText("合计：¥");
            // Float.valueOf unboxes to float, so amount and freight are added as numbers before
            // the "+" string joins them, and the point value is appended after. For example,
            // amount 10.5, freight 2 and point 30 give "12.5+30".
            tvPrice.setText(Float.valueOf(object.getAmount()) + Float.valueOf(object.getFreight()) + "+" + object.getPoint());
            tvYunfei.setText("(含运费￥" + object.getFreight() + ")");
            // Holders are recycled, so every action control is reset to GONE on each bind. Without
            // this reset, a row reused from a status "4" order would keep its visible button.
            btnQuxiao.setVisibility(View.GONE);
            btnZhiFu.setVisibility(View.GONE);
            btnQuerenshouhuo.setVisibility(View.GONE);
            lay_caozuo.setVisibility(View.GONE);
            // A tap on a product line in the nested list opens the same detail screen as a row
            // tap, keyed by this record's orderBusId.
            lvProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent in = new Intent(context, ShangChengOrderDetailActivity.class);
                    in.putExtra("orderBusId", object.getOrderBusId());
                    context.startActivity(in);
                }
            });

            // Statuses "0" and "1" only hide views that were already hidden above.
            // getOrderStatus() must not return null here, or equals throws.
            if (object.getOrderStatus().equals("0")) {
                lay_caozuo.setVisibility(View.GONE);
            }
            if (object.getOrderStatus().equals("1")) {
                btnZhiFu.setVisibility(View.GONE);
                lay_caozuo.setVisibility(View.GONE);
            }
            // Status "4" is the one case that shows the action bar, with the confirm button
            // relabelled to fixed text.
            if (object.getOrderStatus().equals("4")) {
                btnQuerenshouhuo.setVisibility(View.VISIBLE);
                btnQuerenshouhuo.setText("订单详情");
                lay_caozuo.setVisibility(View.VISIBLE);
            }
            btnZhiFu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            btnQuerenshouhuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            btnQuxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            tvOrdernum = (TextView) findViewById(R.id.tv_ordernum);
            tvStatus = (TextView) findViewById(R.id.tv_status);
            lvProduct = (MyListView) findViewById(R.id.lv_product);
            tvBuy = (TextView) findViewById(R.id.tv_buy);
            tvSeller = (TextView) findViewById(R.id.tv_seller);
            tvPnun = (TextView) findViewById(R.id.tv_pnun);
            tvPrice = (TextView) findViewById(R.id.tv_price);
            tvYunfei = (TextView) findViewById(R.id.tv_yunfei);
            btnQuxiao = (Button) findViewById(R.id.btn_quxiao);
            btnZhiFu = (Button) findViewById(R.id.btn_zhifu);
            btnQuerenshouhuo = (Button) findViewById(R.id.btn_querenshouhuo);
            lay_caozuo = (LinearLayout) findViewById(R.id.lay_caozuo);
            tv_hejitag = (TextView) findViewById(R.id.tv_hejitag);
        }

        @Override
        public void onItemViewClick(ShangChengOrderListM.ObjectBean.OrderBusListBean object) {
            super.onItemViewClick(object);
            Intent in = new Intent(context, ShangChengOrderDetailActivity.class);
            in.putExtra("orderBusId", object.getOrderBusId());
            context.startActivity(in);
        }
    }
}
