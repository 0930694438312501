/*
 * Binds review entries into a RecyclerView through the cn.lemon RecyclerAdapter. Each row shows
 * the reviewer's name and date, plus an avatar that Glide loads from BaseImgPath joined with the
 * user's head path. Review content arrives as a run of backslash-u hex escapes and is decoded
 * before it is shown.
 */
package com.evnorix.kangchi.kcadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcbean.KCPingJiaM;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.RoundImageView;

public class KCPingJiaAdapter extends RecyclerAdapter<KCPingJiaM.ObjectBean.EvaluateListBean> {
    private Context context;
    private boolean isfirst = true;

    public KCPingJiaAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<KCPingJiaM.ObjectBean.EvaluateListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new KCPingJiaAdapter.ItemHolder(parent);
    }


    /**
     * onInitializeView looks up the four views, and setData fills the fields that lookup assigned.
     */
    class ItemHolder extends BaseViewHolder<KCPingJiaM.ObjectBean.EvaluateListBean> {
        RoundImageView img_head;
        TextView tv_name;
        TextView tv_date;
        TextView tv_content;


        public ItemHolder(ViewGroup parent) {
            super(parent, R.layout.kclay_pingjia_item);
        }

        @Override
        public void setData(final KCPingJiaM.ObjectBean.EvaluateListBean bean) {
            super.setData(bean);

            tv_name.setText(bean.getUserName());
            tv_date.setText(bean.getCreateDate());
            tv_content.setText(unicode2String(bean.getContent()));
            // While the avatar loads, and when the load fails, the launcher icon is shown.
            Glide.with(context).load(HttpIp.BaseImgPath + bean.getUserHead())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher).into(img_head);
        }

        // Decodes text stored as a sequence of backslash-u hex escapes.
        public String unicode2String(String unicodeStr) {
            // Null or empty input gives an empty string instead of throwing.
            if (TextUtils.isEmpty(unicodeStr)) {
                return "";
            }
            StringBuffer sb = new StringBuffer();
            String[] hex = unicodeStr.split("\\\\u");
            for (int i = 1; i < hex.length; i++) {
                // Each piece must be hex digits only: plain characters after an escape make
                // parseInt throw NumberFormatException, and the char cast keeps only the low 16
                // bits.
                int index = Integer.parseInt(hex[i], 16);
                sb.append((char) index);
            }
            return sb.toString();
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            img_head = (RoundImageView) findViewById(R.id.img_head);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_date = (TextView) findViewById(R.id.tv_date);
            tv_content = (TextView) findViewById(R.id.tv_content);

        }

        @Override
        public void onItemViewClick(KCPingJiaM.ObjectBean.EvaluateListBean bean) {
            super.onItemViewClick(bean);

        }
    }
}
