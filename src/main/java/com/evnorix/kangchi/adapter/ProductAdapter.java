/*
 * Shows store goods through the cn.lemon RecyclerAdapter, which asks onCreateBaseViewHolder for a
 * holder per row. Each holder finds its widgets in onInitializeView and fills them in setData, so
 * setData relies on those lookups having run first. A row shows the name, a Glide-loaded image and
 * a currency price. The quantity box and its plus and minus buttons are hidden on every bind.
 * Tapping a row starts the product detail screen with the goods id and count.
 */
package com.evnorix.kangchi.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.ProductDetailActivity;
import com.evnorix.kangchi.bean.ShangChengListM;
import com.evnorix.kangchi.share.HttpIp;

public class ProductAdapter extends RecyclerAdapter<ShangChengListM.GoodsDataBean> {
    /**
     * The holders read this field through their link to the adapter, both for Glide loads and to
     * start the detail screen.
     */
    private Context context;
    /**
     * Never read.
     */
    private boolean isfirst = true;

    public ProductAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public BaseViewHolder<ShangChengListM.GoodsDataBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(this, parent);
    }


    class ProductHolder extends BaseViewHolder<ShangChengListM.GoodsDataBean> {
        EditText et_num;
        ImageView img_head;
        Button btn_jia;
        Button btn_jian;
        TextView tv_price;
        TextView tv_name;

        /**
         * The adapter argument is not stored; the holder reaches the adapter's context through its
         * inner-class link instead.
         */
        public ProductHolder(ProductAdapter adapter, ViewGroup parent) {
            super(parent, R.layout.lay_product_item);
        }


        @Override
        public void setData(final ShangChengListM.GoodsDataBean mInfo) {
            super.setData(mInfo);
            tv_name.setText(mInfo.getGoodsName());
            Glide.with(context).load(HttpIp.BaseImgPath + mInfo.getGoodsImg())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(img_head);

            tv_price.setText("¥" + mInfo.getMyPrice());
            et_num.setVisibility(View.GONE);
            btn_jian.setVisibility(View.GONE);
            btn_jia.setVisibility(View.GONE);

            // An empty count string is shown as "0"; a null count would make equals throw before
            // anything is shown.
            if (mInfo.getGoodsCount().equals("")) {
                et_num.setText("0");
            } else {
                et_num.setText(mInfo.getGoodsCount());
            }

            btn_jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            btn_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        /**
         * Each widget is looked up once per holder here, so every later setData writes straight to
         * these cached references.
         */
        @Override
        public void onInitializeView() {
            super.onInitializeView();
            img_head = (ImageView) findViewById(R.id.img_head);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_price = (TextView) findViewById(R.id.tv_price);
            et_num = (EditText) findViewById(R.id.et_num);
            btn_jia = (Button) findViewById(R.id.btn_jia);
            btn_jian = (Button) findViewById(R.id.btn_jian);
        }

        /**
         * The count goes out as its raw string, so an empty count reaches the detail screen as ""
         * under "num", not as "0".
         */
        @Override
        public void onItemViewClick(ShangChengListM.GoodsDataBean mInfo) {
            super.onItemViewClick(mInfo);
            Intent i = new Intent(context, ProductDetailActivity.class);
            i.putExtra("goodsId", mInfo.getGoodsId());
            i.putExtra("num", mInfo.getGoodsCount());
            context.startActivity(i);
        }

    }

}
