/*
 * Lists family cards in an Android ListView, showing each entry's name, mobile number, sex icon
 * and a default marker, and lets the user make an entry the default or delete it. Both actions
 * post the entry's relationId, with the login token from the "info" preferences, through
 * CallServer. On a successful reply the hosting JiaShuKaListActivity is told to reInit. The
 * adapter never edits its own list, so that reload is what refreshes the rows. The Context passed
 * in must therefore be that activity.
 */
package com.evnorix.kangchi.kcadapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.JiaShuKaListActivity;
import com.evnorix.kangchi.kcbean.JiaShuKaListM;
import com.evnorix.kangchi.kcbean.ReturnM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.Request;

import java.util.List;

import org.json.JSONObject;

public class JiaShuKaListAdapter extends BaseAdapter {
    /**
     * Held by reference and read again on every getView call and every click, so it must cover
     * every position that getCount reports.
     */
    private List<JiaShuKaListM.ObjectBean> list;
    private Context context;
    /**
     * Passed as the last argument of each CallServer add call, and set back to true in onFinally
     * once a request ends.
     */
    private boolean isfirst = true;
     /**
      * Holds the request built most recently; moren and del each replace it.
      */
     public Request<String> mRequest;
    /**
     * Opened on the "info" file in private mode; its "token" entry goes out as a header on both
     * requests, or an empty string when the entry is absent.
     */
    public SharedPreferences sp;

    public JiaShuKaListAdapter(List<JiaShuKaListM.ObjectBean> list, Context context) {
        this.list = list;
        this.context = context;
        sp = context.getSharedPreferences("info",
                Context.MODE_PRIVATE);
    }

    @Override
    public int getCount() {
        // A null list makes size() throw a NullPointerException; the catch turns that into 0 rows.
        try {
            return list.size();
        } catch (Exception e) {
            return 0;
        }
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
        // Rows are reused, so each widget below is set again for the current position on every
        // call, not only on first inflation.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.kclay_jiashuka_item, null);

        }
        View view = convertView;
        final TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        final TextView tv_tel = (TextView) view.findViewById(R.id.tv_tel);
        final ImageView img_sex = (ImageView) view.findViewById(R.id.img_sex);
        final ImageView img_isck = (ImageView) view.findViewById(R.id.img_isck);
        // IsDefault "1" shows one marker icon and any other value shows the other; a null
        // IsDefault throws here.
        if (list.get(position).getIsDefault().equals("1")) {
            img_isck.setImageResource(R.mipmap.store_icon04);
        } else {
            img_isck.setImageResource(R.mipmap.store_icon05);
        }
        final LinearLayout lay_moren = (LinearLayout) view.findViewById(R.id.lay_moren);
        final LinearLayout lay_del = (LinearLayout) view.findViewById(R.id.lay_del);
        tv_name.setText(list.get(position).getRelationName());
        tv_tel.setText(list.get(position).getMobile());
        // Sex "1" picks one icon and any other value the other; a null sex throws here.
        if (list.get(position).getSex().equals("1")) {
            img_sex.setImageResource(R.mipmap.store_icon03);
        } else {
            img_sex.setImageResource(R.mipmap.store_icon02);
        }

        lay_moren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The relationId is read from the list when the click happens, not when the row
                // was bound.
                moren(list.get(position).getRelationId());
            }
        });
        lay_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion waits for a confirm dialog; only the positive button calls del, and
                // both buttons dismiss it.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("是否确认删除");
                builder.setPositiveButton("确认",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                del(list.get(position).getRelationId());
                                dialog.dismiss();
                            }

                        });
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            }
        });
        return view;
    }

    /**
     * Marks relationId as the default card: a POST to MoRenJiaShuKa carrying the token header and
     * the relationId is handed to CallServer with what 0 and the isfirst flag, and the reply is
     * parsed as ReturnM.
     */
    private void moren(String relationId) {
        mRequest = NoHttp.createStringRequest(HttpIp.MoRenJiaShuKa, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.MoRenJiaShuKa);
        // Network only: a failed request is not answered from the cache.
        mRequest.setCacheMode(CacheMode.DEFAULT);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("relationId", relationId);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ReturnM>(context, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM result, String code, String json) {
                // Prints the raw reply and then asks the activity to reload; the cast throws
                // ClassCastException if the adapter was built with any other Context.
                System.out.print(json);
                ((JiaShuKaListActivity) context).reInit();
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // Runs on both success and failure, so the flag is true again before the next
                // request.
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception
                    exception, int responseCode, long networkMillis) {
                // Only the base listener's failure handling runs; the activity is not reloaded.
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    /**
     * Same flow as moren but aimed at DelJianShuKa; the deleted row disappears only when the
     * activity reloads after a successful reply.
     */
    private void del(String relationId) {
        mRequest = NoHttp.createStringRequest(HttpIp.DelJianShuKa, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.DelJianShuKa);
        mRequest.setCacheMode(CacheMode.DEFAULT);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("relationId", relationId);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ReturnM>(context, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM result, String code, String json) {
                System.out.print(json);
                ((JiaShuKaListActivity) context).reInit();
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception
                    exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }
}
