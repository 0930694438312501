/*
 * Feeds a ListView with the product lines of one order, as used inside each BuyOrderAdapter row.
 * getView reuses a recycled row when one is given, looks its views up again on each call, and
 * fills image, name, quantity, unit price and line total. A line with a non-empty points value is
 * shown in 积分; otherwise it is priced in ¥. Any exception while filling is swallowed, so a bad
 * field leaves the rest of that row as it was.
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
import com.evnorix.kangchi.bean.OrderListM;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.utils.Utils;

import java.util.List;

public class ConProAdapter extends BaseAdapter {
    private Context context;
    private List<OrderListM.OrderListBean.RowsBean.OrderDetailsBean> list;

    public ConProAdapter(Context context, List<OrderListM.OrderListBean.RowsBean.OrderDetailsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list makes size() throw; the catch turns that into zero rows, so a missing
        // details list shows an empty list.
        try{
            return list.size();
        }catch (Exception e){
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
            // Inflating with a null parent means the root's layout_width and layout_height are not
            // applied as layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.lay_orderp_item, null);
        }
        ImageView img_head= (ImageView) convertView.findViewById(R.id.img_head);
        TextView tv_name= (TextView) convertView.findViewById(R.id.tv_name);
        TextView tvPrice= (TextView) convertView.findViewById(R.id.tv_price);
        TextView tvTotalPrice= (TextView) convertView.findViewById(R.id.tv_totalPrice);
        TextView tv_num= (TextView) convertView.findViewById(R.id.tv_num);

        // Steps run in order, so a parse failure in the total leaves the name, quantity and price
        // already set but the total unchanged from a recycled view.
        try {
            // The image URL is HttpIp.BaseImgPath joined directly with the item's image path; the
            // launcher icon shows while loading and on failure.
            Glide.with(context).load(HttpIp.BaseImgPath+ list.get(position).getGoodsImg()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);
            tv_name.setText(list.get(position).getGoodsName());
            // Example: count "3" and points "10" give 3 × 10.0f = 30.0. The 积分 suffix is appended
            // before the call, so getFloat2 receives "30.0积分".
            if (!TextUtils.isEmpty(list.get(position).getPoints())){
                tv_num.setText("x "+list.get(position).getCount());
                tvPrice.setText(list.get(position).getPoints()+"积分");
                tvTotalPrice.setText("合计 "+ Utils.getFloat2(Integer.valueOf(list.get(position).getCount())*Float.valueOf(list.get(position).getPoints())+"积分")   );
            }else {
                tv_num.setText("x "+list.get(position).getCount());
                tvPrice.setText("¥"+list.get(position).getPrice());
                // Example: count "2" and price "9.5" give 2 × 9.5f = 19.0, and getFloat2 receives
                // "19.0" before the result is prefixed with "合计 ¥".
                tvTotalPrice.setText("合计 ¥"+   Utils.getFloat2(Integer.valueOf(list.get(position).getCount())*Float.valueOf(list.get(position).getPrice())+"") );
            }

        }catch (Exception e){

        }

        return convertView;
    }
}
