/*
 * Shows shopping-cart entries as rows of a list view and inflates a new row for each position.
 * Each row shows the goods image, the name, an "x"-prefixed count, and a price, points or both,
 * chosen by the entry's pay type. Glide loads the image from the shared image base path plus the
 * entry's head path, and shows the launcher icon while loading or on failure. The constructor
 * stores the caller's list reference, so the row count and rows always reflect that list at the
 * moment the view asks.
 */
package com.evnorix.kangchi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcbean.KcCarListM;
import com.evnorix.kangchi.share.HttpIp;

import java.util.List;

public class OrderAdapter extends BaseAdapter {
    private String tag;
    private List<KcCarListM.ObjectBean.ShoppingCartListBean> list;
    private Context context;

    public OrderAdapter(Context context, List<KcCarListM.ObjectBean.ShoppingCartListBean> list, String tag) {
        this.context = context;
        this.list = list;
        this.tag = tag;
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
        view = LayoutInflater.from(context).inflate(R.layout.lay_carorderp_item, null);
        ImageView img_head = (ImageView) view.findViewById(R.id.img_head);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);

        TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
        TextView tv_jifen = (TextView) view.findViewById(R.id.tv_jifen);

         ImageView img_jifentag= (ImageView) view.findViewById(R.id.img_jifentag);
        TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
        Glide.with(context).load(HttpIp.BaseImgPath+ list.get(i).getGoodsHead())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(img_head);
        tv_name.setText(list.get(i).getGoodsName());
        tv_num.setText("x"+ list.get(i).getCount());
        // All three price widgets start hidden so each pay-type branch below only reveals what it
        // uses; pay type "2", for example, leaves the currency price hidden and shows the points
        // value with its tag icon.
        img_jifentag.setVisibility(View.GONE);
        tv_jifen.setVisibility(View.GONE);
        tv_price.setVisibility(View.GONE);

        // Float.valueOf turns the price or points string into a float, so "12" is shown as "12.0".
        // If the pay type is null or a value doesn't parse, the catch returns the row with only
        // what was set before the failure.
        try {
            // "1": price only, "2": points only, otherwise price plus points
            if (list.get(i).getPayType().equals("1")) {
                tv_price.setVisibility(View.VISIBLE);
                tv_price.setText("￥" + Float.valueOf(list.get(i).getPrice()));
            } else if (list.get(i).getPayType().equals("2")) {
                tv_jifen.setVisibility(View.VISIBLE);
                img_jifentag.setVisibility(View.VISIBLE);
                tv_jifen.setText("" + Float.valueOf(list.get(i).getPoint()));
            } else {
                tv_price.setVisibility(View.VISIBLE);
                tv_price.setText("￥" + Float.valueOf(list.get(i).getPrice()));
                tv_jifen.setVisibility(View.VISIBLE);
                img_jifentag.setVisibility(View.VISIBLE);
                // In the combined case the points carry a leading "+", so price "9.9" and points
                // "5" render as "￥9.9" and "+5.0" side by side.
                tv_jifen.setText("+" + Float.valueOf(list.get(i).getPoint()));
            }
        }catch (Exception e){

        }
        return view;
    }
}
