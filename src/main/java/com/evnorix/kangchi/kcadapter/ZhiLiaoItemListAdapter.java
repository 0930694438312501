/*
 * Shows each product bean of an appointment as a row with its name and a price. The price text is
 * built by prefixing the yuan sign to the price string. The constructor takes the list first and
 * the context second, the reverse of the other adapters here. Rows are recycled, and both text
 * fields are rewritten on each bind.
 */
package com.evnorix.kangchi.kcadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcbean.YuYueDetailM;

import java.util.List;

/**
 * Treatment items of an appointment (YuYueOrderDetailActivity, lv_list): name and price of each.
 */
public class ZhiLiaoItemListAdapter extends BaseAdapter {
    private List<YuYueDetailM.ObjectBean.AppointmentStoreProductListBean> list;
    private Context context;

    public ZhiLiaoItemListAdapter(List<YuYueDetailM.ObjectBean.AppointmentStoreProductListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.kclay_zhiliao_item, null);
        }
        // Fetched once and used for both fields. For example, a price of "99.00" is shown as
        // "￥99.00", because the string is concatenated as given and never reformatted.
        YuYueDetailM.ObjectBean.AppointmentStoreProductListBean item = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getProductName());
        ((TextView) convertView.findViewById(R.id.tv_price)).setText("￥" + item.getPrice());
        return convertView;
    }
}
