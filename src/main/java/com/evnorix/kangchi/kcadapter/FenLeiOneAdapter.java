/*
 * Adapts a list of category beans for a ListView. Each row shows the category name, and exactly
 * one row, the one whose position equals the stored index, gets the selected styling. setIndex
 * only stores the position and does not redraw anything. The rows take on the new selection the
 * next time the list rebinds them, for example after notifyDataSetChanged.
 */
package com.evnorix.kangchi.kcadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcbean.FenLeiListM;

import java.util.List;

/**
 * Left list of the category screen: one row per top-level goods category; the row at setIndex is
 * shown selected (white with the app colour), the others grey.
 */
public class FenLeiOneAdapter extends BaseAdapter {
    private Context context;
    private List<FenLeiListM.ObjectBean.GoodsTypeListBean> list;
    /**
     * Defaults to 0, so the first row shows as selected until setIndex is called.
     */
    private int index;

    public FenLeiOneAdapter(Context context, List<FenLeiListM.ObjectBean.GoodsTypeListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of a NullPointerException.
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
            // Inflating against the parent with attachToRoot false keeps the layout_* attributes
            // of the row root, without adding the view to the parent twice.
            convertView = LayoutInflater.from(context).inflate(R.layout.kclay_fenlei1_item, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        View tag = convertView.findViewById(R.id.tv_tag);
        tvName.setText(list.get(position).getGoodsTypeName());
        // Every bind sets all three styles either way, so a recycled view that was selected before
        // does not carry its look into another row. An index outside the list, such as -1, leaves
        // every row plain.
        boolean selected = position == index;
        convertView.setBackgroundColor(selected ? 0xFFFFFFFF : 0xFFF5F5F5);
        tvName.setTextColor(context.getResources().getColor(selected ? R.color.APP_P : R.color.FuTi));
        tag.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
