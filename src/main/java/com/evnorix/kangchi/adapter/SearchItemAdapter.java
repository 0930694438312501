/*
 * Turns a list of search entries into rows for a list-style view, each row showing the entry's
 * goods name. The view asks getCount for the row total and then calls getView per position, which
 * reuses an old row when one is passed in and always rewrites its text.
 */
package com.evnorix.kangchi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.bean.SearchItemM;

import java.util.List;

/**
 * Search terms as chips (hot terms and the user's history): the goods name of each entry.
 */
public class SearchItemAdapter extends BaseAdapter {
    private Context context;
    private List<SearchItemM.MapsBean> list;

    /**
     * Holds the caller's list itself, not a copy, so edits to it appear once the view is told the
     * data changed.
     */
    public SearchItemAdapter(Context context, List<SearchItemM.MapsBean> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lay_search_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).getGoodsName());
        return convertView;
    }
}
