/*
 * Receives JPush broadcasts, logs each one with its extras, and branches on the action string. For
 * custom messages and for tapped notifications, it reads "type" and "businessId" from the EXTRA
 * JSON and starts the detail activity that matches the type. Registration, received notifications,
 * rich push callbacks and connection changes are only logged. Any other action falls through to a
 * single log line.
 */
package com.evnorix.kangchi.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.evnorix.kangchi.kcactivity.PushDetailActivity;
import com.evnorix.kangchi.kcactivity.PushXiaoXiDetailActivity;
import com.evnorix.kangchi.kcactivity.ShangChengOrderDetailActivity;
import com.evnorix.kangchi.kcactivity.YuYueOrderDetailActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // printBundle runs for every action before the branching, so the log always shows every
        // extra, with the EXTRA JSON expanded key by key.
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {//注册id
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            processCustomMessage(context, bundle);
            try {
                //获取通知额外属性
                String extra = bundle.getString("cn.jpush.android.EXTRA");
                // The EXTRA string must parse as a JSON object that has both "type" and
                // "businessId". If the JSON is malformed or either key is missing, getString
                // throws, the empty catch below swallows it, and no activity opens.
                JSONObject extraJson = new JSONObject(extra);
                String type = extraJson.getString("type");
                String businessId = extraJson.getString("businessId");
                // Types are matched case-sensitively, and a type other than these four opens
                // nothing. ORDERBUS passes the id under "orderBusId", while the other three pass
                // it under "id".
                if (type.equals("ORDERBUS")) {
                    Intent detail = new Intent(context, ShangChengOrderDetailActivity.class);
                    detail.putExtra("orderBusId", businessId);
                    // NEW_TASK is needed because the receiver's context is not an Activity.
                    // CLEAR_TOP brings an existing instance of the target forward by finishing the
                    // activities above it in the task.
                    detail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(detail);
                } else if (type.equals("APPOINTMENT")) {
                    Intent detail = new Intent(context, YuYueOrderDetailActivity.class);
                    detail.putExtra("id", businessId);
                    detail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(detail);
                } else if (type.equals("MSG")) {
                    Intent detail = new Intent(context, PushXiaoXiDetailActivity.class);
                    detail.putExtra("id", businessId);
                    detail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(detail);
                } else if (type.equals("SYS")) {
                    Intent detail = new Intent(context, PushDetailActivity.class);
                    detail.putExtra("id", businessId);
                    detail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(detail);
                }
            } catch (Exception e) {
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // getInt gives 0 when the key is absent.
            int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {//点击通知跳转
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            //打开自定义的Activity
            try {
                //获取通知额外属性
                String extra = bundle.getString("cn.jpush.android.EXTRA");
                // Same parsing and routing as the custom-message branch, but here it runs when the
                // user taps the notification.
                JSONObject extraJson = new JSONObject(extra);
                String type = extraJson.getString("type");
                String businessId = extraJson.getString("businessId");
                if (type.equals("ORDERBUS")) {
                    Intent detail = new Intent(context, ShangChengOrderDetailActivity.class);
                    detail.putExtra("orderBusId", businessId);
                    detail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(detail);
                } else if (type.equals("APPOINTMENT")) {
                    Intent detail = new Intent(context, YuYueOrderDetailActivity.class);
                    detail.putExtra("id", businessId);
                    detail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(detail);
                } else if (type.equals("MSG")) {
                    Intent detail = new Intent(context, PushXiaoXiDetailActivity.class);
                    detail.putExtra("id", businessId);
                    detail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(detail);
                } else if (type.equals("SYS")) {
                    Intent detail = new Intent(context, PushDetailActivity.class);
                    detail.putExtra("id", businessId);
                    detail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(detail);
                }
            } catch (Exception e) {
            }
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the extra is missing.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Appends one "\nkey:..., value:..." line per bundle key. NOTIFICATION_ID is read as an
        // int and CONNECTION_CHANGE as a boolean, and all other keys are read as strings.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent EXTRA adds nothing to the output and only writes an info log.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    // Each JSON key gets its own line tagged with the bundle key, in the order
                    // json.keys() gives. For example, {"type":"MSG","businessId":"7"} yields
                    // "key:cn.jpush.android.EXTRA, value: [type - MSG]" and
                    // "key:cn.jpush.android.EXTRA, value: [businessId - 7]".
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON is logged and skipped, and lines already appended stay in the
                    // result.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {

    }
}
