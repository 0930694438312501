/*
 * Binds each message of the list it was given, held by reference, to a row showing its title and
 * creation date.
 */
package com.evnorix.kangchi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.bean.IndexMsgM;

import java.util.List;

/**
 * Messages of the legacy messages page: title and date (the content opens on a tap, in the host).
 */
public class IndexMsgAdapter extends BaseAdapter {
    private Context context;
    private List<IndexMsgM.MsgListsBean> list;

    public IndexMsgAdapter(Context context, List<IndexMsgM.MsgListsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty view rather than an exception.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // The position is not checked; callers pass one below getCount().
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are inflated only when no recycled view is passed in; otherwise the old row is
            // refilled.
            convertView = LayoutInflater.from(context).inflate(R.layout.lay_msg_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(list.get(position).getTitle());
        ((TextView) convertView.findViewById(R.id.tv_date)).setText(list.get(position).getCreateDate());
        return convertView;
    }
}
