/*
 * Shows a list of appointment orders and opens the detail screen for a tapped one. The adapter
 * builds an ItemHolder per row from kclay_yuyueorder_item. onInitializeView finds the row's views,
 * and setData fills them from a YuYueOrderListM.ObjectBean, turning the string status code into a
 * Chinese label. onItemViewClick starts YuYueOrderDetailActivity with the appointment id. The
 * holder is an inner class, so image loading and navigation both use the Context passed to the
 * adapter's constructor.
 */
package com.evnorix.kangchi.kcadapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.YuYueOrderDetailActivity;
import com.evnorix.kangchi.kcbean.YuYueOrderListM;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.RoundImageView;
import com.yolanda.nohttp.rest.Request;

public class YuYueOrderAdapter extends RecyclerAdapter<YuYueOrderListM.ObjectBean> {
    private Context context;
    private boolean isfirst = true;
    public Request<String> mRequest;
    public SharedPreferences sp;

    public YuYueOrderAdapter(Context context) {
        super(context);
        this.context = context;
        // The "info" preferences are opened once for each adapter instance.
        sp = context.getSharedPreferences("info", Context.MODE_PRIVATE);
    }

    @Override
    public BaseViewHolder<YuYueOrderListM.ObjectBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<YuYueOrderListM.ObjectBean> {
        RoundImageView imgHead;
        TextView tvDate;
        TextView tvOrdernum;
        TextView tvName;
        TextView tvStatus;
        TextView tvAdd;

        public ItemHolder(YuYueOrderAdapter yuYueOrderAdapter, ViewGroup parent) {
            super(parent, R.layout.kclay_yuyueorder_item);
        }

        @Override
        public void setData(final YuYueOrderListM.ObjectBean data) {
            super.setData(data);
            // An exception at any step is caught here and skips only the steps after it, so views
            // set earlier keep their new values. For example, a null status reaching the string
            // switch throws there.
            try {
                tvOrdernum.setText(data.getAppointmentNo());
                tvDate.setText("预约时间：" + data.getArrivalDate());
                // The image URL is HttpIp.BaseImgPath followed by the store head path; the
                // launcher icon shows while the image loads and when the load fails.
                Glide.with(context).load(HttpIp.BaseImgPath + data.getStoreHead()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgHead);
                tvName.setText(data.getStoreName());
                tvAdd.setText("地址：" + data.getStoreAddress());
                // The status arrives as a string code: for example "3" shows 待支付 (awaiting
                // payment) and "-1" shows 已取消 (cancelled). A code with no case here leaves
                // tvStatus holding the text it already had.
                switch (data.getStatus()) {
                    case "20":
                        tvStatus.setText("已完成");
                        break;
                    case "1":
                        tvStatus.setText("待上门");
                        break;
                    case "98":
                        tvStatus.setText("已爽约");
                        break;
                    case "-2":
                        tvStatus.setText("预约失败");
                        break;
                    case "-1":
                        tvStatus.setText("已取消");
                        break;
                    case "0":
                        tvStatus.setText("待确认");
                        break;
                    case "2":
                        tvStatus.setText("进行中");
                        break;
                    case "3":
                        tvStatus.setText("待支付");
                        break;
                    case "11":
                        tvStatus.setText("退款中");
                        break;
                    case "12":
                        tvStatus.setText("已退款");
                        break;
                    case "99":
                        tvStatus.setText("已删除");
                        break;

                }
            } catch (Exception e) {

            }
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            // setData reads these fields, so this lookup has to run before the first bind.
            tvOrdernum = (TextView) findViewById(R.id.tv_ordernum);
            tvDate = (TextView) findViewById(R.id.tv_date);
            tvName = (TextView) findViewById(R.id.tv_name);
            imgHead = (RoundImageView) findViewById(R.id.img_head);
            tvAdd = (TextView) findViewById(R.id.tv_add);
            tvStatus = (TextView) findViewById(R.id.tv_status);
        }

        @Override
        public void onItemViewClick(final YuYueOrderListM.ObjectBean data) {
            super.onItemViewClick(data);
            Intent intent = new Intent(context, YuYueOrderDetailActivity.class);
            // The appointment id is passed under the extra key "id".
            intent.putExtra("id", data.getAppointmentId());
            context.startActivity(intent);
        }
    }
}
