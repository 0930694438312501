/*
 * Binds recommended goods into kclay_product_item rows of a BaseAdapter-backed list. Each row
 * shows a name, a sales count and an image loaded with Glide. Then at most one of three price
 * blocks is shown, chosen by payType: cash ("1"), points ("2") or cash plus points ("3"). All
 * three blocks are hidden before the choice, so a recycled row never shows the previous item's
 * block, and an unknown payType shows none.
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

public class IndexTuiJianProductAdapter extends BaseAdapter {
    private List<ShengChengIndexM.ObjectBean.RecommendGoodsBean> list;
    private Context context;

    public IndexTuiJianProductAdapter(List<ShengChengIndexM.ObjectBean.RecommendGoodsBean> list, Context context) {
        // A null list is stored as it is; getCount turns it into zero rows.
        try {
            this.list = list;
            this.context = context;
        } catch (Exception e) {
        }
    }

    @Override
    public int getCount() {
        // A null list makes size() throw NullPointerException, which is caught so the list shows
        // zero rows.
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
            // Inflates only when no recycled row is offered; otherwise the old row's views are
            // looked up again and overwritten.
            convertView = LayoutInflater.from(context).inflate(R.layout.kclay_product_item, null);
        }

        ImageView img_head = convertView.findViewById(R.id.img_head);
        TextView tv_name = convertView.findViewById(R.id.tv_name);
        TextView tv_count = convertView.findViewById(R.id.tv_count);
        tv_name.setText(list.get(position).getGoodsName());
        // The 销量： prefix labels the sales count.
        tv_count.setText("销量：" + list.get(position).getSalesCount());
        Glide.with(context)
                .load(HttpIp.BaseImgPath + list.get(position).getGoodsHead())
                .placeholder(R.mipmap.ic_launcher).
                error(R.mipmap.ic_launcher)
                .into(img_head);
        LinearLayout lay_qian = convertView.findViewById(R.id.lay_qian);
        TextView tv_xianjia = convertView.findViewById(R.id.tv_xianjia);
        TextView tv_yuanjia = convertView.findViewById(R.id.tv_yuanjia);
        LinearLayout lay_qianjiajifen = convertView.findViewById(R.id.lay_qianjiajifen);
        TextView tv_qian = convertView.findViewById(R.id.tv_qian);
        TextView tv_jifen = convertView.findViewById(R.id.tv_jifen);
        LinearLayout lay_jifen = convertView.findViewById(R.id.lay_jifen);
        TextView tv_quanjifen = convertView.findViewById(R.id.tv_quanjifen);
        lay_jifen.setVisibility(View.GONE);
        lay_qian.setVisibility(View.GONE);
        lay_qianjiajifen.setVisibility(View.GONE);
        // For payType "1", the current price and the original price are both prefixed with ￥; for
        // example price 88 and originalPrice 120 give "￥88" and a struck-out "￥120".
        if (list.get(position).getPayType().equals("1")) {
            lay_qian.setVisibility(View.VISIBLE);
            tv_xianjia.setText("￥" + list.get(position).getPrice());
            tv_yuanjia.setText("￥" + list.get(position).getOriginalPrice());
            // Strike-through is added to the paint's other flags (anti-aliasing stays); it is never
            // cleared, so a reused row keeps it.
            tv_yuanjia.getPaint().setFlags(tv_yuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if (list.get(position).getPayType().equals("2")) {
            lay_jifen.setVisibility(View.VISIBLE);
            // Items paid only with points show the point value with no currency sign.
            tv_quanjifen.setText(list.get(position).getPoint());
        }
        // For payType "3", the ￥ price goes into tv_qian and the points into tv_jifen, side by
        // side in one block.
        if (list.get(position).getPayType().equals("3")) {
            lay_qianjiajifen.setVisibility(View.VISIBLE);
            tv_qian.setText("￥" + list.get(position).getPrice());
            tv_jifen.setText(list.get(position).getPoint());
        }


        return convertView;
    }
}
