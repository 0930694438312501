/*
 * Collects a 1–5 star rating and a review text for one order detail and posts them to the server.
 * Tapping a star goes through onClick. It first resets all five star images with block(), then
 * repaints the stars up to the tapped one and stores the matching grade string. The save button
 * runs save(). save() rejects blank text, then sends the order detail id from the launching
 * intent's "id" extra, the text and the current grade. The screen closes once doWork handles the
 * server reply.
 */
package com.evnorix.kangchi.kcactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.kcbean.ReturnM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.utils.Utils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import org.json.JSONObject;

/**
 * 类：评价
 */

public class KCPingJiaActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_xing1)
    ImageView imgXing1;
    @BindView(R.id.img_xing2)
    ImageView imgXing2;
    @BindView(R.id.img_xing3)
    ImageView imgXing3;
    @BindView(R.id.img_xing4)
    ImageView imgXing4;
    @BindView(R.id.img_xing5)
    ImageView imgXing5;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * Grade sent with the review, always one of "1" to "5". It stays "5" until a star is tapped,
     * so an untouched rating is submitted as five.
     */
    private String grade = "5";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kcping_jia);
        // Binding must come after setContentView and before init(), because init() attaches
        // listeners to the bound fields, which are null until then.
        ButterKnife.bind(this);
        changTitle("评价");
        init();
    }

    private void init() {
        // Save gets its own anonymous listener, while the five stars share this activity's
        // onClick.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
        imgXing1.setOnClickListener(this);
        imgXing2.setOnClickListener(this);
        imgXing3.setOnClickListener(this);
        imgXing4.setOnClickListener(this);
        imgXing5.setOnClickListener(this);
    }


    private void save() {
        // Checks the trimmed text, so input of only spaces is rejected (and asks for the review
        // text). The request below still sends the untrimmed text.
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            Utils.showToast(this.getApplicationContext(), "请输入评价内容");
            return;
        }
        mRequest = NoHttp.createStringRequest(HttpIp.OrderPingJia, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.OrderPingJia);
        // Network only: a failed request is not answered from the cache.
        mRequest.setCacheMode(CacheMode.DEFAULT);
        // The token comes from shared preferences. With no stored token an empty header value is
        // sent.
        mRequest.setHeader("token", sp.getString("token", ""));
        // Null if the launching intent carried no "id" extra.
        mRequest.add("orderDetailsId", getIntent().getStringExtra("id"));
        mRequest.add("content", etContent.getText().toString());
        mRequest.add("grade", grade);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM result, String code, String json) {
                System.out.print(json);
                // Shows the server's info message, then closes the screen.
                Utils.showToast(KCPingJiaActivity.this, result.getInfo());
                finish();
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSuccess) {
                super.onFinally(jo, code, isSuccess);

                // Set back to true after every reply, whatever the outcome. The value is passed as
                // the last argument to CallServer's add on the next save.
                isfirst = true;
                // Any code other than "100" shows the reply's "info" text. A missing key or a null
                // object throws inside the try and is dropped, so then no message appears.
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(KCPingJiaActivity.this, jo.getString("info"));
                    } catch (Exception e) {

                    }

                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, isfirst);
    }

    @Override
    public void onClick(View view) {
        // The reset must run before the switch, because each case only repaints the stars it
        // needs. Lowering from 4 to 2 relies on block() having cleared stars 3 and 4. Example:
        // tapping star 3 leaves stars 1–3 at index_xx01, stars 4–5 at index_xx02 and grade "3".
        block();
        switch (view.getId()) {
            case R.id.img_xing1:
                imgXing1.setImageResource(R.mipmap.index_xx01);
                grade = "1";
                break;
            case R.id.img_xing2:
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
                grade = "2";
                break;
            case R.id.img_xing3:
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
                imgXing3.setImageResource(R.mipmap.index_xx01);
                grade = "3";
                break;
            case R.id.img_xing4:
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
                imgXing3.setImageResource(R.mipmap.index_xx01);
                imgXing4.setImageResource(R.mipmap.index_xx01);
                grade = "4";
                break;
            case R.id.img_xing5:
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
                imgXing3.setImageResource(R.mipmap.index_xx01);
                imgXing4.setImageResource(R.mipmap.index_xx01);
                imgXing5.setImageResource(R.mipmap.index_xx01);
                grade = "5";
                break;
            default:
                break;
        }
    }

    /**
     * Sets all five stars to index_xx02, the base state that onClick builds on.
     */
    private void block() {
        imgXing1.setImageResource(R.mipmap.index_xx02);
        imgXing2.setImageResource(R.mipmap.index_xx02);
        imgXing3.setImageResource(R.mipmap.index_xx02);
        imgXing4.setImageResource(R.mipmap.index_xx02);
        imgXing5.setImageResource(R.mipmap.index_xx02);
    }
}
