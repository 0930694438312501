/*
 * Supplies one grid cell per entry of the given image-resource array. Each cell is built from
 * kclay_ya_shang_item and holds an image plus a nested surface grid driven by YaMianAdapter. The
 * comp map is keyed by 1-based cell number. When a cell's position matches a key, its image
 * switches to the matching top_tooth resource, and the mapped surface string goes to the nested
 * adapter.
 */
package com.evnorix.kangchi.kcadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.view.MyGridView;

import java.util.Map;

public class ShangYaAdapter extends BaseAdapter {
    /**
     * The default image ids, one per cell, and the array's length sets the cell count.
     */
    private Integer[] list;
    private Context context;
    /**
     * The keys are 1-based cell numbers, and each value is the surface string passed to
     * YaMianAdapter.setComp.
     */
    private Map<Integer, String> comp;

    public ShangYaAdapter(Integer[] list, Context context, Map<Integer, String> comp) {
        this.list = list;
        this.context = context;
        this.comp = comp;

    }

    @Override
    public int getCount() {
        return list.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * These alternate images are indexed by 0-based position and are used only for cells that have
     * a key in comp. The array holds 16 ids.
     */
    Integer[] shangyaBList = {R.mipmap.top_tooth_01, R.mipmap.top_tooth_02, R.mipmap.top_tooth_03, R.mipmap.top_tooth_04, R.mipmap.top_tooth_05, R.mipmap.top_tooth_06,
            R.mipmap.top_tooth_07, R.mipmap.top_tooth_08, R.mipmap.top_tooth_09, R.mipmap.top_tooth_10, R.mipmap.top_tooth_11, R.mipmap.top_tooth_12, R.mipmap.top_tooth_13,
            R.mipmap.top_tooth_14, R.mipmap.top_tooth_15, R.mipmap.top_tooth_16};

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is reused when one is given, but the image and the nested adapter are set
        // again below on each call, so a recycled cell loses any earlier match.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.kclay_ya_shang_item, null);
        }
        ImageView img_item = (ImageView) convertView.findViewById(R.id.img_ya);
        img_item.setImageResource(list[position]);
        MyGridView gv_yamian = (MyGridView) convertView.findViewById(R.id.gv_yamian);
        YaMianAdapter yaMianAdapter = new YaMianAdapter(context);

        gv_yamian.setAdapter(yaMianAdapter);
        try {
            for (Integer tooth : comp.keySet()) {
                String surfaces = comp.get(tooth);
                // Positions are 0-based and keys are 1-based. For example, key 3 marks position 2,
                // which then shows shangyaBList[2] and the surfaces for key 3.
                if ((tooth.intValue() == (position + 1))) {
                    img_item.setImageResource(shangyaBList[position]);
                    yaMianAdapter.setComp(surfaces);
                    yaMianAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {

        }
        return convertView;
    }
}
