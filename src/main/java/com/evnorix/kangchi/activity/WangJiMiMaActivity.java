/*
 * Runs a password reset by phone: the user asks for an SMS code, then submits that code with a new
 * password typed twice. Touches on the two buttons lead to getv and reg. Each of these validates
 * the inputs, posts a NoHttp request through CallServer and handles the reply in a
 * CustomHttpListener callback. A successful code request starts a 120-second countdown driven by
 * handler_time and runnable, which uses the button's clickable flag to block repeat requests. A
 * successful reset closes the screen.
 */
package com.evnorix.kangchi.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.bean.GetVM;
import com.evnorix.kangchi.kcbean.LoginM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.utils.Utils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import org.json.JSONObject;

public class WangJiMiMaActivity extends BaseActivity implements View.OnTouchListener {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_v)
    EditText etV;
    @BindView(R.id.btn_getV)
    Button btnGetV;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_rpwd)
    EditText etRpwd;
    @BindView(R.id.btn_reg)
    Button btnReg;

    private String getVM = "";
    /**
     * Seconds left in the countdown; it goes back to 120 when a countdown ends so the next one
     * starts full.
     */
    private int timer = 120;//--倒计时数秒
    private Handler handler_time = new Handler();
    //--验证码倒计时
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {

            // Each tick removes one second. The first tick comes one second after the code request
            // succeeds and shows 119. The 120th tick reaches 0, re-enables the button and stops
            // rescheduling.
            timer--;
            if (timer == 0) {
                btnGetV.setClickable(true);
                btnGetV.setText("获取验证码");
                timer = 120;
            } else {
                handler_time.postDelayed(this, 1000);
                btnGetV.setText(timer + "秒后继续");
                btnGetV.setClickable(false);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wangjimima);
        ButterKnife.bind(this);
        changTitle("找回密码");
        init();
    }

    private void init() {
        btnGetV.setOnTouchListener(this);
        btnReg.setOnTouchListener(this);
    }

    /**
     * Both buttons act only on ACTION_UP, when the finger lifts. Returning true consumes every
     * touch, so the buttons' own click handling never runs and this listener is the only path into
     * getv and reg.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                switch (v.getId()) {
                    case R.id.btn_getV://--------获取验证码
                        getv();
                        break;
                    case R.id.btn_reg://--------提交按钮
                        reg();
                        break;
                }
                break;
        }
        return true;
    }

    /**
     * Requests an SMS code for the number in etPhone. The touch listener still fires while the
     * button is not clickable, so the clickable check is what ignores taps during the countdown.
     * An empty or badly formed number ends with a toast and no request.
     */
    private void getv() {
        // --倒计时中不重复获取
        if (!btnGetV.isClickable()) {
            return;
        }
        // --判断是否为空等
        if (Utils.isEmptyEdit(etPhone)) {
            Utils.showToast(this, "手机号为空");
            return;
        }
        if (!Utils.isPhoneNum(etPhone
                .getText().toString())) {
            Toast.makeText(this, "手机格式错误", Toast.LENGTH_SHORT).show();
            return;
        }
        mRequest = NoHttp.createStringRequest(HttpIp.GetVByWangJi, HttpIp.POST);
        mRequest.add("mobile", etPhone.getText().toString());
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GetVM>(this, true, GetVM.class) {

            @Override
            public void doWork(GetVM data, String code, String json) {
                System.out.print(json);
                // The server's value is kept in getVM, and the countdown is started only here, on
                // success.
                getVM = data.getObject();
                handler_time.postDelayed(runnable, 1000);
                Utils.showToast(WangJiMiMaActivity.this, "验证码已发到您手机，请注意查收！");
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, boolean isSucceed) {
                super.onFinally(jsonObject, code, isSucceed);
                isfirst = true;
                // Code "100" counts as success. Any other code shows the server's msg field, and a
                // missing msg is dropped by the empty catch.
                if (!code.equals("100"))
                    try {
                        Utils.showToast(WangJiMiMaActivity.this, jsonObject.getString("msg"));
                    } catch (Exception e) {

                    }
                return;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    /**
     * Checks, in order, that a code and a password were entered, that the password passes
     * Utils.isPwd and that both password fields match. The first failing check shows its toast and
     * stops. The request then sends the phone number, SMS code and new password.
     */
    private void reg() {
        // --判断验证码-密码等是否为空，密码格式之类
        if (Utils.isEmptyEdit(etV)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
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
        if (!Utils.isSame(etPwd.getText().toString(), etRpwd
                .getText().toString())) {
            Toast.makeText(this, "密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }

        mRequest = NoHttp.createStringRequest(HttpIp.WangJiMiMa, HttpIp.POST);
        // The reply is cached under the fixed WangJiMiMa key with NoHttp's default cache mode.
        mRequest.setCacheKey(HttpIp.WangJiMiMa);
        mRequest.setCacheMode(CacheMode.DEFAULT);
        mRequest.add("mobile", etPhone.getText().toString());
        mRequest.add("smscode", etV.getText().toString());
        mRequest.add("newpwd", etPwd.getText().toString());
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<LoginM>(this, true, LoginM.class) {

            @Override
            public void doWork(LoginM data, String code, String json) {
                System.out.print(json);
                Utils.showToast(WangJiMiMaActivity.this,"修改成功");
                // Closing the activity on success returns the user to the previous screen.
                finish();
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, boolean isSucceed) {
                super.onFinally(jsonObject, code, isSucceed);
                isfirst = true;
                // As in getv, any code other than "100" shows the server's msg text.
                if (!code.equals("100"))
                    try {
                        Utils.showToast(WangJiMiMaActivity.this, jsonObject.getString("msg"));
                    } catch (Exception e) {

                    }
                return;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }
}
