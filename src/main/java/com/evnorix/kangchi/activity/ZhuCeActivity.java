/*
 * Runs account registration with a phone number, an SMS verification code and a password typed
 * twice. onTouch calls getv or reg when a finger lifts off one of the two buttons. getv checks the
 * phone, posts it to HttpIp.GetV and, after a successful reply, starts a handler-driven countdown
 * that keeps the code button unclickable until it ends. reg checks the form, disables the register
 * button, posts mobile, smscode and password to HttpIp.ZhuCe, and closes the screen on success.
 * Both requests reassign the same mRequest field and pass the isfirst flag to CallServer.
 */
package com.evnorix.kangchi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.bean.GetVM;
import com.evnorix.kangchi.kcactivity.WebRuleActivity;
import com.evnorix.kangchi.kcbean.LoginM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.utils.Utils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import org.json.JSONObject;

/**
 * Implements OnTouchListener so both buttons are driven from raw touch events rather than click
 * listeners.
 */
public class ZhuCeActivity extends BaseActivity implements View.OnTouchListener {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_rpwd)
    EditText etRpwd;
    @BindView(R.id.et_v)
    EditText etV;
    @BindView(R.id.btn_getV)
    Button btnGetV;
    @BindView(R.id.btn_reg)
    Button btnReg;
    @BindView(R.id.ck_is)
    CheckBox ckIs;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    /**
     * Stays empty until a code request succeeds; each successful reply overwrites it.
     */
    private String getVM = "";
    /**
     * Seconds left in the resend countdown. The runnable counts it down and puts it back to 120 at
     * zero, so the next request starts a full countdown.
     */
    private int timer = 120;
    /**
     * Created while the activity is constructed on the main thread, so the runnable runs there and
     * may touch btnGetV directly.
     */
    private Handler handler_time = new Handler();
    /**
     * Each run takes one second off the timer. It then either schedules itself again or restores
     * the button. Starting from 120, the label reads "119秒后继续" on the first tick, and the button
     * comes back after 120 ticks.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            timer--;//时间timer的值-1
            // Reaching zero is the only exit: no new post is made, so the chain of delayed runs
            // stops here.
            if (timer == 0) {
                btnGetV.setClickable(true);
                btnGetV.setText("获取验证码");
                timer = 120;
            } else {
                handler_time.postDelayed(this, 1000);//1000ms，循环调用这个runnable
                btnGetV.setText(timer + "秒后继续");
                // This flag is what getv's guard reads; touches still reach onTouch, so the flag
                // alone does not block them.
                btnGetV.setClickable(false);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhu_ce);
        // Must follow setContentView so the bound views exist; init dereferences btnGetV, btnReg
        // and tvXieyi, so it must come after this.
        ButterKnife.bind(this);
        changTitle("注册");
        init();
    }

    private void init() {
        btnGetV.setOnTouchListener(this);
        btnReg.setOnTouchListener(this);
        tvXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZhuCeActivity.this, WebRuleActivity.class);
                intent.putExtra("key", "ZCXY");
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only finger-up triggers an action; down and move events fall through and are just
        // consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                switch (v.getId()) {
                    case R.id.btn_getV:
                        getv();
                        break;
                    case R.id.btn_reg:
                        reg();
                        break;
                }
                break;
            default:
                break;
        }
        // Returning true for every event means View.onTouchEvent never runs for these buttons, so
        // their own click handling is bypassed. That is why getv checks isClickable itself.
        return true;
    }

    private void getv() {
        // --倒计时中不重复获取
        if (!btnGetV.isClickable()) {
            return;
        }
        // The empty check runs before the format check so that an empty field gets its own
        // message.
        if (Utils.isEmptyEdit(etPhone)) {
            Utils.showToast(this, "手机号为空");
            return;
        }
        if (!Utils.isPhoneNum(etPhone.getText().toString())) {
            Toast.makeText(this, "手机格式错误", Toast.LENGTH_SHORT).show();
            return;
        }
        // Overwrites the shared mRequest; reg later reuses the same field for its own request.
        mRequest = NoHttp.createStringRequest(HttpIp.GetV, HttpIp.POST);
        // Network only: a failed request is not answered from the cache.
        mRequest.setCacheMode(CacheMode.DEFAULT);
        mRequest.add("mobile", etPhone.getText().toString());
        CallServer.getRequestInstance().add(ZhuCeActivity.this, 0, mRequest, new CustomHttpListener<GetVM>(this, true, GetVM.class) {
            @Override
            public void doWork(GetVM data, String code, String json) {
                System.out.print(json);
                // Keeps the reply's object; reg() does not compare against it, the server checks
                // smscode itself.
                getVM = data.getObject();
                // The countdown starts only from doWork, so a failed or rejected request leaves
                // the button usable for an immediate retry.
                handler_time.postDelayed(runnable, 1000);
                Utils.showToast(ZhuCeActivity.this, "验证码已发到您手机，请注意查收！");
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // Runs after every outcome, success or not, and puts isfirst back to true.
                isfirst = true;
                // Any result code other than "100" shows the server's msg; a missing msg or null
                // jo is swallowed by the catch.
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(ZhuCeActivity.this, jo.getString("msg"));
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

    /**
     * Validation order decides which toast shows first: code, password presence, password format,
     * the repeated password, then agreement checkbox. The phone field is not rechecked here.
     */
    private void reg() {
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
        if (!Utils.isSame(etPwd.getText().toString(), etRpwd.getText().toString())) {
            Toast.makeText(this, "密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!ckIs.isChecked()) {
            Toast.makeText(this, "尚未同意用户协议", Toast.LENGTH_SHORT).show();
            return;
        }
        // A disabled view does not pass touches to its OnTouchListener, so this blocks a second
        // submit until onFinally enables the button again.
        btnReg.setEnabled(false);
        mRequest = NoHttp.createStringRequest(HttpIp.ZhuCe, HttpIp.POST);
        mRequest.add("mobile", etPhone.getText().toString());
        mRequest.add("smscode", etV.getText().toString());
        mRequest.add("password", etPwd.getText().toString());
        CallServer.getRequestInstance().add(ZhuCeActivity.this, 0, mRequest, new CustomHttpListener<LoginM>(this, true, LoginM.class) {
            @Override
            public void doWork(LoginM data, String code, String json) {
                System.out.print(json);
                Utils.showToast(ZhuCeActivity.this, "注册成功");
                // Closes the registration screen only after a successful reply; failures keep the
                // form filled in.
                finish();
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                isfirst = true;
                // Re-enabling here covers both success and error replies, so the button cannot
                // stay disabled after a finished request.
                btnReg.setEnabled(true);
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(ZhuCeActivity.this, jo.getString("msg"));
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
