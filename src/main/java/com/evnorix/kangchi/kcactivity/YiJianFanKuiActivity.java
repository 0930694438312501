/*
 * Collects free-text feedback and posts it to the server. The save button refuses empty input with
 * a toast; otherwise save() sends the text with the stored token. On success the server's info
 * message is toasted and the screen closes, and non-"100" responses show the info field from the
 * response JSON in onFinally.
 */
package com.evnorix.kangchi.kcactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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

public class YiJianFanKuiActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_save)
    Button btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_jian_fan_kui);
        // Binding must follow setContentView so the annotated views exist, because init() below
        // dereferences btnSave straight away.
        ButterKnife.bind(this);
        changTitle("意见反馈");
        init();
    }

    private void init() {
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a completely empty string is refused; text made only of spaces passes the
                // check and is sent.
                if (TextUtils.isEmpty(etContent.getText().toString())){
                    Utils.showToast(YiJianFanKuiActivity.this,"请输入内容");
                    return;
                }
                save();
            }
        });
    }

    private void save() {

        mRequest = NoHttp.createStringRequest(HttpIp.YiJianFanKui, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.ChangeName);
        mRequest.setCacheMode(CacheMode.DEFAULT);
        // The token comes from the preferences held by the base class; if none is stored, an empty
        // header value is sent.
        mRequest.setHeader("token",sp.getString("token", ""));
        mRequest.add("content", etContent.getText().toString());


        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener< ReturnM>(this, true,  ReturnM.class) {
            @Override
            public void doWork( ReturnM result, String code, String jsonString) {

                System.out.print(jsonString);
                Utils.showToast(YiJianFanKuiActivity.this,result.getInfo());
                // finish() is called only in doWork, so the screen closes after a handled response
                // and not from onFinally or onFailed.
                finish();
            }
            @Override
            public void onFinally(JSONObject jsonObject, String code, boolean isSucceed) {
                super.onFinally(jsonObject, code, isSucceed);
                isfirst = true;
                // Any status other than "100" shows the response's info text as a toast. If the
                // JSON is null or has no info key, the exception is swallowed and nothing is
                // shown.
                if (!code.equals("100")){
                    try {
                        Utils.showToast(YiJianFanKuiActivity.this,jsonObject.getString("info"));
                    } catch (Exception e) {
                        return;
                    }
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, isfirst);
    }
}
