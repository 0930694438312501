package com.evnorix.kangchi.kcadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * The surfaces of one tooth in the tooth chart (the inner grid of ShangYaAdapter and XiaYaAdapter
 * cells). comp is the tagging's "no": the marked surfaces as comma-separated 1-based numbers in
 * the order of NAMES (e.g. "1,5" = mesial and occlusal); a marked cell is shown selected and
 * coloured, the others plain.
 */
public class YaMianAdapter extends BaseAdapter {
    /** Mesial, distal, buccal, lingual, occlusal. */
    static final String[] NAMES = {"近", "远", "颊", "舌", "合"};
    private Context context;
    private List<String> marked = Arrays.asList();

    public YaMianAdapter(Context context) {
        this.context = context;
    }

    public void setComp(String comp) {
        marked = Arrays.asList(comp == null ? new String[0] : comp.replace(" ", "").split("[,，]"));
    }

    @Override
    public int getCount() {
        return NAMES.length;
    }

    @Override
    public Object getItem(int position) {
        return NAMES[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = convertView == null ? new TextView(context) : (TextView) convertView;
        tv.setText(NAMES[position]);
        tv.setTextSize(8);
        tv.setGravity(Gravity.CENTER);
        boolean on = marked.contains(String.valueOf(position + 1));
        tv.setSelected(on);
        tv.setTextColor(on ? Color.WHITE : Color.GRAY);
        tv.setBackgroundColor(on ? Color.parseColor("#E94F4F") : Color.TRANSPARENT);
        return tv;
    }
}
