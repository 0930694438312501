/*
 * Shows the account balance and points, and opens the top-up, points-detail or balance-detail
 * screen from its three buttons. The data is fetched again each time the screen resumes. getData
 * posts the token and, on success, writes the two values into their text views. A reply whose code
 * is not "100" shows its info text as a toast. The reply is cached under one fixed key and read
 * back only when the network request fails.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.kcbean.MyZhangHuM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.utils.Utils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import org.json.JSONObject;

public class MyZhangHuActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_chongzhi)
    Button btnChongzhi;
    @BindView(R.id.btn_jifendetail)
    Button btnJifendetail;
    @BindView(R.id.btn_yuedetail)
    Button btnYuedetail;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    /**
     * The last reply, stored by doWork on each successful load.
     */
    private MyZhangHuM myZhangHuM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zhang_hu);
        ButterKnife.bind(this);
        changTitle("我的账户");
        init();
    }


    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void init() {
        btnChongzhi.setOnClickListener(this::onClick);
        btnJifendetail.setOnClickListener(this::onClick);
        btnYuedetail.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        // Each of the three bound buttons maps to one target screen.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btn_chongzhi:
                intent = new Intent(this, ChongZhiActivity.class);
                break;
            case R.id.btn_jifendetail:
                intent = new Intent(this, JiFenMingXIActivity.class);
                break;
            case R.id.btn_yuedetail:
                intent = new Intent(this, YuEMingXIActivity.class);
                break;
        }
        startActivity(intent);
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.MyZhangHu, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.MyZhangHu);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<MyZhangHuM>(this, true, MyZhangHuM.class) {
            @Override
            public void doWork(final MyZhangHuM data, String code, String json) {
                System.out.print(json);
                MyZhangHuActivity.this.myZhangHuM = data;
                // Both values are set as text exactly as the reply gives them.
                tvYue.setText(data.getObject().getBalance());
                tvJifen.setText(data.getObject().getPoints());
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // isfirst is passed as the last argument of the next getData call, which happens
                // on the next onResume.
                isfirst = true;
                // Any code other than "100" is treated as an error. A null jo or a missing info
                // field throws inside the try, and then no toast is shown.
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(MyZhangHuActivity.this, jo.getString("info"));
                    } catch (Exception e) {

                    }
                    return;
                }

            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }
}
