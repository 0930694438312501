package com.evnorix.kangchi.kcactivity;

import com.evnorix.kangchi.share.HttpIp;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

/**
 * A pushed message (MyReceiver, push type "MSG", extra "id" = the businessId of the push, the user's msgReciveId):
 * the message screen on msg_details.rm, which also marks the message read.
 */
public class PushXiaoXiDetailActivity extends XiaoXiDetailActivity {

    @Override
    protected Request<String> detailRequest(String id) {
        Request<String> request = NoHttp.createStringRequest(HttpIp.PushMessageDetail, HttpIp.POST);
        request.add("id", id);
        // 1: a message to this customer (0 would be a system notice)
        request.add("type", "1");
        return request;
    }
}
