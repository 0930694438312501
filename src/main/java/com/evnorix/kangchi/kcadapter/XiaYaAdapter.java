/*
 * Builds one cell per entry of the given image-resource array, using kclay_ya_xia_item. Each cell
 * pairs an image with a nested YaMianAdapter grid. A cell whose 1-based number is a key in comp
 * switches to its bottom_tooth image, and the nested grid gets that key's surface string.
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

public class XiaYaAdapter extends BaseAdapter {
    /**
     * The default image resource per cell, and its length is the number of cells.
     */
    private Integer[] list;
    private Context context;
    /**
     * Maps a 1-based cell number to the surface string shown in that cell's nested grid.
     */
    private Map<Integer, String> comp;

    public XiaYaAdapter(Integer[] list, Context context, Map<Integer, String> comp) {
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
     * These replacement images are picked by 0-based position when comp holds a key for the cell.
     * There are 16 entries.
     */
    Integer[] xiayaBList = {R.mipmap.bottom_tooth_01, R.mipmap.bottom_tooth_02, R.mipmap.bottom_tooth_03, R.mipmap.bottom_tooth_04, R.mipmap.bottom_tooth_05, R.mipmap.bottom_tooth_06,
            R.mipmap.bottom_tooth_07, R.mipmap.bottom_tooth_08, R.mipmap.bottom_tooth_09, R.mipmap.bottom_tooth_10, R.mipmap.bottom_tooth_11, R.mipmap.bottom_tooth_12, R.mipmap.bottom_tooth_13,
            R.mipmap.bottom_tooth_14, R.mipmap.bottom_tooth_15, R.mipmap.bottom_tooth_16};

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is, so the image and the nested adapter must be reassigned
        // below on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.kclay_ya_xia_item, null);
        }
        ImageView img_item = (ImageView) convertView.findViewById(R.id.img_ya);
        img_item.setImageResource(list[position]);
        MyGridView gv_yamian = (MyGridView) convertView.findViewById(R.id.gv_yamian);
        // A new nested adapter per call keeps a reused cell from showing surfaces that belonged to
        // another position.
        YaMianAdapter yaMianAdapter = new YaMianAdapter(context);
        gv_yamian.setAdapter(yaMianAdapter);
        try {

            for (Integer tooth : comp.keySet()) {
                // Key and position differ by one. For example, key 5 matches position 4, which
                // takes xiayaBList[4] and the string stored under key 5.
                if ((tooth.intValue() == (position + 1))) {
                    String surfaces = comp.get(tooth);
                    img_item.setImageResource(xiayaBList[position]);
                    yaMianAdapter.setComp(surfaces);
                    yaMianAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {

        }
        return convertView;
    }
}
