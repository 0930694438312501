/*
 * Lists a store's service products in a RecyclerView with each product's name and image. Tapping a
 * row opens FuWuChanPinDetailActivity with the product id and name and the store id held by the
 * adapter. The store id is set apart from construction, through setStoreId.
 */
package com.evnorix.kangchi.kcadapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.FuWuChanPinDetailActivity;
import com.evnorix.kangchi.kcbean.MenDianFuWuListM;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.RoundImageView;

public class MenDianFuWuAdapter extends RecyclerAdapter<MenDianFuWuListM.ObjectBean> {
    private Context context;
    private boolean isfirst = true;
    /**
     * Not set by the constructor; setStoreId must be called before rows are tapped, or the "sid"
     * extra carries null.
     */
    private String storeId;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public MenDianFuWuAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<MenDianFuWuListM.ObjectBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new MenDianFuWuAdapter.ItemHolder(parent);
    }


    /**
     * onInitializeView assigns the two views that setData later fills.
     */
    class ItemHolder extends BaseViewHolder<MenDianFuWuListM.ObjectBean> {
        RoundImageView img_head;
        TextView tv_name;


        public ItemHolder(ViewGroup parent) {
            super(parent, R.layout.kclay_mendianfuwu_item);
        }

        @Override
        public void setData(final MenDianFuWuListM.ObjectBean bean) {
            super.setData(bean);

            tv_name.setText(bean.getProductName());
            // While the product image loads, and when the load fails, the launcher icon is shown.
            Glide.with(context).load(HttpIp.BaseImgPath + bean.getProductHead())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher).into(img_head);
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            img_head = (RoundImageView) findViewById(R.id.img_head);
            tv_name = (TextView) findViewById(R.id.tv_name);

        }

        @Override
        public void onItemViewClick(MenDianFuWuListM.ObjectBean bean) {
            super.onItemViewClick(bean);
            Intent intent = new Intent(context, FuWuChanPinDetailActivity.class);
            intent.putExtra("id", bean.getStoreProductId());
            intent.putExtra("name", bean.getProductName());
            // storeId is read when the click happens, so a later setStoreId also applies to rows
            // already on screen.
            intent.putExtra("sid", storeId);
            context.startActivity(intent);
        }
    }
}
