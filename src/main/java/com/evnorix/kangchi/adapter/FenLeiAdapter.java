/*
 * Fills rows from a brand list held by reference, colouring each row by comparing its position
 * with index.
 */
package com.evnorix.kangchi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.bean.ShangChengListM;

import java.util.List;

/**
 * Brand column of the mall: one row per brand; the row at setIndex is shown selected (white, app colour), the others
 * grey.
 */
public class FenLeiAdapter extends BaseAdapter {
    private Context context;
    private List<ShangChengListM.BrandShowBean> list;
    /**
     * Defaults to 0, so the first brand is selected until setIndex is called.
     */
    private int index;

    public FenLeiAdapter(Context context, List<ShangChengListM.BrandShowBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only stores the position; rows repaint with it when the host calls notifyDataSetChanged or
     * the list redraws.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int getCount() {
        // A null list shows no rows instead of throwing.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.lay_fenlei_item, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvName.setText(list.get(position).getBrandName());
        boolean selected = position == index;
        // Both the background and the text colour are set on every call, because a recycled row
        // still carries the colours of the row it showed before.
        convertView.setBackgroundColor(selected ? 0xFFFFFFFF : 0xFFF5F5F5);
        tvName.setTextColor(context.getResources().getColor(selected ? R.color.APP_P : R.color.FuTi));
        return convertView;
    }
}
