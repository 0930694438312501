/*
 * Shows a seller's orders with the cn.lemon RecyclerAdapter. Each holder finds its widgets in
 * onInitializeView, then fills them in setData. Each row shows the order number, a status label
 * from OrderUtils, the order's lines in a nested MyListView through ConProAdapter, a line count,
 * and the amount with freight. The order status decides which action button and whether the action
 * bar appear. The constructor opens the "info" shared preferences in private mode once per
 * adapter.
 */
package com.evnorix.kangchi.adapter;

import android.content.Context;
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
import com.evnorix.kangchi.bean.OrderListM;
import com.evnorix.kangchi.share.OrderUtils;
import com.evnorix.kangchi.view.MyListView;
import com.yolanda.nohttp.rest.Request;

public class SaleOrderAdapter extends RecyclerAdapter<OrderListM.OrderListBean.RowsBean> {
    /**
     * Holders read this context to build the nested line adapter for each order.
     */
    private Context context;
    /**
     * Never read.
     */
    private boolean isfirst = true;
    public SharedPreferences sp;
    /**
     * The shared preferences and request fields are public but never used.
     */
    public Request<String> mRequest;

    public SaleOrderAdapter(Context context) {
        super(context);
        this.context = context;
        sp = context.getSharedPreferences("info", Context.MODE_PRIVATE);
    }


    @Override
    public BaseViewHolder<OrderListM.OrderListBean.RowsBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new SaleOrderHolder(this, parent);
    }


    class SaleOrderHolder extends BaseViewHolder<OrderListM.OrderListBean.RowsBean> {
        TextView tvOrdernum;
        TextView tvStatus;
        MyListView lvProduct;
        TextView tvBuy;
        TextView tvSeller;
        TextView tvPnun;
        TextView tvPrice;
        TextView tvYunfei;
        TextView tv_hejitag;
        Button btnQrbohui;
        Button btnQrjjieshou;
        Button btnQuerenorder;
        Button btnFahuo;
        LinearLayout layCaoZuo;

        public SaleOrderHolder(SaleOrderAdapter adapter, ViewGroup parent) {
            super(parent, R.layout.lay_saleorder_item);
        }

        @Override
        public void setData(final OrderListM.OrderListBean.RowsBean mInfo) {
            super.setData(mInfo);
            tvOrdernum.setText(mInfo.getOrderNo());
            tvStatus.setText(OrderUtils.getStatus(mInfo.getOrderStatus()));
            // A new ConProAdapter is built on every bind, so a reused holder shows the current
            // order's lines and not those of the order it last displayed.
            ConProAdapter adapter = new ConProAdapter(context, mInfo.getOrderDetails());
            lvProduct.setAdapter(adapter);
            // The count is the number of detail entries, not the sum of their quantities: two
            // entries of quantity 3 each show as 2.
            tvPnun.setText("共" + mInfo.getOrderDetails().size() + "件商品");
            // Amount and freight are printed as the strings received, with no parsing or rounding,
            // inside the fixed wording around them.
            tvPrice.setText(mInfo.getAmount() + "（不含运费" + mInfo.getFreight() + "元)");
            // Every action and the bar are hidden first because holders are reused. Without this,
            // a row that once showed status "2" would keep its confirm button after rebinding to
            // status "1".
            btnQrbohui.setVisibility(View.GONE);
            btnQrjjieshou.setVisibility(View.GONE);
            btnQuerenorder.setVisibility(View.GONE);
            btnFahuo.setVisibility(View.GONE);
            layCaoZuo.setVisibility(View.GONE);
            // Statuses are compared as strings in separate checks. Only "0", "2" and "3" each
            // reveal one button plus the action bar, so any other value, such as "1", leaves the
            // bar hidden. A null status throws here.
            if (mInfo.getOrderStatus().equals("0")) {
                btnQrjjieshou.setVisibility(View.VISIBLE);
                layCaoZuo.setVisibility(View.VISIBLE);
            }

            if (mInfo.getOrderStatus().equals("2")) {
                btnQuerenorder.setVisibility(View.VISIBLE);
                layCaoZuo.setVisibility(View.VISIBLE);
            }
            if (mInfo.getOrderStatus().equals("3")) {
                btnFahuo.setVisibility(View.VISIBLE);
                layCaoZuo.setVisibility(View.VISIBLE);
            }

            btnQrjjieshou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }

            });
            btnQuerenorder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            btnFahuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            lvProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });
        }

        /**
         * Each widget is found once per holder, so setData only writes to these references on
         * every rebind.
         */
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
            btnQrbohui = (Button) findViewById(R.id.btn_qrbohui);
            btnQrjjieshou = (Button) findViewById(R.id.btn_qrjieshou);
            btnQuerenorder = (Button) findViewById(R.id.btn_querenorder);
            btnFahuo = (Button) findViewById(R.id.btn_fahuo);
            layCaoZuo = (LinearLayout) findViewById(R.id.lay_caozuo);
            tv_hejitag=(TextView) findViewById(R.id.tv_hejitag);
        }

        @Override
        public void onItemViewClick(OrderListM.OrderListBean.RowsBean mInfo) {
            super.onItemViewClick(mInfo);

        }


    }

}
