/*
 * Fetches one notice by the "id" extra, sent to the server as noticeId, and fills in its title,
 * creation date and HTML body once the response is parsed. Error feedback comes only from
 * onFinally.
 */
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

import org.json.JSONObject;

/**
 * 公告详情: one notice, opened with "id" (noticeId) from GongGaoAdapter and from the home page's notice ticker.
 */
public class GongGaoDetailActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.web_content)
    WebView webContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_gao_detail);
        ButterKnife.bind(this);
        changTitle("公告详情");
        getData();
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.GongGaoDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // The caller passes the value as "id", but the request names the parameter noticeId.
        mRequest.add("noticeId", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<WenZhangDetailM>(this, true, WenZhangDetailM.class) {
            @Override
            public void doWork(WenZhangDetailM data, String code, String json) {
                tvName.setText(data.getObject().getTitle());
                tvDate.setText(data.getObject().getCreateDate());
                // Relative image paths in the notice HTML resolve against BaseImgPath; the
                // text/html and utf-8 arguments give the MIME type and the encoding.
                webContent.loadDataWithBaseURL(HttpIp.BaseImgPath, data.getObject().getContent(), "text/html", "utf-8", null);
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // Cleared after the first response, so any later request from this screen passes
                // false as the last argument of add.
                isfirst = false;
                // Any code other than "100" with a JSON body shows the server's info text.
                if (jo != null && !code.equals("100")) {
                    Utils.showToast(GongGaoDetailActivity.this, jo.optString("info"));
                }
            }
        }, true, isfirst);
    }
}
