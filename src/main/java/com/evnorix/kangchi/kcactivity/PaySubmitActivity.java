/*
 * Confirms payment of an order whose id arrives as the "id" intent extra, using four mutually
 * exclusive options; the checked option decides the payType sent. Save refuses balance payment
 * unless the stored "ispass" flag is "1". Otherwise it either runs the balance flow or submits at
 * once: the balance flow checks that a pay password exists, collects six digits in a popup keypad,
 * then submits. A WeChat response is turned into a PayReq for the WeChat SDK, and an AliPay
 * response string is paid on a worker thread, with the result routed through mHandler to
 * ResultActivity. mRequest, isfirst and sp are shared with the base activity.
 */
package com.evnorix.kangchi.kcactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.bean.ReturnWXPayM;
import com.evnorix.kangchi.kcbean.IsPayPasswordM;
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
import com.renvevia.android.RenveViaView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import org.json.JSONObject;

/**
 * 提交订单
 */


public class PaySubmitActivity extends BaseActivity implements RenveViaView.IOnKeyboardListener{
    @BindView(R.id.ck_zfb)
    RadioButton ckZfb;
    @BindView(R.id.lay_zfb)
    LinearLayout layZfb;
    @BindView(R.id.ck_wx)
    RadioButton ckWx;
    @BindView(R.id.lay_wx)
    LinearLayout layWx;
    @BindView(R.id.rb_yue)
    RadioButton rbYue;
    @BindView(R.id.lay_yue)
    LinearLayout layYue;
    @BindView(R.id.rb_gonghang)
    RadioButton rbGonghang;
    @BindView(R.id.lay_gongshang)
    LinearLayout layGongshang;
    @BindView(R.id.lay_paytype)
    RadioGroup layPaytype;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Holds the last WeChat payment response; the WeChat doWork sets it just before WXPay reads
     * it.
     */
    ReturnWXPayM wxPayM;
    /**
     * Set only by showPayPassword, but read by PayOrder and the keypad callbacks, so the balance
     * path must open the popup before they run.
     */
    private EditText et_paypassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_submit);
        ButterKnife.bind(this);
        changTitle("确认支付");
        init();
    }

    private void init() {
        //初始化
        Params.Temp_PayType = "";
        // Checked before any listener is attached, so this default triggers none of the
        // cross-unchecking below.
        ckZfb.setChecked(true);
        // The four listeners keep one option checked: checking one unchecks the other three. Those
        // unchecking calls arrive with b false, so they change nothing and do not cascade.
        ckWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ckZfb.setChecked(false);
                    rbGonghang.setChecked(false);
                    rbYue.setChecked(false);
                }
            }
        });
        ckZfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ckWx.setChecked(false);
                    rbGonghang.setChecked(false);
                    rbYue.setChecked(false);
                }
            }
        });
        rbGonghang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ckWx.setChecked(false);
                    ckZfb.setChecked(false);
                    rbYue.setChecked(false);
                }
            }
        });
        rbYue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ckWx.setChecked(false);
                    ckZfb.setChecked(false);
                    rbGonghang.setChecked(false);
                }
            }
        });
        // Tapping a whole row checks its button, which fires the matching listener above.
        layZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        layYue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbYue.setChecked(true);
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //余额支付只能 用户认证了才能操作
                if (rbYue.isChecked() && !sp.getString("ispass", "").equals("1")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(PaySubmitActivity.this);
                    builder.setTitle("提示");
                    // The button labelled 确定 is registered as the negative button and opens
                    // ShiMinRenZhengActivity on top of this screen; 取消 only closes the dialog.
                    builder.setMessage("余额支付需实名认证").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            Intent it = new Intent(PaySubmitActivity.this, ShiMinRenZhengActivity.class);
                            startActivity(it);
                        }
                    }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).show();
                } else {
                    // Balance first asks the server whether a pay password exists; every other
                    // method submits straight away with the order id extra.
                    if (rbYue.isChecked()) {
                        IsPayPassword();
                    } else {
                        PayOrder(getIntent().getStringExtra("id"));
                    }
                }
            }

        });

    }


    //支付
    private void PayOrder(String id) {
        // Set true before the request is built and passed to CallServer with it; the listeners
        // below set it false once the response finishes.
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.ZhiFuSubmit, HttpIp.POST);
        mRequest.setCacheMode(CacheMode.DEFAULT);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("orderBusId", id);
        // payPwd is read from the popup's EditText, so this branch relies on showPayPassword
        // having run; for example, six keypad digits entered there become the payPwd value.
        if (rbYue.isChecked()) {
            mRequest.add("payType", "Balance");
            mRequest.add("payPwd", et_paypassword.getText().toString());
        }
        // WeChat needs a differently typed response, so it sends its own request and returns;
        // without the return, the shared request below would send the same mRequest a second time.
        if (ckWx.isChecked()) {
            mRequest.add("payType", "WxPay");
            CallServer.getRequestInstance().add(this, 0, mRequest,
                    new CustomHttpListener<ReturnWXPayM>(PaySubmitActivity.this, true, ReturnWXPayM.class) {
                        @Override
                        public void doWork(ReturnWXPayM returnWXPayM, String code, String msg) {
                            System.out.print(msg);
                            try {
                                Utils.showToast(PaySubmitActivity.this, "提交成功");
                                // The response is kept in the field because WXPay reads wxPayM
                                // rather than taking a parameter.
                                wxPayM = returnWXPayM;
                                WXPay();
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onFinally(JSONObject o, String code, boolean isFromCache) {
                            super.onFinally(o, code, isFromCache);
                            isfirst = false;
                            // Any response code other than "100" shows the server's info text; a
                            // missing info key is ignored.
                            if (!code.equals("100")) {
                                try {
                                    Utils.showToast(PaySubmitActivity.this, o.getString("info"));
                                } catch (Exception e) {
                                }
                            }
                        }

                        @Override
                        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                            super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                        }
                    }, true, isfirst);
            return;
        }
        // At most one of these adds a payType. Balance already added its own above, and all three
        // methods share the request sent next.
        if (ckZfb.isChecked()) {
            mRequest.add("payType", "AliPay");
        }
        if (rbGonghang.isChecked()) {
            mRequest.add("payType", "UnionPay");
        }
        CallServer.getRequestInstance().add(this, 0, mRequest,
                new CustomHttpListener<ReturnM>(PaySubmitActivity.this, true, ReturnM.class) {

                    @Override
                    public void doWork(ReturnM returnM, String code, String msg) {
                        System.out.print(msg);
                        try {
                            // Balance needs no payment step on the device: a success response goes
                            // straight to ResultActivity with isSuccess "1" and type "zaixian",
                            // and this screen closes.
                            if (rbYue.isChecked()) {
                                Utils.showToast(PaySubmitActivity.this, returnM.getInfo());
                                Intent it = new Intent(PaySubmitActivity.this, ResultActivity.class);
                                System.out.print("");
                                it.putExtra("isSuccess", "1");
                                it.putExtra("type", "zaixian");
                                startActivity(it);
                                finish();
                            }
                            // For the AliPay option, getObject() supplies the order-info string
                            // passed to alipay.
                            if (ckZfb.isChecked()) {
                                alipay(returnM.getObject());
                            }

                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFinally(JSONObject o, String code, boolean isFromCache) {
                        super.onFinally(o, code, isFromCache);
                        // Reset to false after each submission, unlike IsPayPassword's listener,
                        // which sets it true.
                        isfirst = false;
                        if (!code.equals("100")) {
                            try {
                                Utils.showToast(PaySubmitActivity.this, o.getString("info"));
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
     * 支付宝支付
     */
    private void alipay(final String orderInfo) {
        try {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(PaySubmitActivity.this);
            // The PayTask is created and queried on the calling thread, so a failure here is
            // caught below and shown as a toast instead of starting the thread.
            alipay.getVersion();
            // pay() blocks until the Alipay flow returns, so it runs on a new thread. Its result
            // string is posted to mHandler as what 1, and the UI work happens on the handler's
            // thread.
            new Thread() {
                @Override
                public void run() {
                    // 调用支付接口，获取支付结果
                    String result = new PayTask(PaySubmitActivity.this).pay(orderInfo, true);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);

                    // The worker calls finish() right after posting, so the activity closes
                    // whether or not the handler has run yet; the handler calls finish() again.
                    finish();
                }
            }.start();
        } catch (Exception e) {

            e.printStackTrace();
            Utils.showToast(PaySubmitActivity.this, "Failure calling remote service");
        }

    }

    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so it handles the Alipay result on the main looper.
     */
    Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            String start = (String) msg.obj;

            // Only what 1 is handled. It always opens ResultActivity with type "zaixian" and
            // closes this screen; only the outcome extras differ.
            switch (msg.what) {
                case 1:
                    Intent it = new Intent(PaySubmitActivity.this, ResultActivity.class);
                    // The status is read from the prefix of the result string. A result starting
                    // with resultStatus={9000} gives isSuccess "1", and one starting with
                    // resultStatus={6001} gives "0" with reason 用户取消. Any other result gives "0"
                    // with reason 支付失败.
                    if (start.startsWith("resultStatus={9000}")) {
                        System.out.print("");
                        it.putExtra("isSuccess", "1");
                        it.putExtra("type", "zaixian");

                    } else if (start.startsWith("resultStatus={6001}")) {   //用户取消
                        System.out.print("");
                        it.putExtra("type", "zaixian");
                        it.putExtra("isSuccess", "0");
                        it.putExtra("reason", "用户取消");
                    } else {
                        System.out.print("");
                        it.putExtra("type", "zaixian");
                        it.putExtra("isSuccess", "0");
                        it.putExtra("reason", "支付失败");
                    }
                    startActivity(it);
                    finish();
                    break;
            }
        }
    };

    /**
     * 微信支付
     */
    private void WXPay() {
        // The server-supplied app id is published through the static Constants.APP_ID, and it also
        // registers the app with the WeChat API before the request is sent.
        Constants.APP_ID = wxPayM.getObject().getAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(wxPayM.getObject().getAppId());
        PayReq request = new PayReq();

        request.appId = wxPayM.getObject().getAppId();

        request.partnerId = wxPayM.getObject().getPartnerId();
        request.prepayId = wxPayM.getObject().getPrepayId();
        // packageValue is the fixed Sign=WXPay constant; the other fields are copied exactly as
        // the server signed them.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayM.getObject().getNonceStr();
        request.timeStamp = wxPayM.getObject().getTimeStamp();
        request.sign = wxPayM.getObject().getSign();

        try {
            // sendReq only hands the request to the WeChat app; this activity does not handle the
            // payment result.
            api.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(PaySubmitActivity.this, "e" + e.getMessage());
        }

    }

    @Override
    public void onInsertKeyEvent(String text) {
        // Each keypad key appends its text, and submission fires only when the length becomes
        // exactly 6. For example, the sixth digit calls PayOrder, while a seventh key makes the
        // length 7 and sends nothing more.
        et_paypassword.append(text);
        if (et_paypassword.getText().toString().length() == 6) {
            PayOrder(getIntent().getStringExtra("id"));
        }
    }

    @Override
    public void onDeleteKeyEvent() {
        // index is -1 when the field is empty, so the guard makes delete a no-op there. Otherwise
        // the last character is removed, for example index 2 of "123".
        int index = et_paypassword.length() - 1;

        if (index >= 0) {
            et_paypassword.getText().delete(index, index + 1);
        }

    }

    private void showPayPassword() {
        View passwordView = LayoutInflater.from(this).inflate(R.layout.kclay_paypassword_item, null, false);
        // The last argument makes the popup focusable. It spans the screen width and is anchored
        // at the bottom centre of btnSave's window.
        final PopupWindow window = new PopupWindow(passwordView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 0x000000 has zero alpha, so this background drawable is fully transparent.
        window.setBackgroundDrawable(new ColorDrawable(0x000000));
        window.setOutsideTouchable(false);
        window.setTouchable(true);
        window.showAtLocation(btnSave, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // Each call inflates a new popup and replaces et_paypassword, so digits typed in an
        // earlier popup are dropped; this activity becomes the keypad's listener.
        et_paypassword = (EditText) passwordView.findViewById(R.id.et_password);
        RenveViaView view_keyboard = (RenveViaView) passwordView.findViewById(R.id.view_keyboard);
        view_keyboard.setIOnKeyboardListener(this);
        ImageView img_cancel = (ImageView) passwordView.findViewById(R.id.img_cancel);
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing only closes the popup; no request is sent, and the digits stay in
                // that field until the next popup replaces it.
                window.dismiss();
            }
        });


    }


    /*
    * 判断是否需要设置支付密码
    * */
    private void IsPayPassword() {
        // Cached under its own URL and read from the cache only if the network request fails, like
        // the other requests here.
        mRequest = NoHttp.createStringRequest(HttpIp.IsPayPassword, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.IsPayPassword);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest,
                new CustomHttpListener<IsPayPasswordM>(this, true, IsPayPasswordM.class) {

                    @Override
                    public void doWork(IsPayPasswordM bean, String code, String msg) {
                        System.out.print(msg);
                        // Only the exact string "false" counts as having no password; any other
                        // ispwd value opens the six-digit popup.
                        if (bean.getObject().getIspwd().equals("false")) {   //未设置密码，需要设置密码
                            AlertDialog.Builder builder = new AlertDialog.Builder(PaySubmitActivity.this);
                            builder.setTitle("提示");
                            builder.setMessage("你还没有余额支付密码,请设置支付密码！").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    try{
                                        Intent it = new Intent(PaySubmitActivity.this, SettingPayMiMaActivity.class);
                                        startActivity(it);
                                    }catch (Exception e){

                                    }

                                }
                            }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }).show();
                        } else {
                            showPayPassword();
                        }
                    }

                    @Override
                    public void onFinally(JSONObject o, String code, boolean isFromCache) {
                        super.onFinally(o, code, isFromCache);
                        // Leaves isfirst true; PayOrder sets it true again itself before
                        // submitting.
                        isfirst = true;
                        code.equals("100");
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                    }
                }, true, isfirst);
    }
}
