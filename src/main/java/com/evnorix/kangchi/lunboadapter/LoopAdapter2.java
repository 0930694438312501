/*
 * Feeds a looping banner. setImgs replaces the slide list, getView builds one image view and tap
 * handler per slide index, and getRealCount gives the looping base adapter the real slide count.
 * The slide list is the only shared state, so nothing shows until setImgs has supplied slides.
 */
package com.evnorix.kangchi.lunboadapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.ShangPinDetailActivity;
import com.evnorix.kangchi.share.HttpIp;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pages of a RollPagerView: one image per slide (HttpIp.BaseImgPath + sliderImg). A tap follows the slide's
 * type: "1" opens the goods (ShangPinDetailActivity, id = the link, or the slide id when there is no link), "2" opens
 * the link in a browser, anything else does nothing.
 */
public class LoopAdapter2 extends LoopPagerAdapter {
    private final Context context;
    /**
     * Owned copy of the slides. setImgs copies into it, so later changes to the caller's list do
     * not show until setImgs is called again.
     */
    private final List<SliderInfoM> imgs = new ArrayList<>();

    public LoopAdapter2(Context context, RollPagerView viewPager) {
        super(viewPager);
        this.context = context;
    }

    public void setImgs(ArrayList<SliderInfoM> list) {
        // Clearing first makes setImgs a full replacement, and a null list leaves no slides.
        // notifyDataSetChanged then tells the pager to rebuild from the new count.
        imgs.clear();
        if (list != null) {
            imgs.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // position is used as a direct index, so it must be below getRealCount().
        final SliderInfoM slide = imgs.get(position);
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(context).load(HttpIp.BaseImgPath + slide.getSliderImg())
                .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(slide);
            }
        });
        return view;
    }

    private void open(SliderInfoM slide) {
        if ("1".equals(slide.getType())) {
            Intent intent = new Intent(context, ShangPinDetailActivity.class);
            // An empty or null url falls back to the slide id. For example, url "" with sliderId
            // "12" sends id "12".
            intent.putExtra("id", TextUtils.isEmpty(slide.getUrl()) ? slide.getSliderId() : slide.getUrl());
            context.startActivity(intent);
        } else if ("2".equals(slide.getType()) && !TextUtils.isEmpty(slide.getUrl())) {
            // Starting the view intent can fail when nothing on the device handles it; the catch
            // ignores the tap instead of letting the app crash.
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(slide.getUrl())));
            } catch (Exception e) {
                // no browser on the device
            }
        }
    }

    @Override
    public int getRealCount() {
        return imgs.size();
    }
}
