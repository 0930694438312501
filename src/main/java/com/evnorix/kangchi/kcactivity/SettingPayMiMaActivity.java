/*
 * Lets the user set a six-character payment password after confirming an SMS code. Tapping the
 * code button posts the stored phone number, DES-encoded with a key and IV derived from the
 * current time. On success it starts a 60-second countdown that locks the button. Tapping the
 * submit button checks the three fields locally, then posts the token, phone, code and password,
 * and closes the screen on success. Both requests use the inherited mRequest, sp and isfirst. Both
 * treat any response code other than "100" as a failure and show the server's "info" text.
 */
package com.evnorix.kangchi.kcactivity;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.evnorix.kangchi.utils.Utils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.Calendar;

import org.json.JSONObject;

public class SettingPayMiMaActivity extends BaseActivity implements View.OnTouchListener {

    @BindView(R.id.et_v)
    EditText etV;
    @BindView(R.id.btn_getV)
    Button btnGetV;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_reg)
    Button btnReg;
    @BindView(R.id.et_rpwd)
    EditText etRpwd;

    /**
     * Set from the data object of a successful code request in getv.
     */
    private String getVM = "";

    /**
     * Seconds left in the countdown; the runnable puts it back to 60 when it reaches 0.
     */
    private int timer = 60;
    private Handler handler_time = new Handler();
    /**
     * Each run subtracts one second. The first run comes 1 s after a successful code request: 60
     * becomes 59, the button shows 59 and is made unclickable, and the run reposts itself. The
     * 60th run brings timer to 0, re-enables the button and restores its label, so the lock lasts
     * about 60 s.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            timer--;
            if (timer == 0) {
                btnGetV.setClickable(true);
                btnGetV.setText("获取验证码");
                timer = 60;
            } else {
                // Reposting before the label update keeps the one-second chain going until timer
                // hits 0.
                handler_time.postDelayed(this, 1000);
                btnGetV.setText(timer + "秒后继续");
                btnGetV.setClickable(false);
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settingpaymima);
        ButterKnife.bind(this);
        changTitle("设置支付密码");
        init();
    }

    private void init() {
        // Touch listeners are used instead of click listeners, so the actions fire from onTouch on
        // ACTION_UP.
        btnGetV.setOnTouchListener(this);
        btnReg.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every event, so the buttons' own onTouchEvent never runs.
        // setClickable therefore does not block these handlers.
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
        return true;
    }

    private void getv() {
        // --倒计时中不重复获取
        if (!btnGetV.isClickable()) {
            return;
        }
        mRequest = NoHttp.createStringRequest(HttpIp.GetV, HttpIp.POST);
        // One timestamp feeds both the DES key and the IV and is also sent as the time parameter.
        // The IV is stored in the static JiaMiUtils.DESIV before encode runs.
        String time = Calendar.getInstance().getTimeInMillis() + "";
        String deskey = JiaMiUtils.getkey(time);
        JiaMiUtils.DESIV = JiaMiUtils.getiv(time);
        // The phone comes from the "tel" preference, with an empty default if it is absent.
        String phone = DESUtil.encode(deskey, sp.getString("tel", ""));

        mRequest.add("mobile", phone);
        mRequest.add("time", time);
        mRequest.add("smsKey", "YOUR_SMS_KEY");
        mRequest.add("isReg", "false");

        CallServer.getRequestInstance().add(SettingPayMiMaActivity.this, 0, mRequest, new CustomHttpListener<GetVM>(this, true, GetVM.class) {

            @Override
            public void doWork(GetVM data, String code, String json) {
                System.out.print(json);
                // The countdown starts only on this success path; a failed request leaves the
                // button usable.
                getVM = data.getObject();
                handler_time.postDelayed(runnable, 1000);
                Utils.showToast(SettingPayMiMaActivity.this, "验证码已发到您手机，请注意查收！");
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                isfirst = true;
                // "100" is the success code. For any other code the server's "info" message is
                // shown, and a missing "info" key is ignored silently.
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(SettingPayMiMaActivity.this, jo.getString("info"));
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

    private void reg() {
        // The checks run in order, and the first failure shows its toast and stops the submit.
        if (Utils.isEmptyEdit(etV)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Utils.isEmptyEdit(etPwd)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the length is checked. "12345" is rejected, while any six characters pass here.
        if (etPwd.getText().toString().length() != 6) {
            Toast.makeText(this, "请输入6位数字密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!etPwd.getText().toString().equals(etRpwd.getText().toString())) {
            Toast.makeText(this, "密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        mRequest = NoHttp.createStringRequest(HttpIp.SettingPayPassword, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.SettingPayPassword);
        mRequest.setCacheMode(CacheMode.DEFAULT);
        // Unlike getv, this request sends the phone number unencoded and adds the login token as a
        // header.
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("mobile", sp.getString("tel", ""));
        mRequest.add("smscode", etV.getText().toString());
        mRequest.add("pwd", etPwd.getText().toString());

        CallServer.getRequestInstance().add(SettingPayMiMaActivity.this, 0, mRequest, new CustomHttpListener<LoginM>(this, true, LoginM.class) {

            @Override
            public void doWork(LoginM loginM, String code, String json) {
                System.out.print(json);
                Utils.showToast(SettingPayMiMaActivity.this, "修改成功");
                // The screen closes only after a successful response.
                finish();
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                isfirst = true;
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(SettingPayMiMaActivity.this, jo.getString("info"));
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
