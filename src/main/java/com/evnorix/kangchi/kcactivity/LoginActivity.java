/*
 * Login screen. It checks the phone number and password, posts them, and on success saves the
 * session values into sp and closes. On_Login, On_WangJi and On_ZhuCe are public and take a View,
 * the shape a layout's onClick attribute calls. A result with requestCode 101 that carries name
 * and pwd extras fills both fields and logs in at once. Whenever the reply code is not "100", the
 * response's info text is shown.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.activity.WangJiMiMaActivity;
import com.evnorix.kangchi.kcbean.LoginM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.share.Params;
import com.evnorix.kangchi.utils.Utils;
import com.umeng.socialize.UMShareAPI;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import org.json.JSONObject;

/**
 * 登录
 */

public class LoginActivity extends BaseActivity {
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        changTitle("登录");
        HiddenBtnBack();
        init();
    }

    private void init() {
        tvXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the rule page with key "ZCXY"; WebRuleActivity decides which text that key
                // loads.
                Intent intent = new Intent(LoginActivity.this, WebRuleActivity.class);
                intent.putExtra("key", "ZCXY");
                startActivity(intent);
            }
        });
    }

    /**
     * Checks run in order: empty phone, phone format, empty password, password format. The first
     * failure shows its toast and returns before any request is made.
     */
    public void On_Login(View view) {
        if (Utils.isEmptyEdit(etPhone)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Utils.isPhoneNum(etPhone.getText().toString())) {
            Toast.makeText(this, "手机格式错误", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Utils.isEmptyEdit(etPwd)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Utils.isPwd(etPwd.getText().toString())) {
            Toast.makeText(this, "请输入6～20位数字或字母组合", Toast.LENGTH_SHORT).show();
            return;
        }

        login();
    }

    public void On_WangJi(View view) {
        startActivity(new Intent(this, WangJiMiMaActivity.class));
    }

    public void On_ZhuCe(View view) {
        // The current activity is kept in a static field of Params before registration opens, so
        // other code can reach this instance.
        Params.Temp_LoginActivity = this;
        startActivity(new Intent(this, ZhuCeActivity.class));
    }

    private void login() {
        mRequest = NoHttp.createStringRequest(HttpIp.Login, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.Login);
        mRequest.setCacheMode(CacheMode.DEFAULT);
        // The raw field text is sent as typed, after the checks in On_Login or straight from
        // onActivityResult.
        mRequest.add("accountName", etPhone.getText().toString());
        mRequest.add("password", etPwd.getText().toString());
        CallServer.getRequestInstance().add(
                this, 0,
                mRequest, new CustomHttpListener<LoginM>(this, true, LoginM.class) {
                    @Override
                    public void doWork(LoginM baseM, String code, String json) {
                        // Stores the token, the phone number, the pass flag and the account id,
                        // and deletes any saved "pwd" entry, so no password stays in sp.
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("token", baseM.getObject().getToken());
                        editor.putString("tel", etPhone.getText().toString());
                        editor.remove("pwd");
                        editor.putString("ispass", baseM.getObject().getIsPass());
                        editor.putString("accountInfoId", baseM.getObject().getAccountInfoId());
                        // commit writes synchronously before finish, so whatever screen resumes
                        // next already sees the new token in sp.
                        editor.commit();
                        finish();
                    }

                    @Override
                    public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                        super.onFinally(jo, code, isSucceed);
                        // Reset to true after every response, so the next login attempt passes
                        // true as the last argument to CallServer.
                        isfirst = true;
                        // Any code other than "100" shows the server's info text. If the field is
                        // absent, the exception is caught and no message appears.
                        if (!code.equals("100")) {
                            try {
                                Utils.showToast(LoginActivity.this, jo.getString("info"));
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

    private void conn(String tel) {
    }

    //返回回传值

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to UMShareAPI first, whatever its request code, before this screen
        // handles its own.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Logs in directly with the returned values, without the format checks of On_Login.
            if (requestCode == 101) {
                etPhone.setText(data.getStringExtra("name"));
                etPwd.setText(data.getStringExtra("pwd"));
                login();
            }
        }
    }

}
