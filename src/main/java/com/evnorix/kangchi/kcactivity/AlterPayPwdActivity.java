/*
 * Changes the payment password. It checks the old, new and repeated entries locally, then posts
 * the old and new values with the saved token. The server's reply decides the outcome: handled
 * responses toast the info text and close the screen. A code other than "100" toasts the error
 * info instead.
 */
package com.evnorix.kangchi.kcactivity;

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

public class AlterPayPwdActivity extends BaseActivity {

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
        setContentView(R.layout.activity_alterpaypwd);
        ButterKnife.bind(this);
        changTitle("修改支付密码");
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
     * Runs the checks in order and returns at the first failure with a toast. The same six-digit
     * message is used for all of the first four checks.
     */
    private void save() {
        if (Utils.isEmptyEdit(etOpwd)) {
            Utils.showToast(getApplicationContext(), "请输入6位数字密码");
            return;
        }
        // For the old password only emptiness and an exact length of 6 characters are checked
        // here. For example "12345" and "1234567" both stop at this point.
        if (etOpwd.getText().toString().length() != 6) {
            Utils.showToast(getApplicationContext(), "请输入6位数字密码");
            return;
        }
        if (Utils.isEmptyEdit(etNpwd)) {
            Utils.showToast(getApplicationContext(), "请输入6位数字密码");
            return;
        }
        // The new password must pass Utils.isPwd. The repeat field is compared only afterwards,
        // with Utils.isSame.
        if (!Utils.isPwd(etNpwd.getText().toString())) {
            Utils.showToast(getApplicationContext(), "请输入6位数字密码");
            return;
        }
        // A mismatch between the new and repeated entries shows a different message and sends
        // nothing.
        if (!Utils.isSame(etNpwd.getText().toString(), etRpwd.getText().toString())) {
            Utils.showToast(getApplicationContext(), "密码不一致，请重试");
            return;
        }
        // The request is sent only when every check above has passed.
        mRequest = NoHttp.createStringRequest(HttpIp.ChangePayPwd, HttpIp.POST);
        // Network only: a failed request is not answered from the cache.
        mRequest.setCacheKey(HttpIp.ChangePayPwd);
        mRequest.setCacheMode(CacheMode.DEFAULT);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("oldpwd", etOpwd.getText().toString());
        mRequest.add("newpwd", etNpwd.getText().toString());
        // The response is parsed into ReturnM. doWork shows the server's info text and closes the
        // screen.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM data, String code, String json) {
                System.out.print(json);
                Utils.showToast(AlterPayPwdActivity.this, data.getInfo());
                finish();
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSuccess) {
                super.onFinally(jo, code, isSuccess);
                // isfirst is set to true here after every response. The value read for the
                // request's last argument is the one held when add was called.
                isfirst = true;
                // Only code "100" counts as success. Otherwise the "info" field is toasted, and
                // errors from a missing field or a null object are ignored.
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(AlterPayPwdActivity.this, jo.getString("info"));
                    } catch (Exception e) {
                    }
                }
            }
        }, true, isfirst);
    }
}
