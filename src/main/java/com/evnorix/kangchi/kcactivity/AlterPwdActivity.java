/*
 * Lets the signed-in user change their password. A tap on the save button validates the three
 * password fields, and a POST is sent only when every check passes; it carries the old, new and
 * repeated password plus the mobile number and token read from the shared preferences `sp`. The
 * request goes through CallServer with an anonymous CustomHttpListener. When that listener
 * delivers a parsed ReturnM, it drops the stored "pwd" entry, shows the server's info message and
 * closes the screen. `mRequest`, `sp` and `isfirst` are inherited from BaseActivity.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.SharedPreferences;
import android.os.Bundle;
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

/**
 * 根据手机号修改密码
 */

public class AlterPwdActivity extends BaseActivity {
    @BindView(R.id.et_opwd)
    EditText etOpwd;
    @BindView(R.id.et_npwd)
    EditText etNpwd;
    @BindView(R.id.et_rpwd)
    EditText etRpwd;
    @BindView(R.id.btn_save)
    Button btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_alterpwd);
        // Binding must follow setContentView, since the views are looked up in the layout just
        // set; init() then relies on btnSave being non-null.
        ButterKnife.bind(this);
        changTitle("修改密码");
        init();
    }

    private void init() {
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Checks stop at the first failure with a toast and send no request. The old password must be
     * present and pass Utils.isPwd, and the new password must do the same. The repeat field is
     * then only compared with the new password through Utils.isSame.
     */
    private void save() {
        if (Utils.isEmptyEdit(etOpwd)) {
            Utils.showToast(getApplicationContext(), "请输入原密码");
            return;
        }
        if (!Utils.isPwd(etOpwd.getText().toString())) {
            Utils.showToast(getApplicationContext(), "请输入6-20位任意组合");
            return;
        }

        if (Utils.isEmptyEdit(etNpwd)) {
            Utils.showToast(getApplicationContext(), "请输入新密码");
            return;
        }
        if (!Utils.isPwd(etNpwd.getText().toString())) {
            Utils.showToast(getApplicationContext(), "请输入6-20位任意组合");
            return;
        }

        if (!Utils.isSame(etNpwd.getText().toString(), etRpwd.getText().toString())) {
            Utils.showToast(getApplicationContext(), "密码不一致，请重试");
            return;
        }
        mRequest = NoHttp.createStringRequest(HttpIp.ChangePwd, HttpIp.POST);
        // The endpoint constant also serves as the cache key, so repeated calls share one cache
        // entry under CacheMode.DEFAULT.
        mRequest.setCacheKey(HttpIp.ChangePwd);
        mRequest.setCacheMode(CacheMode.DEFAULT);
        mRequest.setHeader("token",sp.getString("token",""));
        // The mobile number comes from the "tel" preference, not from the form.
        mRequest.add("mobile", sp.getString("tel", ""));
        mRequest.add("oldpwd", etOpwd.getText().toString());
        mRequest.add("newpwd", etNpwd.getText().toString());
        mRequest.add("repeatpwd", etRpwd.getText().toString());
        CallServer.getRequestInstance().add(AlterPwdActivity.this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {

            @Override
            public void doWork(ReturnM bean, String code, String json) {
                System.out.print(json);
                // Removing "pwd" with commit() writes synchronously before finish(), so the stored
                // entry is gone by the time the screen closes.
                SharedPreferences.Editor editor= sp.edit();
                editor.remove("pwd");
                editor.commit();
                Utils.showToast(AlterPwdActivity.this, bean.getInfo());
                finish();
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // Resets isfirst, which is passed as the last argument of each request, after
                // every response whatever its outcome.
                isfirst = true;
                // Any code other than "100" shows the JSON's "info" text; a missing key or a null
                // object is swallowed by the empty catch.
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(AlterPwdActivity.this, jo.getString("info"));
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
