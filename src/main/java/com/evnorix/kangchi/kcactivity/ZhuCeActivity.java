/*
 * Runs a registration screen with a phone number, an SMS code, a password typed twice and a link
 * to a rule page. A touch on the code button sends the phone number DES-encoded. When that
 * request's doWork runs, a countdown ticking once a second keeps the button unusable for 60
 * seconds. A touch on the register button validates the inputs and posts them. Its doWork chains
 * straight into a login request with the same phone and password, whose result is saved to the
 * preferences before this screen, and any stored login screen, are finished. All three requests
 * share mRequest and isfirst from BaseActivity.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.DesUtils.DESUtil;
import com.evnorix.kangchi.DesUtils.JiaMiUtils;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.bean.GetVM;
import com.evnorix.kangchi.kcbean.LoginM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.share.Params;
import com.evnorix.kangchi.utils.Utils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.Calendar;

import org.json.JSONObject;

public class ZhuCeActivity extends BaseActivity implements View.OnTouchListener {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_v)
    EditText etV;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_getV)
    Button btnGetV;
    @BindView(R.id.btn_reg)
    Button btnReg;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    /**
     * Holds the object of the last code response handled in doWork. It starts empty and is
     * overwritten on each later one.
     */
    private String getVM = "";
    /**
     * Seconds left in the countdown. The runnable resets it to 60 when it reaches zero, so the
     * next countdown starts again from a full minute.
     */
    private int timer = 60;
    private Handler handler_time = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The decrement comes first, so starting from 60 the first tick shows 59, and the 60th
            // tick reaches 0 and restores the button.
            --timer;
            if (timer == 0) {
                btnGetV.setClickable(true);
                btnGetV.setText("获取验证码");
                timer = 60;
            } else {
                // Only the non-zero branch reposts the runnable, so the chain of ticks stops by
                // itself once the button is restored.
                handler_time.postDelayed(this, 1000);
                btnGetV.setText(timer + "秒后继续");
                // Clickable false is the state getv() checks, because an OnTouchListener still
                // fires on an enabled view that is not clickable.
                btnGetV.setClickable(false);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhu_ce);
        // Binding must come before init(), which uses btnGetV, btnReg and tvXieyi and would find
        // them null otherwise.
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
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_UP triggers an action, so a request is sent when the finger lifts. Every
        // other action, including ACTION_CANCEL, does nothing.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                switch (view.getId()) {
                    case R.id.btn_getV:
                        getv();
                        break;
                    case R.id.btn_reg:
                        reg();
                        break;
                }
                break;
        }
        // Returning true for every event consumes it, so the buttons' own onTouchEvent never runs:
        // no OnClickListener fires and no pressed state is shown. This listener is what drives
        // getv() and reg().
        return true;
    }

    /**
     * Checks the countdown state and the phone number, then requests an SMS code, starting the
     * countdown only from doWork.
     */
    private void getv() {
        // --倒计时中不重复获取
        if (!btnGetV.isClickable()) {
            return;
        }
        if (Utils.isEmptyEdit(etPhone)) {
            Utils.showToast(ZhuCeActivity.this, "手机号为空");
            return;
        }
        if (!Utils.isPhoneNum(etPhone.getText().toString())) {
            Toast.makeText(ZhuCeActivity.this, "手机格式错误", Toast.LENGTH_SHORT).show();
            return;
        }
        // The request is created only after every check passes, so a rejected input leaves
        // mRequest as it was.
        mRequest = NoHttp.createStringRequest(HttpIp.GetV, HttpIp.POST);
        mRequest.setCacheMode(CacheMode.DEFAULT);
        // The phone number is DES-encrypted with a key and IV derived from the timestamp
        String time = Calendar.getInstance().getTimeInMillis() + "";
        String key = JiaMiUtils.getkey(time);
        // The IV is written to the static field JiaMiUtils.DESIV before encode runs, rather than
        // passed to encode. That makes it state shared with any other code using JiaMiUtils.
        JiaMiUtils.DESIV = JiaMiUtils.getiv(time);
        String encodedMobile = DESUtil.encode(key, etPhone.getText().toString());
        mRequest.add("mobile", encodedMobile);
        mRequest.add("time", time);
        mRequest.add("smsKey", "YOUR_SMS_KEY");
        // Only the phone number is encoded. The same time string as the key is sent as "time", and
        // isReg goes as the literal string "true".
        mRequest.add("isReg", "true");
        CallServer.getRequestInstance().add(ZhuCeActivity.this, 0, mRequest, new CustomHttpListener<GetVM>(ZhuCeActivity.this, true, GetVM.class) {
            @Override
            public void doWork(GetVM response, String code, String json) {
                System.out.print(json);
                getVM = response.getObject();
                // The countdown starts only here. A request handled without doWork leaves the
                // button usable.
                handler_time.postDelayed(runnable, 1000);
                Utils.showToast(ZhuCeActivity.this, "验证码已发到您手机，请注意查收！");
            }

            @Override
            public void onFinally(JSONObject jObject, String code, boolean isSucceed) {
                super.onFinally(jObject, code, isSucceed);
                // Set after every response and passed as the last argument of the later add calls
                // in this activity.
                isfirst = true;
                // Any code other than "100" shows the server's "info" text. If jObject is null or
                // lacks "info", the exception is swallowed and nothing is shown.
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(ZhuCeActivity.this, jObject.getString("info"));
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

    /**
     * Validates the code and the password, then posts the registration. The phone field is sent as
     * currently typed and not encoded, unlike in getv().
     */
    private void reg() {
        if (Utils.isEmptyEdit(etV)) {
            Toast.makeText(ZhuCeActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Utils.isEmptyEdit(etPwd)) {
            Toast.makeText(ZhuCeActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Utils.isPwd(etPwd.getText().toString())) {
            Toast.makeText(ZhuCeActivity.this, "请输入6-20位任意组合", Toast.LENGTH_SHORT).show();
            return;
        }
        // The repeat-password field has no bound field, so it is looked up by R.id.et_rpwd on each
        // call. The comparison runs only after the password has passed isPwd.
        if (!Utils.isSame(etPwd.getText().toString(), ((EditText) findViewById(R.id.et_rpwd)).getText().toString())) {
            Toast.makeText(ZhuCeActivity.this, "密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }

        // A disabled view does not dispatch to its OnTouchListener, so further touches cannot
        // reach reg(). onFinally enables the button again after a response.
        btnReg.setEnabled(false);
        mRequest = NoHttp.createStringRequest(HttpIp.ZhuCe, HttpIp.POST);
        mRequest.add("mobile", etPhone.getText().toString());
        mRequest.add("smscode", etV.getText().toString());
        mRequest.add("password", etPwd.getText().toString());
        CallServer.getRequestInstance().add(ZhuCeActivity.this, 0, mRequest, new CustomHttpListener<LoginM>(ZhuCeActivity.this, true, LoginM.class) {
            @Override
            public void doWork(LoginM response, String code, String json) {
                System.out.print(json);
                // login() reads the phone and password fields again rather than values saved here,
                // so it uses whatever they hold when it runs.
                login();
            }

            @Override
            public void onFinally(JSONObject jObject, String code, boolean isSucceed) {
                super.onFinally(jObject, code, isSucceed);
                isfirst = true;
                btnReg.setEnabled(true);
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(ZhuCeActivity.this, jObject.getString("info"));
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

    /**
     * Logs in with the phone number as account name and the typed password, stores the session in
     * the preferences and finishes the screens.
     */
    private void login() {
        mRequest = NoHttp.createStringRequest(HttpIp.Login, HttpIp.POST);
        // The cache key is the login URL itself, so each login request built this way uses the
        // same cache entry under CacheMode.DEFAULT.
        mRequest.setCacheKey(HttpIp.Login);
        mRequest.setCacheMode(CacheMode.DEFAULT);
        mRequest.add("accountName", etPhone.getText().toString());
        mRequest.add("password", etPwd.getText().toString());
        CallServer.getRequestInstance().add(ZhuCeActivity.this, 0, mRequest, new CustomHttpListener<LoginM>(ZhuCeActivity.this, true, LoginM.class) {
            @Override
            public void doWork(LoginM response, String code, String json) {
                System.out.print(json);
                // sp comes from BaseActivity. Token, ispass and accountInfoId from
                // response.getObject() are stored together with the typed phone number.
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("token", response.getObject().getToken());
                editor.putString("tel", etPhone.getText().toString());
                // Any stored "pwd" entry is removed, so no password stays in the preferences after
                // this login.
                editor.remove("pwd");
                editor.putString("ispass", response.getObject().getIsPass());
                editor.putString("accountInfoId", response.getObject().getAccountInfoId());
                // commit() writes synchronously, so the values are saved before the activities are
                // finished below.
                editor.commit();
                // The null check lets this run when no login screen is stored. Otherwise both that
                // screen and this one are finished.
                if (Params.Temp_LoginActivity != null) {
                    Params.Temp_LoginActivity.finish();
                }
                finish();
            }

            @Override
            public void onFinally(JSONObject jObject, String code, boolean isSucceed) {
                super.onFinally(jObject, code, isSucceed);
                isfirst = true;
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(ZhuCeActivity.this, jObject.getString("info"));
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
