package com.evnorix.kangchi.kcadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcbean.JiaShuKaListM;

import java.util.List;

/**
 * Family cards on the case-record screen (MyBingLiKaActivity): name, sex and phone of each card;
 * the host list opens the card's case records on a row click.
 */
public class BingLiKa1ListAdapter extends BaseAdapter {
    private List<JiaShuKaListM.ObjectBean> list;
    private Context context;

    public BingLiKa1ListAdapter(List<JiaShuKaListM.ObjectBean> list, Context context) {
        this.list = list;
        this.context = context;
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
            convertView = View.inflate(context, R.layout.kclay_binglika1_item, null);
        }
        JiaShuKaListM.ObjectBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getRelationName());
        ((TextView) convertView.findViewById(R.id.tv_tel)).setText(bean.getMobile());
        // Same sex icons as the card list: "1" is male.
        ((ImageView) convertView.findViewById(R.id.img_sex)).setImageResource(
                "1".equals(bean.getSex()) ? R.mipmap.store_icon03 : R.mipmap.store_icon02);
        return convertView;
    }
}
