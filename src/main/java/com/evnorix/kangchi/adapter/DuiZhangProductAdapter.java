/*
 * Supplies the product lines of one order to the nested list inside each DuiZhangAdapter row.
 * getView reuses a recycled row when one is given and looks up its four TextViews again on each
 * call. It fills them with name, quantity, unit price and the line amount taken straight from the
 * data. Unlike ConProAdapter, nothing is parsed or computed, so no exception handling is needed.
 */
package com.evnorix.kangchi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.bean.DuiZhangListM;

import java.util.List;

public class DuiZhangProductAdapter extends BaseAdapter {
    private Context ctx;
    private List<DuiZhangListM.RowsBean.OrderDetailsBean> list;

    public DuiZhangProductAdapter(Context context, List<DuiZhangListM.RowsBean.OrderDetailsBean> list) {
        this.ctx = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, as in ConProAdapter.
        return list == null ? 0 : list.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent means the root's layout_width and layout_height are not
            // applied as layout params.
            convertView = LayoutInflater.from(ctx).inflate(R.layout.lay_duizhang_product_item, null);
        }
        TextView tv_name= (TextView) convertView.findViewById(R.id.tv_name);
        TextView tv_num= (TextView) convertView.findViewById(R.id.tv_num);
        TextView tv_price= (TextView) convertView.findViewById(R.id.tv_price);
        TextView tv_tprice= (TextView) convertView.findViewById(R.id.tv_tprice);
        // ListView only asks for positions below getCount, so list is non-null whenever this runs.
        tv_name.setText(list.get(position).getGoodsName());
        tv_num.setText("  x"+list.get(position).getCount());
        tv_price.setText("¥"+list.get(position).getPrice());
        // The line total comes from getAmount as sent, not from count times price as in
        // ConProAdapter.
        tv_tprice.setText("合计¥"+list.get(position).getAmount());

        return convertView;
    }
}
