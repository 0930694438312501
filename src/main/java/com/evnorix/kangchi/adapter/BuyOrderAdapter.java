/*
 * Lists purchase orders, one RowsBean per row. Each row shows the order number, a status text from
 * OrderUtils.getStatus, a nested product list backed by ConProAdapter, an item count and a price
 * line. The price line depends on whether a preferential amount is set. setData first hides every
 * action control; only status "4" brings back a single button, labelled 订单详情, inside the action
 * bar. The constructor opens the private "info" SharedPreferences file and keeps it in the public
 * sp field.
 */
package com.evnorix.kangchi.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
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

public class BuyOrderAdapter extends RecyclerAdapter<OrderListM.OrderListBean.RowsBean>  {
    private boolean isfirst=true;
    private Context context;
    public SharedPreferences sp;
    public Request<String> mRequest;

    public BuyOrderAdapter(Context context) {
        super(context);
        this.context=context;
        sp = context.getSharedPreferences("info", Context.MODE_PRIVATE);

    }

    @Override
    public BaseViewHolder<OrderListM.OrderListBean.RowsBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new BuyOrderHolder(this, parent);
    }

    /**
     * Holders are recycled, so setData must write or reset every view it touches, or a row would
     * show data left over from an earlier order.
     */
    class BuyOrderHolder extends BaseViewHolder<OrderListM.OrderListBean.RowsBean>{
        TextView tvOrdernum,tvStatus,tvBuy,tvSeller,tvPnun,tvPrice,tvYunfei,tv_hejitag;
        MyListView lvProduct;
        Button btnQuxiao,btnZhiFu,btnQuerenshouhuo;
        LinearLayout lay_caozuo;
        public BuyOrderHolder(BuyOrderAdapter adapter, ViewGroup parent) {
            super(parent, R.layout.lay_order_item);
        }

        @Override
        public void setData(final OrderListM.OrderListBean.RowsBean item) {
            super.setData(item);
            tvOrdernum.setText(item.getOrderNo());
            tvStatus.setText(OrderUtils.getStatus(item.getOrderStatus()));
            // The nested adapter tolerates a null details list, but size() here does not. With
            // null details the catch skips the count, and tvPnun keeps whatever text the recycled
            // view had.
            try {
                lvProduct.setAdapter(new ConProAdapter(context, item.getOrderDetails()));
                tvPnun.setText("共"+item.getOrderDetails().size()+"件商品");
            }catch (Exception e){

            }
            // Null and "" both count as no discount. For example, amount "50" with freight "5"
            // gives "合计：¥" and "50（运费5元)". A preferential amount of "45" instead gives "实付：¥" and
            // "45（运费5元)".
            if (TextUtils.isEmpty(item.getPreferentialAmount())){
                tv_hejitag.setText("合计：¥");
                tvPrice.setText(item.getAmount()+"（运费"+item.getFreight()+"元)");
            }else {
                tv_hejitag.setText("实付：¥");
                tvPrice.setText(item.getPreferentialAmount()+"（运费"+item.getFreight()+"元)");
            }


            // Hides all action controls before any status check, so a reused holder starts clean.
            // After this reset, only the status "4" branch makes anything visible again.
            btnQuxiao.setVisibility(View.GONE);
            btnZhiFu.setVisibility(View.GONE);
            btnQuerenshouhuo.setVisibility(View.GONE);
            lay_caozuo.setVisibility(View.GONE);


            lvProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });

            // Status is compared as a string, so a numeric code must arrive as text for a branch
            // to match.
            if (item.getOrderStatus().equals("0")){
                lay_caozuo.setVisibility(View.GONE);
            }
            if (item.getOrderStatus().equals("1")){
                btnZhiFu.setVisibility(View.GONE);
                lay_caozuo.setVisibility(View.GONE);
            }
            if (item.getOrderStatus().equals("3")){
                if (item.getPayType().equals("2")|| item.getPayType().equals("3")|| item.getPayType().equals("7")) {
                    lay_caozuo.setVisibility(View.GONE);
                }

            }
            // The confirm-receipt button is reused here with a different label, and the action bar
            // is shown so that the button can appear.
            if (item.getOrderStatus().equals("4")){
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

        /**
         * Runs before setData fills the row; every view field used in setData is assigned here.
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
            tvYunfei= (TextView) findViewById(R.id.tv_yunfei);
            btnQuxiao= (Button) findViewById(R.id.btn_quxiao);
            btnZhiFu= (Button) findViewById(R.id.btn_zhifu);
            btnQuerenshouhuo= (Button) findViewById(R.id.btn_querenshouhuo);
            lay_caozuo= (LinearLayout) findViewById(R.id.lay_caozuo);
            tv_hejitag = (TextView) findViewById(R.id.tv_hejitag);

        }

        @Override
        public void onItemViewClick(OrderListM.OrderListBean.RowsBean item) {
            super.onItemViewClick(item);
        }
    }
}
