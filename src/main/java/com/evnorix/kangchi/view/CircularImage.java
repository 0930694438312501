package com.evnorix.kangchi.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round avatar of the earlier screens: the same clipping as RoundImageView.
 */
public class CircularImage extends RoundImageView {

    public CircularImage(Context context) {
        super(context);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
