/*
 * Binds area beans to rows that show only the area name. The adapter reads nothing specific to a
 * level, so any level of the picker can use it with whatever list the host passes in.
 */
package com.evnorix.kangchi.kcadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.bean.CityListM;

import java.util.List;

/**
 * Rows of the province, city and district pickers (ShengList, ShiList, QuList): the area name; the host handles taps.
 */
public class KCCityAdapter extends BaseAdapter {
    private Context context;
    private List<CityListM.ObjectBean.AreasBean> list;

    public KCCityAdapter(Context context, List<CityListM.ObjectBean.AreasBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list means no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean itself, so a tap handler can fetch the whole area through
        // getItemAtPosition.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so the layout_* attributes of the row root are not
            // applied.
            convertView = View.inflate(context, R.layout.kclay_city_item, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).getAreaName());
        return convertView;
    }
}
