package com.evnorix.kangchi.kcadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.WoXuYaoBangZhuActivity;
import com.evnorix.kangchi.kcbean.QinShuChengYuanM;

import java.util.List;

/**
 * The family members of WoXuYaoBangZhuActivity (apply for help): name, age, employer, occupation and phone of each,
 * with a delete control that asks the screen to drop the row. It shows the caller's list itself, so the screen calls
 * notifyDataSetChanged after changing it.
 */
public class QinShuChengYuanAdapter extends BaseAdapter {
    private Context context;
    private List<QinShuChengYuanM> list;

    public QinShuChengYuanAdapter(Context context, List<QinShuChengYuanM> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.kclay_qinshu_item, parent, false);
        }
        QinShuChengYuanM member = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(member.getName());
        ((TextView) convertView.findViewById(R.id.tv_nianling)).setText(member.getAge());
        ((TextView) convertView.findViewById(R.id.tv_danwei)).setText(member.getDepartment());
        ((TextView) convertView.findViewById(R.id.tv_zhiye)).setText(member.getDuty());
        ((TextView) convertView.findViewById(R.id.tv_phone)).setText(member.getMobile());
        convertView.findViewById(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((WoXuYaoBangZhuActivity) context).delQinShu(position);
            }
        });
        return convertView;
    }
}
