/*
 * Renders a single HTML string as a one-item list, in a WebView inflated from kclay_web with
 * JavaScript enabled.
 */
package com.evnorix.kangchi.kcadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.share.HttpIp;

public class TestAdapter extends BaseAdapter {

    private Context context;
    private String content;

    public TestAdapter(Context context, String content) {
        this.context = context;
        this.content = content;
    }

    @Override
    public int getCount() {
        // There is always exactly one row, whatever the content holds.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new view is inflated on every call, so the WebView loads
        // the content again each time the row is drawn.
        convertView = LayoutInflater.from(context).inflate(R.layout.kclay_web, null);
        WebView wv = (WebView) convertView.findViewById(R.id.web_content);
        wv.getSettings().setJavaScriptEnabled(true);
        // Relative URLs in the HTML resolve against HttpIp.BaseImgPath, and the content is read as
        // UTF-8 text/html.
        wv.loadDataWithBaseURL(HttpIp.BaseImgPath, content, "text/html", "utf-8", "");
        return convertView;
    }
}
