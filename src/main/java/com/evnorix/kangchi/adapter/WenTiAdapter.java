/*
 * Every row comes from WenTiHolder, which looks up its title and content views once in
 * onInitializeView and reuses them in setData for each item bound. The title is set as plain text,
 * and the content is parsed from HTML before display.
 */
package com.evnorix.kangchi.adapter;

import android.content.Context;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.bean.WenTiM;

/**
 * FAQ entries: the question and its answer (HTML).
 */
public class WenTiAdapter extends RecyclerAdapter<WenTiM.HtmllistBean> {

    public WenTiAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<WenTiM.HtmllistBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new WenTiHolder(parent);
    }

    class WenTiHolder extends BaseViewHolder<WenTiM.HtmllistBean> {
        TextView tv_title, tv_content;

        WenTiHolder(ViewGroup parent) {
            super(parent, R.layout.lay_wenti_item);
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            tv_title = findViewById(R.id.tv_title);
            tv_content = findViewById(R.id.tv_content);
        }

        @Override
        public void setData(WenTiM.HtmllistBean item) {
            super.setData(item);
            tv_title.setText(item.getTitle());
            // A null content clears the text instead of being parsed, so a recycled row never
            // keeps the previous answer.
            tv_content.setText(item.getContent() == null ? "" : Html.fromHtml(item.getContent()));
        }
    }
}
