// Stand-in for com.sunfusheng.marqueeview (MarqueeView) as this app calls it: a ViewFlipper that shows one line at a time and flips every 3 s.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * No in or out animation is set, so lines switch without sliding, unlike the library's
 * MarqueeView, which animates each change.
 */
public class MarqueeView extends ViewFlipper {
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void startWithList(List<? extends CharSequence> texts) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < texts.size(); i++) {
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setText(texts.get(i));
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, textView);
                    }
                }
            });
            addView(textView);
        }
        if (texts.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
