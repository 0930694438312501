/*
 * Backs an adapter view of delivery addresses. Each row shows contact, phone, joined address and a
 * default-or-not icon, plus buttons to make it default, edit it or delete it. Edit opens
 * AddAddressActivity with the row's fields as extras. Default and delete send POST requests with
 * the stored token and the address id, and on success call reInit on the hosting
 * ManagerAddressActivity. The list passed in is kept by reference, so the caller's later changes
 * appear once this adapter is notified.
 */
package com.evnorix.kangchi.kcadapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.bean.AddressListM;
import com.evnorix.kangchi.kcactivity.AddAddressActivity;
import com.evnorix.kangchi.kcactivity.ManagerAddressActivity;
import com.evnorix.kangchi.kcbean.ReturnM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.Request;

import java.util.List;

import org.json.JSONObject;

public class AddressListAdapter extends BaseAdapter {

    private List<AddressListM.Object.MyAddressListBean> list;
    private Context context;
    private int type;
    /**
     * Passed as the last argument of every request and only ever assigned true, so it stays true.
     */
    private boolean isfirst = true;
    /**
     * Opened from the private "info" preferences. Its "token" entry goes into each request header,
     * or an empty string when it is absent.
     */
    public SharedPreferences sp;
    /**
     * Shared by moren and del; each call replaces it with a new request.
     */
    public Request<String> mRequest;
    // type 1 hides the edit and delete buttons
    public AddressListAdapter(List<AddressListM.Object.MyAddressListBean> list, Context context, int type) {
        this.list = list;
        this.type = type;
        this.context = context;
        sp = context.getSharedPreferences("info", Context.MODE_PRIVATE);
    }

    /**
     * A null list throws inside the try and gives a count of 0, so no rows are shown.
     */
    @Override
    public int getCount() {
        try {
            return list.size();
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Rows expose no item or id: getItem returns null and getItemId returns 0 for every position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused without a holder. The lookups and listeners below run again on
        // every call, so each binding replaces the previous row's.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.lay_address_item, null);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tvPhone = (TextView) convertView.findViewById(R.id.tv_phone);
        TextView tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
        TextView tvMoren = (TextView) convertView.findViewById(R.id.tv_moren);
        ImageView imgIs = (ImageView) convertView.findViewById(R.id.img_is);
        LinearLayout layMoren = (LinearLayout) convertView.findViewById(R.id.lay_moren);
        LinearLayout layBianji = (LinearLayout) convertView.findViewById(R.id.lay_bianji);
        LinearLayout layDel = (LinearLayout) convertView.findViewById(R.id.lay_del);
        tvName.setText(list.get(position).getLinkman());
        tvPhone.setText(list.get(position).getMobile());
        // The parts follow the label with no separators, so province, city, district and details
        // run together as one string.
        tvAddress.setText("地址：" + list.get(position).getProvinceName()
                + list.get(position).getCityName() + list.get(position).getDistrictName()
                + list.get(position).getAddressDetails());
        // tvMoren is hidden in both branches, so only the icon tells the default address
        // (isDefault "1") from the others.
        if (list.get(position).getIsDefault().equals("1")) {
            tvMoren.setVisibility(View.GONE);
            imgIs.setImageResource(R.mipmap.store_icon04);
        } else {
            tvMoren.setVisibility(View.GONE);
            imgIs.setImageResource(R.mipmap.store_icon05);
        }
        layMoren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured per binding, so a recycled view's click acts on the row it
                // was last bound to.
                moren(list.get(position).getDeliveryAddressId());
            }
        });
        layBianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(context, AddAddressActivity.class);
                // The extras use the keys given here: "type" set to "edit", the address id,
                // contact, phone, details, and the three region ids and names.
                mIntent.putExtra("type", "edit");
                mIntent.putExtra("aid", list.get(position).getDeliveryAddressId());
                mIntent.putExtra("name", list.get(position).getLinkman());
                mIntent.putExtra("tel", list.get(position).getMobile());
                mIntent.putExtra("address", list.get(position).getAddressDetails());
                mIntent.putExtra("shengId", list.get(position).getProvince());
                mIntent.putExtra("shiId", list.get(position).getCity());
                mIntent.putExtra("quId", list.get(position).getDistrict());
                mIntent.putExtra("sheng", list.get(position).getProvinceName());
                mIntent.putExtra("shi", list.get(position).getCityName());
                mIntent.putExtra("qu", list.get(position).getDistrictName());
                context.startActivity(mIntent);
            }
        });
        layDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion runs only after the confirm button is tapped; cancel just closes the
                // dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("是否确认删除");
                // 设置确定按钮
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        del(list.get(position).getDeliveryAddressId());
                        dialogInterface.dismiss();
                    }
                });
                // 设置取消按钮
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 移除dialog
                                dialog.dismiss();
                            }
                        });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
        // Set on every bind because a recycled view keeps its previous visibility. INVISIBLE keeps
        // the buttons' space in the row.
        if (type == 1) {
            layBianji.setVisibility(View.INVISIBLE);
            layDel.setVisibility(View.INVISIBLE);
        } else {
            layBianji.setVisibility(View.VISIBLE);
            layDel.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Sends the address id to HttpIp.MoRenAddress as a POST with the token header.
     */
    private void moren(String id) {
        mRequest = NoHttp.createStringRequest(HttpIp.MoRenAddress, HttpIp.POST);
        // Network only: a failed request is not answered from the cache.
        mRequest.setCacheKey(HttpIp.MoRenAddress);
        mRequest.setCacheMode(CacheMode.DEFAULT);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("deliveryAddressId", id);
        // On success the context is cast to ManagerAddressActivity, so this adapter has to be
        // built with that activity as its context or the cast throws.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ReturnM>(context, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM result, String code, String json) {
                // Writes the raw response to standard output before reInit is called.
                System.out.print(json);
                ((ManagerAddressActivity) context).reInit();
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                isfirst = true;

            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    /**
     * Same request flow as moren, sent to HttpIp.DelAddress. The row is not removed from list
     * here; only reInit runs on success.
     */
    private void del(String id) {
        mRequest = NoHttp.createStringRequest(HttpIp.DelAddress, HttpIp.POST);
        // Network only, as in moren().
        mRequest.setCacheKey(HttpIp.DelAddress);
        mRequest.setCacheMode(CacheMode.DEFAULT);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("deliveryAddressId", id);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ReturnM>(context, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM result, String code, String json) {
                System.out.print(json);
                ((ManagerAddressActivity) context).reInit();
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }
}
