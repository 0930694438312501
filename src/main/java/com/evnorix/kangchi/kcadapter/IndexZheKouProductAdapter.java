/*
 * Binds discounted goods into the same kclay_product_item row layout used for recommended goods.
 * Each row shows a name, a sales count and an image loaded with Glide, followed by at most one
 * price block chosen by payType: "1" for cash, "2" for points and "3" for cash plus points. The
 * row is rebuilt from the item at its position on every getView call, whether convertView was just
 * inflated or reused.
 */
package com.evnorix.kangchi.kcadapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcbean.ShengChengIndexM;
import com.evnorix.kangchi.share.HttpIp;

import java.util.List;

public class IndexZheKouProductAdapter extends BaseAdapter {
    private List<ShengChengIndexM.ObjectBean.DiscountGoodsBean> list;
    private Context context;

    public IndexZheKouProductAdapter(List<ShengChengIndexM.ObjectBean.DiscountGoodsBean> list, Context context) {
        // A null list is kept as it is; getCount turns it into zero rows.
        try {
            this.list = list;
            this.context = context;
        } catch (Exception e) {
        }
    }

    @Override
    public int getCount() {
        // NullPointerException from a null list is caught, so the list shows zero rows.
        try {
            return list.size();
        } catch (Exception e) {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled row is offered.
            convertView = LayoutInflater.from(context).inflate(R.layout.kclay_product_item, null);
        }

        ImageView img_head = convertView.findViewById(R.id.img_head);
        TextView tv_name = convertView.findViewById(R.id.tv_name);
        TextView tv_count = convertView.findViewById(R.id.tv_count);
        LinearLayout lay_qian = convertView.findViewById(R.id.lay_qian);
        TextView tv_xianjia = convertView.findViewById(R.id.tv_xianjia);
        TextView tv_yuanjia = convertView.findViewById(R.id.tv_yuanjia);
        LinearLayout lay_qianjiajifen = convertView.findViewById(R.id.lay_qianjiajifen);
        TextView tv_qian = convertView.findViewById(R.id.tv_qian);
        TextView tv_jifen = convertView.findViewById(R.id.tv_jifen);
        LinearLayout lay_jifen = convertView.findViewById(R.id.lay_jifen);
        TextView tv_quanjifen = convertView.findViewById(R.id.tv_quanjifen);
        tv_name.setText(list.get(position).getGoodsName());
        tv_count.setText("销量：" + list.get(position).getSalesCount());
        Glide.with(context)
                .load(HttpIp.BaseImgPath + list.get(position).getGoodsHead())
                .placeholder(R.mipmap.ic_launcher).
                error(R.mipmap.ic_launcher)
                .into(img_head);
        // Hiding all three blocks first means a recycled row loses the previous item's block, and
        // an unknown payType leaves every block hidden.
        lay_jifen.setVisibility(View.GONE);
        lay_qian.setVisibility(View.GONE);
        lay_qianjiajifen.setVisibility(View.GONE);
        // Example: price 88 and originalPrice 120 show "￥88" and "￥120", with the second struck
        // through.
        if (list.get(position).getPayType().equals("1")) {
            lay_qian.setVisibility(View.VISIBLE);
            tv_xianjia.setText("￥" + list.get(position).getPrice());
            tv_yuanjia.setText("￥" + list.get(position).getOriginalPrice());
            // setFlags replaces the paint's whole flag set with strike-through alone, rather than
            // adding it to the flags already there.
            tv_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if (list.get(position).getPayType().equals("2")) {
            lay_jifen.setVisibility(View.VISIBLE);
            // The point value is shown bare, with no currency sign.
            tv_quanjifen.setText(list.get(position).getPoint());
        }
        if (list.get(position).getPayType().equals("3")) {
            // The ￥ price and the points are shown together in one block.
            lay_qianjiajifen.setVisibility(View.VISIBLE);
            tv_qian.setText("￥" + list.get(position).getPrice());
            tv_jifen.setText(list.get(position).getPoint());
        }


        return convertView;
    }
}
