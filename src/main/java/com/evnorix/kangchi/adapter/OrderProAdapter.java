/*
 * Shows the lines of one order as list rows, reusing a recycled row when the list view passes one
 * in. Each row shows the goods image through Glide, the name, the count, a unit figure and a line
 * total. The line's points string decides whether both figures are given in points or in currency.
 */
package com.evnorix.kangchi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.bean.OrderDetailM;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.utils.Utils;

import java.util.List;

public class OrderProAdapter extends BaseAdapter {
    private List<OrderDetailM.DetailsMsgBean> list;
    private Context context;

    public OrderProAdapter(Context context, List<OrderDetailM.DetailsMsgBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A reused row still holds the previous line's values, which is safe here only because
        // both branches below set every widget.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.lay_orderp_item, null);
        }
        ImageView img_head = (ImageView) view.findViewById(R.id.img_head);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
        TextView tv_totalPrice = (TextView) view.findViewById(R.id.tv_totalPrice);
        TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
        Glide.with(context).load(HttpIp.BaseImgPath + list.get(i).getGoodsImg())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(img_head);
        tv_name.setText(list.get(i).getGoodsName());
        tv_num.setText("x " + list.get(i).getCount());
        // A non-empty points string marks a points line; null or empty falls through to the
        // currency price. The total multiplies the integer count by the unit value, so count "3"
        // and points "2.5" give 7.5 before formatting by Utils.getFloat2.
        if (!TextUtils.isEmpty(list.get(i).getPoints())) {
            tv_price.setText(list.get(i).getPoints() + "积分");
            tv_totalPrice.setText("合计 " + Utils.getFloat2((Integer.valueOf(list.get(i).getCount()) * Float.valueOf(list.get(i).getPoints())) + "积分"));
        } else {

            // The unit price is shown as its raw string. Integer.valueOf and Float.valueOf throw
            // NumberFormatException when count or price is not numeric, and nothing here catches
            // it.
            tv_price.setText("¥" + list.get(i).getPrice());
            tv_totalPrice.setText("合计 ¥" + Utils.getFloat2(Integer.valueOf(list.get(i).getCount()) * Float.valueOf(list.get(i).getPrice())+""));
        }
        return view;
    }
}
