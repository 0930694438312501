/*
 * Shows goods that are bought with points, using the same holder pattern as the regular goods
 * list. onInitializeView looks up the widgets once and setData fills them on each bind. A row
 * shows the name, a Glide-loaded image and the point cost. The quantity box and its plus and minus
 * buttons are hidden on every bind. Tapping a row starts the points-goods detail screen with that
 * item's id and count.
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
import com.evnorix.kangchi.activity.JiFenProductDetailActivity;
import com.evnorix.kangchi.bean.ShangChengListM;
import com.evnorix.kangchi.share.HttpIp;

public class ProductJiFenAdapter extends RecyclerAdapter<ShangChengListM.PointGoodsDataBean> {
    /**
     * The holder reads this field directly for Glide and for starting the detail screen.
     */
    private Context context;
    /**
     * Never read.
     */
    private boolean isfirst = true;

    public ProductJiFenAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<ShangChengListM.PointGoodsDataBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ProductJiFenHolder(this, parent);
    }


    class ProductJiFenHolder extends BaseViewHolder<ShangChengListM.PointGoodsDataBean> {
        EditText et_num;
        ImageView img_head;
        Button btn_jia;
        Button btn_jian;
        TextView tv_price;
        TextView tv_name;

        /**
         * The adapter argument is not kept; the inner-class link already gives the holder the
         * adapter's context.
         */
        public ProductJiFenHolder(ProductJiFenAdapter act, ViewGroup parent) {
            super(parent, R.layout.lay_productjifen_item);
        }


        @Override
        public void setData(final ShangChengListM.PointGoodsDataBean mInfo) {
            super.setData(mInfo);
            tv_name.setText(mInfo.getGoodsName());
            Glide.with(context).load(HttpIp.BaseImgPath + mInfo.getGoodsImg())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(img_head);

            // The price line holds the item's point value plus a points suffix, in place of the
            // currency price the regular goods adapter shows.
            tv_price.setText(mInfo.getPoint() + "积分");
            et_num.setVisibility(View.GONE);
            btn_jian.setVisibility(View.GONE);
            btn_jia.setVisibility(View.GONE);
            // An empty count string is shown as "0", and a null count throws at equals.
            if (mInfo.getGoodsCount().equals("")) {
                et_num.setText("0");
            } else {
                et_num.setText(mInfo.getGoodsCount());
            }

        }

        /**
         * Looks up each widget once per holder so setData can reuse the references on every
         * rebind.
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
         * The detail screen is keyed by "pointGoodsId" rather than "goodsId", together with the
         * raw count string as "num".
         */
        @Override
        public void onItemViewClick(ShangChengListM.PointGoodsDataBean mInfo) {
            super.onItemViewClick(mInfo);
            Intent i = new Intent(context, JiFenProductDetailActivity.class);
            i.putExtra("pointGoodsId", mInfo.getPointGoodsId());
            i.putExtra("num", mInfo.getGoodsCount());
            context.startActivity(i);
        }

    }

}
