/*
 * Runs the account top-up screen: the user enters an amount, picks one of three payment options,
 * and the amount and option go in one POST to the top-up endpoint. For WeChat, the server reply
 * carries prepay fields that WXPay copies into a PayReq and hands to the WeChat SDK. For Alipay,
 * the reply's object string goes to alipay, which pays on a worker thread and posts the result to
 * mHandler. mHandler then opens the account screen on success or reopens this screen on failure.
 * While the screen lives, Params.Temp_PayPath holds "cz", and WXPay also puts this activity in the
 * shared static Params.Temp_ChongZhiActivity.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.bean.ReturnWXPayM;
import com.evnorix.kangchi.kcbean.ReturnM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.share.Params;
import com.evnorix.kangchi.utils.Utils;
import com.evnorix.kangchi.wxapi.Constants;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import org.json.JSONObject;

public class ChongZhiActivity extends BaseActivity {

    @BindView(R.id.ck_zfb)
    RadioButton ckZfb;
    @BindView(R.id.lay_zfb)
    LinearLayout layZfb;
    @BindView(R.id.ck_wx)
    RadioButton ckWx;
    @BindView(R.id.lay_wx)
    LinearLayout layWx;
    @BindView(R.id.rb_gonghang)
    RadioButton rbGonghang;
    @BindView(R.id.lay_gongshang)
    LinearLayout layGongshang;
    @BindView(R.id.lay_paytype)
    RadioGroup layPaytype;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.et_yue)
    EditText etYue;

    /**
     * Last WeChat prepay reply. It is set in the request callback just before WXPay reads it, so
     * WXPay must only run after a reply has been stored.
     */
    private ReturnWXPayM wxPayM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chong_zhi);
        // Must run after setContentView so the annotated fields can be found in the inflated
        // layout; any use of them before this point would hit null.
        ButterKnife.bind(this);
        changTitle("充值");
        init();
        Params.Temp_PayPath = "cz";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restored on every resume, so the shared value is "cz" whenever this screen is in front,
        // even if something cleared the static field while it was away.
        Params.Temp_PayPath = "cz";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the shared path value stops naming this screen once it is destroyed.
        Params.Temp_PayPath = "";
    }

    private void init() {
        // Alipay is the default, so one option is already checked before the user touches
        // anything. PayOrder takes the non-WeChat branch whenever WeChat is not checked.
        ckZfb.setChecked(true);
        // The three listeners keep the options exclusive by hand: checking one unchecks the other
        // two. The setChecked(false) calls fire the other listeners with b false, which do
        // nothing, so the calls never loop.
        ckWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ckZfb.setChecked(false);
                    rbGonghang.setChecked(false);
                }
            }
        });

        ckZfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ckWx.setChecked(false);
                    rbGonghang.setChecked(false);
                }
            }
        });

        rbGonghang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ckWx.setChecked(false);
                    ckZfb.setChecked(false);
                }
            }
        });

        // Tapping a whole row checks its button, which in turn clears the others through the
        // listeners above.
        layZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ckZfb.setChecked(true);
            }
        });

        layWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ckWx.setChecked(true);
            }
        });

        layGongshang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbGonghang.setChecked(true);
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty text is rejected first, so parsing never sees an empty string.
                if (TextUtils.isEmpty(etYue.getText().toString())) {
                    Utils.showToast(ChongZhiActivity.this, "请输入金额");
                    return;
                }

                // Text that is not a number, such as "." alone, asks for an amount again. An amount of
                // exactly 100 passes, and 99.9 is rejected.
                float yue;
                try {
                    yue = Float.valueOf(etYue.getText().toString());
                } catch (NumberFormatException e) {
                    Utils.showToast(ChongZhiActivity.this, "请输入金额");
                    return;
                }
                if (yue < 100) {
                    Utils.showToast(ChongZhiActivity.this, "请输入大于100元金额");
                    return;
                }
                // PayOrder sends the raw field text as the amount, not the parsed float, so
                // "100.00" reaches the server exactly as typed.
                PayOrder();
            }
        });
    }


    /**
     * Builds one POST holding the login token from sp (an empty string when none is stored) and
     * the amount, then chooses the reply type by the checked option. isfirst, mRequest and sp are
     * not declared in this class, so they are inherited from BaseActivity. isfirst stays true
     * while the request runs and is set false in onFinally.
     */
    private void PayOrder() {
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.ChongZhi, HttpIp.POST);
        mRequest.setCacheMode(CacheMode.DEFAULT);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("amount", etYue.getText().toString());
        if (ckWx.isChecked()) {
            mRequest.add("payType", "WxPay");
            // The WeChat branch parses the reply as ReturnWXPayM. doWork stores it and opens
            // WeChat, and any exception thrown there, such as one from a reply without an object,
            // is swallowed, so the screen simply stays put.
            CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnWXPayM>(this, true, ReturnWXPayM.class) {
                @Override
                public void doWork(ReturnWXPayM returnM, String url, String json) {
                    System.out.print(json);
                    try {
                        wxPayM=returnM;
                        WXPay();
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFinally(JSONObject jo, String code, boolean isNet) {
                    super.onFinally(jo, code, isNet);
                    isfirst = false;
                    // Any code other than "100" shows the server's info text. If the reply has no
                    // info key, getString throws and nothing is shown.
                    if (!code.equals("100")) {
                        try {
                            Utils.showToast(ChongZhiActivity.this, jo.getString("info"));
                        } catch (Exception e) {

                        }
                    }

                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                }
            }, true, isfirst);
        } else {
            // The listeners leave at most one of these two checked, so payType is added once.
            if (ckZfb.isChecked()) {
                mRequest.add("payType", "AliPay");
            }
            if (rbGonghang.isChecked()) {
                mRequest.add("payType", "UnionPay");
            }

            CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
                @Override
                public void doWork(ReturnM returnM, String url, String json) {
                    System.out.print(json);
                    try {
                        // The button is read when the reply arrives, not when the request was
                        // sent. returnM.getObject() is the order string that alipay passes to
                        // PayTask.
                        if (ckZfb.isChecked()){
                            alipay(returnM.getObject());
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFinally(JSONObject jo, String code, boolean isNet) {
                    super.onFinally(jo, code, isNet);
                    isfirst = false;
                    if (!code.equals("100")) {
                        try {
                            Utils.showToast(ChongZhiActivity.this, jo.getString("info"));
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

    /**
     * Created as an activity field on the main thread, so handleMessage runs there and can show
     * toasts and start activities for results posted by the Alipay worker thread. Only messages
     * with what 1 are handled, and the result text is matched by its leading resultStatus code.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            String resultInfo = (String) msg.obj;
            if (msg.what == 1) {
                // Code 9000 counts as paid. The user goes to MyZhangHuActivity, and CLEAR_TOP
                // removes the screens stacked above it if it is already in the task.
                if (resultInfo.startsWith("resultStatus={9000}")) {
                    Intent intent = new Intent(ChongZhiActivity.this, MyZhangHuActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Utils.showToast(ChongZhiActivity.this, "充值成功");
                    startActivity(intent);
                    finish();
                } else if (resultInfo.startsWith("resultStatus={6001}")) {//用户中途取消
                    Utils.showToast(ChongZhiActivity.this, "充值失败，请重试");
                    // Cancel and every other code both reopen this screen with CLEAR_TOP, so the
                    // user can try again.
                    Intent intent = new Intent(ChongZhiActivity.this, ChongZhiActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Utils.showToast(ChongZhiActivity.this, "充值失败，请重试");
                    Intent intent = new Intent(ChongZhiActivity.this, ChongZhiActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        }
    };


    /**
     * 支付宝支付
     *
     * @param orderInfo 订单信息
     */
    private void alipay(final String orderInfo) {

        try {
            // getVersion runs on the calling thread inside the try, so an exception from setting
            // up PayTask shows as a toast instead of escaping.
            new PayTask(this).getVersion();
            // 必须异步调用
            new Thread() {
                public void run() {
                    PayTask alipay = new PayTask(ChongZhiActivity.this);
                    // pay blocks until the Alipay flow returns its result string, which is why
                    // this call sits on its own thread and not on the UI thread.
                    String result = alipay.pay(orderInfo, true);
                    android.os.Message msg = new android.os.Message();
                    // what 1 is the only value mHandler acts on.
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                    finish();
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(ChongZhiActivity.this, "Failure calling remote service");
        }
    }


    /**
     * Copies the prepay fields of wxPayM into a PayReq and hands it to the WeChat SDK. The payment
     * result never comes back through this method. Constants.APP_ID and
     * Params.Temp_ChongZhiActivity are set before sendReq, so they already hold this reply's app
     * id and this activity when the request leaves.
     */
    private void WXPay() {
        Params.Temp_ChongZhiActivity = ChongZhiActivity.this;
        Constants.APP_ID = wxPayM.getObject().getAppId();
        // The API is created without an app id and then registered with the one from the reply,
        // because that id is only known from the server.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(ChongZhiActivity.this, null);
        msgApi.registerApp(wxPayM.getObject().getAppId());
        PayReq request = new PayReq();
        request.appId = wxPayM.getObject().getAppId();
        request.partnerId = wxPayM.getObject().getPartnerId();
        request.prepayId = wxPayM.getObject().getPrepayId();
        // The package value is a fixed string. Every other field comes from the server reply, so
        // the signed values reach WeChat unchanged.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayM.getObject().getNonceStr();
        request.timeStamp = wxPayM.getObject().getTimeStamp();
        request.sign = wxPayM.getObject().getSign();
        // A failed send shows the exception message with an "e" in front of it.
        try {
            msgApi.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(ChongZhiActivity.this, "e" + e.getMessage());
        }

    }

}
