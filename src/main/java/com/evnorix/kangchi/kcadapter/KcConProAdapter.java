/*
 * Shows the goods lines of one shop order in a ListView: an image, the name, the quantity as "x"
 * plus the count, and a price shown in the form the line's pay type picks. Each row shows cash
 * only, points only, or both, decided row by row.
 */
package com.evnorix.kangchi.kcadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcbean.ShangChengOrderListM;
import com.evnorix.kangchi.share.HttpIp;

import java.util.List;

public class KcConProAdapter extends BaseAdapter {
    private Context context;
    /**
     * May be null; getCount then reports 0 rows.
     */
    private List<ShangChengOrderListM.ObjectBean.OrderBusListBean.OrderDetailsListBean> list;


    public KcConProAdapter(Context context, List<ShangChengOrderListM.ObjectBean.OrderBusListBean.OrderDetailsListBean> list) {
        this.context = context;
        this.list = list;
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
                    R.layout.lay_carorderp_item, null);
        }
        // The widgets looked up below all belong to this freshly inflated view, and it is the view
        // returned.
        View view = View.inflate(context,
                R.layout.lay_carorderp_item, null);
        ImageView img_head = (ImageView) view.findViewById(R.id.img_head);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
        TextView tv_jifen = (TextView) view.findViewById(R.id.tv_jifen);
        ImageView img_jifentag = (ImageView) view.findViewById(R.id.img_jifentag);
        TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
        // While the goods image loads, and when the load fails, the launcher icon is shown.
        Glide.with(context).load(HttpIp.BaseImgPath + list.get(position).getGoodsHead())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher).into(img_head);
        tv_name.setText(list.get(position).getGoodsName());

        tv_num.setText("x" + list.get(position).getCount());
        // All three price widgets start hidden, so only the pay-type branch below decides which
        // ones show.
        img_jifentag.setVisibility(View.GONE);
        tv_jifen.setVisibility(View.GONE);
        tv_price.setVisibility(View.GONE);
        // A null pay type, or a price or points string that Float cannot parse, lands in the empty
        // catch: widgets already made visible stay visible with whatever text they held, and the
        // rest stay hidden.
        try {
            // PayType "1" shows cash only, "2" shows points with the points tag, and any other
            // value shows both, with the points prefixed by "+". Price "12" becomes "￥12.0"
            // because it passes through Float.valueOf.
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
