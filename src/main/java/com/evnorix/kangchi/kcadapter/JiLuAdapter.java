/*
 * Feeds a list of strings to a ListView, one text row per entry. Recycled rows are reused, and
 * only their text is rewritten.
 */
package com.evnorix.kangchi.kcadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnorix.kangchi.R;

import java.util.List;

/**
 * Rows of the store search history (SearchMenDianActivity): one search term a row; the host handles taps.
 */
public class JiLuAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public JiLuAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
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
            // With a null parent the root's layout_* attributes in the XML are ignored, so the row
            // takes the list's default layout params.
            convertView = View.inflate(context, R.layout.kclay_jilu_item, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position));
        return convertView;
    }
}
