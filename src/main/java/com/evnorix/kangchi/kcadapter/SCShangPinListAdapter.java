/*
 * Shows favourite goods as rows whose price area depends on a pay-type code: money only, points
 * only, or money plus points, each in its own layout. Every bind hides all three layouts and then
 * shows the one matching the code, so a reused holder never keeps the previous item's layout.
 * Tapping the row opens the goods detail screen by goods id. Tapping cancel hands the target id to
 * the host favourites activity, which must be the context given to the constructor.
 */
package com.evnorix.kangchi.kcadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.MyShouCangActivity;
import com.evnorix.kangchi.kcactivity.ShangPinDetailActivity;
import com.evnorix.kangchi.kcbean.ShouCangListM;
import com.evnorix.kangchi.share.HttpIp;

public class SCShangPinListAdapter extends RecyclerAdapter<ShouCangListM.ObjectBean.ColleconListBean> {

    private boolean isfirst = true;

    private Context context;
    public SCShangPinListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<ShouCangListM.ObjectBean.ColleconListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }
    class ItemHolder extends BaseViewHolder<ShouCangListM.ObjectBean.ColleconListBean>{

        ImageView img_head;
        TextView tv_name,tv_yuanjia,tv_xianjia,tv_cancel;
        LinearLayout lay_qian;

        TextView tv_quanjifen;
        LinearLayout lay_jifen;

        LinearLayout lay_qianjiajifen;
        TextView tv_qian,tv_jifen;

        public ItemHolder(ViewGroup parent) {
            super(parent, R.layout.kclay_scproduct_item);
        }

        @Override
        public void setData(final ShouCangListM.ObjectBean.ColleconListBean object) {
            super.setData(object);
            tv_name.setText(object.getGoodsName());
            Glide.with(context).load(HttpIp.BaseImgPath + object.getGoodsHead()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);

            // With a pay type other than "1", "2" or "3", all three price layouts stay hidden.
            lay_jifen.setVisibility(View.GONE);
            lay_qian.setVisibility(View.GONE);
            lay_qianjiajifen.setVisibility(View.GONE);
            // Code "1" shows the price with a currency sign in tv_xianjia and draws tv_yuanjia
            // struck through. The text of tv_yuanjia comes from the layout, not from this bind.
            if(object.getPayType().equals("1")){
                lay_qian.setVisibility(View.VISIBLE);
                tv_xianjia.setText("￥"+object.getPrice());
                tv_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // Code "2" shows only the points value; for example, point "200" appears as 200 with
            // no currency sign.
            if(object.getPayType().equals("2")){
                lay_jifen.setVisibility(View.VISIBLE);
                tv_quanjifen.setText(object.getPoint());
            }
            // Code "3" shows both values; for example, price "9.9" and point "100" put the
            // currency sign before 9.9 in tv_qian and 100 in tv_jifen.
            if(object.getPayType().equals("3")){
                lay_qianjiajifen.setVisibility(View.VISIBLE);
                tv_qian.setText("￥"+object.getPrice());
                tv_jifen.setText(object.getPoint());
            }

            // The listener is set again on each bind so that cancel targets the goods now in the
            // row.
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MyShouCangActivity)context).QuXiao(object.getTargetId());
                }
            });
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            img_head = findViewById(R.id.img_head);
            tv_name = findViewById(R.id.tv_name);
            lay_qian = findViewById(R.id.lay_qian);
            tv_xianjia = findViewById(R.id.tv_xianjia);
            tv_yuanjia = findViewById(R.id.tv_yuanjia);
            tv_cancel = findViewById(R.id.tv_cancel);

            lay_qianjiajifen = findViewById(R.id.lay_qianjiajifen);
            tv_qian = findViewById(R.id.tv_qian);
            tv_jifen = findViewById(R.id.tv_jifen);

            lay_jifen = findViewById(R.id.lay_jifen);
            tv_quanjifen = findViewById(R.id.tv_quanjifen);
        }

        @Override
        public void onItemViewClick(ShouCangListM.ObjectBean.ColleconListBean object) {
            super.onItemViewClick(object);
            Intent intent = new Intent(context, ShangPinDetailActivity.class);
            // Detail opens by getGoodsId, whereas cancel sends getTargetId.
            intent.putExtra("id",object.getGoodsId());
            context.startActivity(intent);
        }
    }
}
