/*
 * Maps a caller-held list of entries to list rows, each showing the value of getComplainTypeName.
 * getView inflates a row only when no recycled one is passed in and sets the text on every call,
 * so a reused row never keeps a previous entry's name.
 */
package com.evnorix.kangchi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.bean.TouSuTypeListM;

import java.util.List;

/**
 * Choices of the product picker (one name a row).
 */
public class TouSuTypeAdapter extends BaseAdapter {
    private Context context;
    private List<TouSuTypeListM.ListBean> list;

    public TouSuTypeAdapter(Context context, List<TouSuTypeListM.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lay_tousutype_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).getComplainTypeName());
        return convertView;
    }
}
