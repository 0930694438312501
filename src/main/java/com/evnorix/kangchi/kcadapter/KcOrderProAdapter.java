/*
 * Shows the goods lines of one shop order detail in a ListView, with the same image, name,
 * quantity and pay-type price display as the order list rows, plus an evaluate button. The order
 * status given to the constructor decides whether that button may appear. Tapping it opens
 * KCPingJiaActivity for that line.
 */
package com.evnorix.kangchi.kcadapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.KCPingJiaActivity;
import com.evnorix.kangchi.kcbean.ShangChengOrderDetailM;
import com.evnorix.kangchi.share.HttpIp;

import java.util.List;

public class KcOrderProAdapter extends BaseAdapter {
    private Context context;
    private List<ShangChengOrderDetailM.ObjectBean.OrderDetailsListBean> list;
    /**
     * Order status, compared as a string; only "20" lets the evaluate button show. It must not be
     * null, since getView calls equals on it.
     */
    private String status;

    public KcOrderProAdapter(Context context, List<ShangChengOrderDetailM.ObjectBean.OrderDetailsListBean> list,String status) {
        this.context = context;
        this.list = list;
        this.status = status;
    }

    @Override
    public int getCount() {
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
            convertView = View.inflate(context,
                    R.layout.kclay_orderp_item, null);
        }
        View view = View.inflate(context,
                R.layout.kclay_orderp_item, null);
        ImageView img_head = (ImageView) view.findViewById(R.id.img_head);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
        TextView tv_jifen = (TextView) view.findViewById(R.id.tv_jifen);
        ImageView img_jifentag = (ImageView) view.findViewById(R.id.img_jifentag);
        TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
        TextView tv_pingjia = (TextView) view.findViewById(R.id.tv_pingjia);

        // With status "20", a line whose IsEvaluate is "0" shows the button and any other value
        // hides it; every other status hides it on all lines.
        if (status.equals("20")) {
            if (list.get(position).getIsEvaluate().equals("0")) {
                tv_pingjia.setVisibility(View.VISIBLE);
            } else {
                tv_pingjia.setVisibility(View.GONE);
            }
        }else{
            tv_pingjia.setVisibility(View.GONE);
        }
        // The listener is attached even when the button is GONE; a gone view takes no clicks, so
        // it fires only for shown buttons.
        tv_pingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, KCPingJiaActivity.class);
                // Sends the line's order-details id under the "id" extra, read from the list when
                // the click happens.
                intent.putExtra("id", list.get(position).getOrderDetailsId());
                context.startActivity(intent);
            }
        });
        // While the goods image loads, and when the load fails, the launcher icon is shown.
        Glide.with(context).load(HttpIp.BaseImgPath + list.get(position).getGoodsHead())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher).into(img_head);
        tv_name.setText(list.get(position).getGoodsName());

        tv_num.setText("x" + list.get(position).getCount());
        // The price widgets start hidden so that only the pay-type branch decides what shows.
        img_jifentag.setVisibility(View.GONE);
        tv_jifen.setVisibility(View.GONE);
        tv_price.setVisibility(View.GONE);
        // A null pay type, or a value Float cannot parse, stops the branch in the empty catch;
        // widgets already made visible stay visible.
        try {
            // PayType "1" shows cash only, "2" shows points only, and any other value shows both.
            // In the mixed case, points "30" read as "+30.0" after Float.valueOf.
            if (list.get(position).getPayType().equals("1")) {
                tv_price.setVisibility(View.VISIBLE);
                tv_price.setText("￥" + Float.valueOf(list.get(position).getPrice()));
            } else if (list.get(position).getPayType().equals("2")) {
                tv_jifen.setVisibility(View.VISIBLE);
                img_jifentag.setVisibility(View.VISIBLE);
                tv_jifen.setText("" + Float.valueOf(list.get(position).getPoint()));
            } else {
                tv_price.setVisibility(View.VISIBLE);
                tv_price.setText("￥" + Float.valueOf(list.get(position).getPrice()));
                tv_jifen.setVisibility(View.VISIBLE);
                img_jifentag.setVisibility(View.VISIBLE);
                tv_jifen.setText("+" + Float.valueOf(list.get(position).getPoint()));
            }
        } catch (Exception e) {

        }
        return view;
    }
}
