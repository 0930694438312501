/*
 * Shows one piece of equipment from the "id" extra and lets the user order it. getData() posts the
 * id with the token and stores the answer in detailM. It also fills the title, date and HTML body.
 * The order button reads the title from detailM, so it does nothing until that response has
 * arrived.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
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
 * 产品详情 of medical sharing: one piece of equipment, opened from YiLiaoQiXieAdapter with "id" (equipmentId).
 * btn_save orders it: QiuGouDingZhiActivity with "id" and "name" (its title), once the detail has come.
 */
public class YiLiaoGongXiangDetailActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.web_content)
    WebView webContent;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Null until doWork runs; the order button depends on it for the title it passes on.
     */
    private WenZhangDetailM detailM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_liao_gong_xiang_detail);
        ButterKnife.bind(this);
        changTitle("产品详情");
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the detail has loaded, or after it failed, is ignored instead of
                // sending a null title.
                if (detailM == null) {
                    return;
                }
                Intent intent = new Intent(YiLiaoGongXiangDetailActivity.this, QiuGouDingZhiActivity.class);
                // Passes the same id this screen was opened with, not an id taken from the
                // response.
                intent.putExtra("id", getIntent().getStringExtra("id"));
                intent.putExtra("name", detailM.getObject().getTitle());
                startActivity(intent);
            }
        });
        getData();
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.YiLiaoQiXieDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("id", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<WenZhangDetailM>(this, true, WenZhangDetailM.class) {
            @Override
            public void doWork(WenZhangDetailM data, String code, String json) {
                // Stored before the views are filled, so the order button works as soon as the
                // response is handled.
                detailM = data;
                tvName.setText(data.getObject().getTitle());
                tvDate.setText(data.getObject().getCreateDate());
                // Relative image paths in the HTML resolve against BaseImgPath; unlike the other
                // detail screens, a null content is passed as is.
                webContent.loadDataWithBaseURL(HttpIp.BaseImgPath, data.getObject().getContent(), "text/html", "utf-8", null);
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // Later requests from this screen go out with isfirst false.
                isfirst = false;
                // Any code other than "100" with a JSON body shows the server's info text.
                if (jo != null && !code.equals("100")) {
                    Utils.showToast(YiLiaoGongXiangDetailActivity.this, jo.optString("info"));
                }
            }
        }, true, isfirst);
    }
}
