/*
 * Shows the outcome of a payment or order, based on the intent extras "type" and "isSuccess" and
 * the price stored in Params.Temp_Price. The type "yuyue" shows only the payment result. Other
 * types show the shopping buttons and a submit result, and "zaixian" is then overridden by a
 * payment result read from isSuccess. Both buttons open MainActivity with CLEAR_TOP. For
 * "zaixian", the back key does the same and finishes this screen.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.kcbean.ReturnM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.share.Params;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import org.json.JSONObject;

public class ResultActivity extends BaseActivity {


    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    @BindView(R.id.img_tag)
    ImageView imgTag;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_order)
    Button btnOrder;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.btn_liulan)
    Button btnLiulan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        ButterKnife.bind(this);

        changTitle("支付结果");
        // The back button is hidden by default; only the "yuyue" branch shows it again.
        HiddenBtnBack();
        // Both branches set the same title, and init may replace it again from isSuccess.
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("zaixian")) {
                changTitle("支付成功");
            } else {
                changTitle("支付成功");
            }
        }

        init();
    }

    public void init() {
        System.out.print("");

        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("yuyue")) {//预约
                // The paid amount is shown only when a price was stored; otherwise tvPrice keeps
                // its layout visibility.
                if (!TextUtils.isEmpty(Params.Temp_Price)) {
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText("实付：" + Params.Temp_Price);
                }
                ShowBtnBack();

                btnLiulan.setVisibility(View.GONE);
                btnOrder.setVisibility(View.GONE);

                // "1" means success and any other value means failure. If isSuccess is missing,
                // the tag text and image keep their layout defaults.
                if (getIntent().getStringExtra("isSuccess") != null) {
                    if (getIntent().getStringExtra("isSuccess").equals("1")) {
                        tvTag.setText("支付成功");
                        changTitle("支付成功");
                        imgTag.setImageResource(R.mipmap.store_icon09);
                    } else {
                        tvTag.setText("支付失败");
                        changTitle("支付失败");
                        imgTag.setImageResource(R.mipmap.pay_fai);
                    }

                }
            } else {
                if (!TextUtils.isEmpty(Params.Temp_Price)) {
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText("实付：" + Params.Temp_Price);
                }

                //购物车类
                imgTag.setImageResource(R.mipmap.store_icon09);
                btnLiulan.setVisibility(View.VISIBLE);
                tvView.setVisibility(View.VISIBLE);
                // Non-booking types start as a failure text; for "zaixian" the block below
                // replaces it from isSuccess, other types (an order submitted without paying
                // online, "xianxia") read isSuccess here.
                tvTag.setText("支付失败");

                if (getIntent().getStringExtra("type") != null) {
                    // For "zaixian" the failure text stays until the block after this branch reads
                    // isSuccess.
                    if (getIntent().getStringExtra("type").equals("zaixian")) {
                        tvTag.setText("支付失败");
                    } else if ("1".equals(getIntent().getStringExtra("isSuccess"))) {
                        tvTag.setText("提交成功");
                        changTitle("提交成功");
                    } else {
                        tvTag.setText("提交失败");
                        changTitle("提交失败");
                        imgTag.setImageResource(R.mipmap.pay_fai);
                    }
                }
            }
        }

        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("zaixian")) {
                if (getIntent().getStringExtra("isSuccess") != null) {
                    if (getIntent().getStringExtra("isSuccess").equals("1")) {
                        tvTag.setText("支付成功");
                        changTitle("支付成功");
                        imgTag.setImageResource(R.mipmap.store_icon09);
                    } else {
                        tvTag.setText("支付失败");
                        changTitle("支付失败");
                        imgTag.setImageResource(R.mipmap.pay_fai);
                    }

                }
            }
        }

        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ResultActivity.this, MainActivity.class);
                // CLEAR_TOP closes any activities above an existing MainActivity in the task, so
                // the user lands back on it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();


            }
        });
        // This button passes type "gouwu" to MainActivity and, unlike the other button, does not
        // finish this screen.
        btnLiulan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ResultActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("type", "gouwu");
                startActivity(intent);
            }
        });

    }

    private void save() {
        mRequest = NoHttp.createStringRequest(HttpIp.ZhiFuSuccessChange, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.ZhiFuSuccessChange);
        mRequest.setCacheMode(CacheMode.DEFAULT);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("orderbusId", Params.BUSID);
        CallServer.getRequestInstance().add(ResultActivity.this, 0, mRequest,
                new CustomHttpListener<ReturnM>(ResultActivity.this, true, ReturnM.class) {
                    @Override
                    public void doWork(ReturnM data, String headers, String response) {

                    }

                    @Override
                    public void onFinally(JSONObject jsonObject, String allJson, boolean success) {
                        super.onFinally(jsonObject, allJson, success);
                        isfirst = true;

                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                    }
                }, true, isfirst);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the "zaixian" type redirects the back key to MainActivity; every other type keeps
        // the default back behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (getIntent().getStringExtra("type") != null) {
                if (getIntent().getStringExtra("type").equals("zaixian")) {
                    Intent intent = new Intent(ResultActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        }
        // super is called in every case, including after the redirect above has already called
        // finish().
        return super.onKeyDown(keyCode, event);
    }


}
