package com.evnorix.kangchi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView of a store's introduction inside its scrolling detail page; nested scrolling is left to the parent.
 */
public class NestedScrollWebView extends WebView {

    public NestedScrollWebView(Context context) {
        super(context);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
