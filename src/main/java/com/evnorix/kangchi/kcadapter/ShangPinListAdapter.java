/*
 * Shows goods records in a RecyclerAdapter, one kclay_product_item row per record. Each row has
 * the name, sales count, a head image loaded by Glide and one price block chosen by the record's
 * pay type. Each holder finds its views in onInitializeView and fills them in setData. A tap on a
 * row opens ShangPinDetailActivity with the goods id under the "id" extra.
 */
package com.evnorix.kangchi.kcadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.ShangPinDetailActivity;
import com.evnorix.kangchi.kcbean.ShangPinListM;
import com.evnorix.kangchi.share.HttpIp;

public class ShangPinListAdapter extends RecyclerAdapter<ShangPinListM.ObjectBean.GoodsListBean> {
    private Context context;
    private boolean isfirst = true;

    public ShangPinListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<ShangPinListM.ObjectBean.GoodsListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // One holder type serves every row, and the adapter argument is not kept.
        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<ShangPinListM.ObjectBean.GoodsListBean> {

        ImageView img_head;
        TextView tv_name;
        TextView tv_count;
        LinearLayout lay_qian;
        TextView tv_xianjia;
        TextView tv_yuanjia;
        LinearLayout lay_qianjiajifen;
        TextView tv_qian;
        TextView tv_jifen;
        LinearLayout lay_jifen;
        TextView tv_quanjifen;

        public ItemHolder(ShangPinListAdapter shangPinListAdapter, ViewGroup parent) {
            // The base holder inflates kclay_product_item, and the view fields stay null until
            // onInitializeView runs.
            super(parent, R.layout.kclay_product_item);
        }

        @Override
        public void setData(final ShangPinListM.ObjectBean.GoodsListBean object) {
            super.setData(object);
            tv_name.setText(object.getGoodsName());
            tv_count.setText("销量：" + object.getSalesCount());
            // The image URL is HttpIp.BaseImgPath followed by the record's head path, and
            // ic_launcher is shown while the image loads and when the load fails.
            Glide.with(context).load(HttpIp.BaseImgPath + object.getGoodsHead()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);
            // All three price blocks are hidden first, so a recycled row shows at most the block
            // its pay type selects. A pay type other than "1", "2" or "3" leaves all three hidden.
            lay_jifen.setVisibility(View.GONE);
            lay_qian.setVisibility(View.GONE);
            lay_qianjiajifen.setVisibility(View.GONE);
            // Pay type "1" shows the current price beside the original price, and the original
            // price is struck through.
            if (object.getPayType().equals("1")) {
                lay_qian.setVisibility(View.VISIBLE);
                tv_xianjia.setText("￥" + object.getPrice());
                tv_yuanjia.setText("￥" + object.getOriginalPrice());
                // setFlags replaces the paint's flags with the strike-through flag alone, and the
                // paint stays on this view across rebinds.
                tv_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // Pay type "2" shows the points value by itself in the points-only block.
            if (object.getPayType().equals("2")) {
                lay_jifen.setVisibility(View.VISIBLE);
                tv_quanjifen.setText(object.getPoint());
            }
            // Pay type "3" shows a cash price and a points value side by side, each in its own
            // text view.
            if (object.getPayType().equals("3")) {
                lay_qianjiajifen.setVisibility(View.VISIBLE);
                tv_qian.setText("￥" + object.getPrice());
                tv_jifen.setText(object.getPoint());
            }
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            img_head = (ImageView) findViewById(R.id.img_head);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_count = (TextView) findViewById(R.id.tv_count);
            lay_qian = (LinearLayout) findViewById(R.id.lay_qian);
            tv_xianjia = (TextView) findViewById(R.id.tv_xianjia);
            tv_yuanjia = (TextView) findViewById(R.id.tv_yuanjia);
            lay_qianjiajifen = (LinearLayout) findViewById(R.id.lay_qianjiajifen);
            tv_qian = (TextView) findViewById(R.id.tv_qian);
            tv_jifen = (TextView) findViewById(R.id.tv_jifen);
            lay_jifen = (LinearLayout) findViewById(R.id.lay_jifen);
            tv_quanjifen = (TextView) findViewById(R.id.tv_quanjifen);
        }

        @Override
        public void onItemViewClick(ShangPinListM.ObjectBean.GoodsListBean object) {
            super.onItemViewClick(object);
            Intent in = new Intent(context, ShangPinDetailActivity.class);
            in.putExtra("id", object.getGoodsId());
            context.startActivity(in);
        }
    }
}
