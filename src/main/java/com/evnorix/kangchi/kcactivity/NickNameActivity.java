/*
 * Lets the user edit a nickname. The field is prefilled from the stored "username" preference, and
 * Save validates the text and posts it with the stored token. On success the new name is written
 * back to preferences before the screen closes, while other responses show the server's info text.
 * The shared isfirst flag is reset after each response and passed with the next request.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.SharedPreferences;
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

/*昵称修改
* */
public class NickNameActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_save)
    Button btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname_msg);
        ButterKnife.bind(this);
        changTitle("昵称");
        init();
    }

    private void init() {
        // The prefill comes from local preferences, not from the server; an absent key shows an
        // empty field.
        etName.setText(sp.getString("username", ""));
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // Whitespace-only input counts as empty here: for example "  " trims to "", and a prompt
        // is shown before any request is built.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            Utils.showToast(getApplicationContext(), "请输入昵称");
            return;
        }
        if (Utils.isEmptyEdit(etName)) {
            Utils.showToast(getApplicationContext(), "请输入昵称");
            return;
        }
        mRequest = NoHttp.createStringRequest(HttpIp.ChangeName, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.ChangeName);
        mRequest.setCacheMode(CacheMode.DEFAULT);
        mRequest.setHeader("token", sp.getString("token", ""));
        // The value sent is the untrimmed text, so surrounding spaces reach the server; only the
        // check above trims.
        mRequest.add("nickName", etName.getText().toString());
        CallServer.getRequestInstance().add(this, 0, mRequest,
                new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {

                    @Override
                    public void doWork(ReturnM returnM, String code, String json) {
                        System.out.print(json);
                        SharedPreferences.Editor et = sp.edit();
                        // Stores the text still in the field when the response arrives. commit
                        // writes synchronously, so the value is saved before finish() closes the
                        // screen.
                        et.putString("username", etName.getText().toString());
                        et.commit();
                        Utils.showToast(NickNameActivity.this, "修改成功");
                        finish();
                    }

                    @Override
                    public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                        super.onFinally(jo, code, isSucceed);
                        isfirst = true;
                        // Any code other than "100" shows the response's info; if the JSON has no
                        // info, the exception is swallowed and nothing is shown.
                        if (!code.equals("100")) {
                            try {
                                Utils.showToast(NickNameActivity.this, jo.getString("info"));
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
}
