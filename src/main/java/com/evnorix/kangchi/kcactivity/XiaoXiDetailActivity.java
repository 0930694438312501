package com.evnorix.kangchi.kcactivity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.kcbean.WenZhangDetailM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.utils.Utils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import org.json.JSONObject;

/**
 * 消息详情: one of the user's messages, opened from XiaoXiAdapter with "id" (msgReciveId) and "name" (its title, shown
 * until the answer comes). Asking for it marks it read on the server, so the message list shows it read afterwards.
 * The push screens (PushXiaoXiDetailActivity, PushDetailActivity) are this screen on their own endpoints.
 */
public class XiaoXiDetailActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.web_content)
    WebView webContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiao_xi_detail);
        ButterKnife.bind(this);
        changTitle(title());
        if (getIntent().getStringExtra("name") != null) {
            tvName.setText(getIntent().getStringExtra("name"));
        }
        getData();
    }

    protected String title() {
        return "消息详情";
    }

    /** message_details.rm with the message id. */
    protected Request<String> detailRequest(String id) {
        Request<String> request = NoHttp.createStringRequest(HttpIp.MessageDetail, HttpIp.POST);
        request.add("id", id);
        return request;
    }

    private void getData() {
        mRequest = detailRequest(getIntent().getStringExtra("id"));
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<WenZhangDetailM>(this, true, WenZhangDetailM.class) {
            @Override
            public void doWork(WenZhangDetailM data, String code, String json) {
                tvName.setText(data.getObject().getTitle());
                tvDate.setText(data.getObject().getCreateDate());
                webContent.loadDataWithBaseURL(HttpIp.BaseImgPath, data.getObject().getContent(), "text/html", "utf-8", null);
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                isfirst = false;
                if (jo != null && !code.equals("100")) {
                    Utils.showToast(XiaoXiDetailActivity.this, jo.optString("info"));
                }
            }
        }, true, isfirst);
    }
}
