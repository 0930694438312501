/*
 * Binds notice list items into RecyclerView rows through the lemon RecyclerAdapter library, and
 * opens a detail screen when a row is tapped. The adapter makes one GongGaoHolder per row. The
 * holder looks up its two text views in onInitializeView, fills them in setData, and starts
 * GongGaoDetailActivity in onItemViewClick.
 */
package com.evnorix.kangchi.kcadapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.GongGaoDetailActivity;
import com.evnorix.kangchi.kcbean.GongGaoM;

public class GongGaoAdapter extends RecyclerAdapter<GongGaoM.ObjectBean> {
    /**
     * Used by the inner holders to build and start the detail Intent.
     */
    private Context context;
    private boolean isfirst = true;//第一次进入页面

    public GongGaoAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public BaseViewHolder<GongGaoM.ObjectBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new GongGaoHolder(parent);
    }

    class GongGaoHolder extends BaseViewHolder<GongGaoM.ObjectBean> {
        TextView tv_date;
        TextView tv_name;

        public GongGaoHolder(ViewGroup parent) {
            super(parent, R.layout.cblay_gonggao_item);
        }

        @Override
        public void setData(GongGaoM.ObjectBean item) {
            super.setData(item);
            tv_date.setText(item.getTitle());
            tv_name.setText(item.getCreateDate());
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            // setData dereferences these fields, so they have to be assigned here before any item
            // is bound.
            tv_date = findViewById(R.id.tv_date);
            tv_name = findViewById(R.id.tv_name);

        }

        @Override
        public void onItemViewClick(final GongGaoM.ObjectBean model) {
            super.onItemViewClick(model);
            Intent intent = new Intent(context, GongGaoDetailActivity.class);
            // Passes the tapped notice's id to the detail screen under the key "id".
            intent.putExtra("id", model.getNoticeId());
            context.startActivity(intent);

        }
    }
}
