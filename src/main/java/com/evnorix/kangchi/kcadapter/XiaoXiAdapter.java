/*
 * Lists MessageListM.ObjectBean messages in a RecyclerAdapter, one kclay_message_item row each,
 * showing the send date and the title text. A row tap opens XiaoXiDetailActivity with the record's
 * msgReciveId as "id" and the raw title as "name".
 */
package com.evnorix.kangchi.kcadapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.XiaoXiDetailActivity;
import com.evnorix.kangchi.kcbean.MessageListM;

public class XiaoXiAdapter extends RecyclerAdapter<MessageListM.ObjectBean> {
    private Context context;
    private boolean isfirst = true;

    public XiaoXiAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<MessageListM.ObjectBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // One holder type serves every row, and the adapter argument goes unused by the holder.
        return new XiaoXiHolder(this, parent);
    }

    class XiaoXiHolder extends BaseViewHolder<MessageListM.ObjectBean> {
        TextView tv_date;
        TextView tv_content;

        public XiaoXiHolder(XiaoXiAdapter adapter, ViewGroup parent) {
            super(parent, R.layout.kclay_message_item);
        }

        @Override
        public void setData(final MessageListM.ObjectBean object) {
            super.setData(object);
            tv_date.setText(object.getSendDate());
            // Only the exact tags <p>, </p> and <br/> are removed, so other markup, such as <br>
            // or tags with attributes, stays in the text. getTitle() must not return null.
            String title = object.getTitle().replace("<p>", "").replace("</p>", "").replace("<br/>", "");
            tv_content.setText(title);
        }

        @Override
        public void onInitializeView() {
            // Both text views are found once per holder, before setData fills them.
            super.onInitializeView();
            tv_date = (TextView) findViewById(R.id.tv_date);
            tv_content = (TextView) findViewById(R.id.tv_content);
        }

        @Override
        public void onItemViewClick(MessageListM.ObjectBean object) {
            super.onItemViewClick(object);
            Intent in = new Intent(context, XiaoXiDetailActivity.class);
            in.putExtra("id", object.getMsgReciveId());
            // The detail screen gets the original title, with its tags intact, rather than the
            // stripped text shown in the row.
            in.putExtra("name", object.getTitle());
            context.startActivity(in);
        }
    }
}
