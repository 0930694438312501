package com.evnorix.kangchi.kcactivity;

import com.evnorix.kangchi.share.HttpIp;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

/**
 * A system push (MyReceiver, push type "SYS", extra "id" = the businessId of the push): the message screen on
 * get_push.rm, which names the push by listId.
 */
public class PushDetailActivity extends XiaoXiDetailActivity {

    @Override
    protected String title() {
        return "通知详情";
    }

    @Override
    protected Request<String> detailRequest(String id) {
        Request<String> request = NoHttp.createStringRequest(HttpIp.PushDetail, HttpIp.POST);
        request.add("listId", id);
        return request;
    }
}
