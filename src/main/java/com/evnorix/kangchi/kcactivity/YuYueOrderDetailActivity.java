/*
 * Shows the detail of one appointment, chosen by the "id" intent extra, and lets the user pay for
 * it when its status is "3". Each resume calls getData, which stores the parsed YuYueDetailM in
 * yuYueDetailM and calls showData; showData fills the header and passes to setStatus, which picks
 * the sections, price lists and tooth grids to show. For payable orders initPay wires four pay
 * choices. The pay row goes to PayOrder directly, or for balance through IsPayPassword, the
 * password popup and the keyboard callbacks, which submit at six digits. Alipay results come back
 * through mHandler, and WXPay hands WeChat Pay to the WeChat SDK.
 */
package com.evnorix.kangchi.kcactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.bean.ReturnWXPayM;
import com.evnorix.kangchi.kcadapter.BaoXianItemListAdapter;
import com.evnorix.kangchi.kcadapter.ShangYaAdapter;
import com.evnorix.kangchi.kcadapter.XiaYaAdapter;
import com.evnorix.kangchi.kcadapter.ZhiLiaoItemListAdapter;
import com.evnorix.kangchi.kcbean.IsPayPasswordM;
import com.evnorix.kangchi.kcbean.ReturnM;
import com.evnorix.kangchi.kcbean.YuYueDetailM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.share.Params;
import com.evnorix.kangchi.utils.Utils;
import com.evnorix.kangchi.view.MyGridView;
import com.evnorix.kangchi.view.MyListView;
import com.evnorix.kangchi.view.RoundImageView;
import com.evnorix.kangchi.wxapi.Constants;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renvevia.android.RenveViaView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements the keyboard listener so that the popup's number pad built in showPayPassword types
 * into et_paypassword through onInsertKeyEvent and onDeleteKeyEvent.
 */
public class YuYueOrderDetailActivity extends BaseActivity implements RenveViaView.IOnKeyboardListener {


    /**
     * These views are injected by ButterKnife.bind in onCreate and stay unset until then, so no
     * method below may run before that call.
     */
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ordernum)
    TextView tvOrdernum;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_kehuname)
    TextView tvKehuname;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_daodiantime)
    TextView tvDaodiantime;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.lv_list)
    MyListView lvList;
    @BindView(R.id.lv_bxlist)
    MyListView lvBxlist;
    @BindView(R.id.lay_yaweitu)
    LinearLayout layYaweitu;
    @BindView(R.id.tv_ordernum2)
    TextView tvOrdernum2;
    @BindView(R.id.tv_createtime)
    TextView tvCreatetime;
    @BindView(R.id.lay_paytype)
    RadioGroup layPaytype;
    @BindView(R.id.ck_zfb)
    RadioButton ckZfb;
    @BindView(R.id.ck_wx)
    RadioButton ckWx;
    @BindView(R.id.rb_gonghang)
    RadioButton rbGonghang;
    @BindView(R.id.rb_yue)
    RadioButton rbYue;
    @BindView(R.id.lay_Pay)
    LinearLayout layPay;
    @BindView(R.id.lay_baoxian)
    LinearLayout layBaoxian;
    @BindView(R.id.tv_totalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tv_baoxian)
    TextView tvBaoxian;
    @BindView(R.id.tv_bxprice)
    TextView tvBxprice;
    @BindView(R.id.tv_sfprice)
    TextView tvSfprice;
    @BindView(R.id.lay_wx)
    LinearLayout layWx;
    @BindView(R.id.lay_zfb)
    LinearLayout layZfb;
    @BindView(R.id.lay_gongshang)
    LinearLayout layGongshang;
    @BindView(R.id.lay_yue)
    LinearLayout layYue;
    @BindView(R.id.lay_daifu1)
    LinearLayout layDaifu1;
    @BindView(R.id.lay_daifu2)
    LinearLayout layDaifu2;
    @BindView(R.id.lay_zhifu)
    LinearLayout layZhifu;
    @BindView(R.id.lay_caozuo)
    LinearLayout layCaozuo;
    @BindView(R.id.gv_shang)
    MyGridView gvShang;
    @BindView(R.id.gv_xia)
    MyGridView gvXia;
    /**
     * Holds the latest detail response. It is null until the first getData callback and is
     * replaced on every reload, so the arrival button and setStatus always read the most recently
     * loaded appointment.
     */
    private YuYueDetailM yuYueDetailM;
    /**
     * Assigned only when showPayPassword inflates the popup. PayOrder reads it for balance
     * payments, so the popup must have been shown before a balance submit.
     */
    private EditText et_paypassword;
    /**
     * Carries the WeChat Pay response from PayOrder's callback to WXPay, which reads every request
     * field from it; it must be set before WXPay runs.
     */
    ReturnWXPayM wxPayM;

    /**
     * Binding has to happen before init, because init attaches a click listener to btnSave.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_yue_order_detail);
        ButterKnife.bind(this);
        changTitle("预约详情");
        init();
    }

    /**
     * Reloading here, and not in onCreate, refreshes the screen every time the user comes back
     * from a screen started here, such as real-name verification, pay-password setup or a result
     * screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * The arrival call takes the appointment id from the loaded detail, not from the intent extra.
     * setStatus hides btnSave at its start and shows it again only for status "1".
     */
    private void init() {
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DaoDian(yuYueDetailM.getObject().getAppointment().getAppointmentId());
            }
        });

    }

    /**
     * Posts the intent's "id" extra as appointmentId with the saved token header. The current
     * isfirst value goes to CallServer as the last argument. Any exception thrown while drawing
     * the response is swallowed in doWork.
     */
    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.YuYueOrderDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("appointmentId", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<YuYueDetailM>(this, true, YuYueDetailM.class) {
            @Override
            public void doWork(YuYueDetailM yuYueDetailM, String code, String json) {
                try {
                    // The parameter shadows the field, so the outer field is assigned explicitly;
                    // this must come before showData, which reads only the field.
                    YuYueOrderDetailActivity.this.yuYueDetailM = yuYueDetailM;
                    showData();
                } catch (Exception e) {

                }

            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // After a load finishes, isfirst is false for later getData calls. DaoDian and
                // PayOrder set it back to true before sending their own requests.
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    /**
     * A missing nested object or a null field throws, and the catch silently stops the remaining
     * lines. Views filled earlier keep their new text, and setStatus does not run.
     */
    private void showData() {
        try {
            tvName.setText(yuYueDetailM.getObject().getStore().getStoreName());
            tvOrdernum.setText(yuYueDetailM.getObject().getAppointment().getAppointmentNo());
            tvOrdernum2.setText(yuYueDetailM.getObject().getAppointment().getAppointmentNo());
            // Only the first entry of the comma-separated storeImgs is loaded. For example,
            // "a.jpg,b.jpg" loads BaseImgPath + "a.jpg". The launcher icon is shown while loading
            // and on error.
            // A store without images loads the base path alone, which shows the error icon.
            String storeImgs = yuYueDetailM.getObject().getStore().getStoreImgs();
            Glide.with(this).load(HttpIp.BaseImgPath + (storeImgs == null ? "" : storeImgs.split(",")[0])).placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher).into(imgHead);
            tvAdd.setText("地址：" + yuYueDetailM.getObject().getStore().getStoreAddress());
            tvKehuname.setText(yuYueDetailM.getObject().getAppointment().getName());
            tvTel.setText(yuYueDetailM.getObject().getAppointment().getTelephone());
            tvDaodiantime.setText(yuYueDetailM.getObject().getAppointment().getArrivalDate());
            // The creation date goes into tvStatus first. setStatus replaces it with a label for
            // every listed status, so only a status outside the switch keeps the date.
            tvStatus.setText(yuYueDetailM.getObject().getAppointment().getCreateDate());
            setStatus();

        } catch (Exception e) {

        }

    }

    /**
     * Hides every action and payment section first, so a reload after a status change cannot leave
     * an earlier status's sections visible. It then shows only what the current status needs.
     * Statuses are compared as strings, so a differently formatted value such as "03" matches no
     * case and leaves all sections hidden.
     */
    private void setStatus() {
        try {
            layCaozuo.setVisibility(View.GONE);
            btnSave.setVisibility(View.GONE);
            layDaifu1.setVisibility(View.GONE);
            layDaifu2.setVisibility(View.GONE);
            layZhifu.setVisibility(View.GONE);
            switch (yuYueDetailM.getObject().getAppointment().getStatus()) {
                case "98":
                    tvStatus.setText("已爽约");
                    break;
                case "99":
                    tvStatus.setText("已删除");
                    break;
                case "-1":
                    tvStatus.setText("已取消");
                    break;
                case "-2":
                    tvStatus.setText("预约失败");
                    break;
                case "0":
                    tvStatus.setText("待确认");
                    break;
                case "1":
                    tvStatus.setText("待上门");
                    // Awaiting the visit is the one state whose 我已到店 (confirm arrival) button shows.
                    layCaozuo.setVisibility(View.VISIBLE);
                    btnSave.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    tvStatus.setText("进行中");
                    break;
                // This is the payable state. It shows the treatment and insurance lists, the price
                // summary, the payment block and, when tags exist, the tooth grids.
                case "3":
                    layDaifu1.setVisibility(View.VISIBLE);
                    tvStatus.setText("待支付");
                    try {
                        // Each adapter is set inside its own try, so a missing list leaves the
                        // other list and the price summary unaffected.
                        lvList.setAdapter(new ZhiLiaoItemListAdapter(yuYueDetailM.getObject().getAppointmentStoreProductList(), this));
                    } catch (Exception e) {

                    }
                    try {
                        lvBxlist.setAdapter(new BaoXianItemListAdapter(yuYueDetailM.getObject().getAppointmentInsuranceList(), this));
                    } catch (Exception e) {

                    }
                    try {
                        // Adds the insurance lines' string amounts to the appointment amount. For
                        // example, amount "100" with insurance amounts "20" and "15.5" gives 100.0
                        // + 35.5, shown as "￥135.5" in both price fields.
                        if (yuYueDetailM.getObject().getAppointmentInsuranceList().size() > 0) {
                            float aFloat = 0;
                            for (int i = 0; i < yuYueDetailM.getObject().getAppointmentInsuranceList().size(); i++) {
                                aFloat = aFloat + Float.valueOf(yuYueDetailM.getObject().getAppointmentInsuranceList().get(i).getAmount());

                            }
                            tvSfprice.setText("￥" + (Float.valueOf(yuYueDetailM.getObject().getAppointment().getAmount()) + Float.valueOf(aFloat)));
                            tvTotalPrice.setText("￥" + (Float.valueOf(yuYueDetailM.getObject().getAppointment().getAmount()) + Float.valueOf(aFloat)));
                        } else {
                            layBaoxian.setVisibility(View.GONE);
                            tvSfprice.setText("￥" + Float.valueOf(yuYueDetailM.getObject().getAppointment().getAmount()));
                            tvTotalPrice.setText("￥" + Float.valueOf(yuYueDetailM.getObject().getAppointment().getAmount()));
                        }
                        tvCreatetime.setText(yuYueDetailM.getObject().getAppointment().getCreateDate());
                    } catch (Exception e) {
                        // Runs when the list is null or an amount fails to parse: the insurance
                        // row is hidden and the bare amount is shown. If the appointment amount
                        // itself does not parse, this throws again and reaches setStatus's outer
                        // catch, which skips the payment block and the tooth grids.
                        layBaoxian.setVisibility(View.GONE);
                        tvSfprice.setText("￥" + Float.valueOf(yuYueDetailM.getObject().getAppointment().getAmount()));
                        tvTotalPrice.setText("￥" + Float.valueOf(yuYueDetailM.getObject().getAppointment().getAmount()));
                    }
                    // initPay runs only in this branch, so the pay listeners are attached only
                    // while the payment block is visible. They are attached again on every reload
                    // that lands here.
                    try {
                        layDaifu2.setVisibility(View.VISIBLE);
                        layZhifu.setVisibility(View.VISIBLE);
                        initPay();
                    } catch (Exception e) {

                    }

                    // The tagging list is read outside any inner try. If it is null, setStatus
                    // ends through the outer catch.
                    if (yuYueDetailM.getObject().getAppointmentTaggingList().size() > 0) {
                        layYaweitu.setVisibility(View.VISIBLE);
                        showYa();
                    }
                    break;
                case "11":
                    tvStatus.setText("退款中");
                    break;
                case "12":
                    tvStatus.setText("已退款");
                    break;
                // In the completed state the insurance cost comes from the appointment's own count
                // and unit price, not from an insurance list, and no payment block is shown.
                case "20":
                    tvStatus.setText("已完成");
                    layDaifu1.setVisibility(View.VISIBLE);
                    tvStatus.setText("已完成");
                    try {
                        lvList.setAdapter(new ZhiLiaoItemListAdapter(yuYueDetailM.getObject().getAppointmentStoreProductList(), this));
                    } catch (Exception e) {

                    }
                    try {
                        if (!TextUtils.isEmpty(yuYueDetailM.getObject().getAppointment().getInsuranceCount())) {
                            layBaoxian.setVisibility(View.VISIBLE);
                            tvBaoxian.setText("保险x" +
                                    yuYueDetailM.getObject().getAppointment().getInsuranceCount());
                            // The unit price and count are parsed as integers and multiplied. For
                            // example, price "30" and count "2" show "￥60", and with amount "100"
                            // the totals read "￥160.0" because the float sum prints with a
                            // decimal. A price such as "30.5" fails Integer.valueOf, and the catch
                            // leaves the price views as they were.
                            tvBxprice.setText("￥" + Integer.valueOf(yuYueDetailM.getObject().getAppointment().getInsurancePrice()) *
                                    Integer.valueOf(yuYueDetailM.getObject().getAppointment().getInsuranceCount()));
                            tvSfprice.setText("￥" + (Float.valueOf(yuYueDetailM.getObject().getAppointment().getAmount()) +
                                    Integer.valueOf(yuYueDetailM.getObject().getAppointment().getInsurancePrice()) *
                                            Integer.valueOf(yuYueDetailM.getObject().getAppointment().getInsuranceCount()))
                            );
                            tvTotalPrice.setText("￥" + (Float.valueOf(yuYueDetailM.getObject().getAppointment().getAmount()) +
                                    Integer.valueOf(yuYueDetailM.getObject().getAppointment().getInsurancePrice()) *
                                            Integer.valueOf(yuYueDetailM.getObject().getAppointment().getInsuranceCount()))
                            );

                        } else {
                            layBaoxian.setVisibility(View.GONE);
                            tvSfprice.setText("￥" + Float.valueOf(yuYueDetailM.getObject().getAppointment().getAmount()));
                            tvTotalPrice.setText("￥" + Float.valueOf(yuYueDetailM.getObject().getAppointment().getAmount()));
                        }
                        tvCreatetime.setText(yuYueDetailM.getObject().getAppointment().getCreateDate());
                    } catch (Exception e) {

                    }

                    if (yuYueDetailM.getObject().getAppointmentTaggingList().size() > 0) {
                        layYaweitu.setVisibility(View.VISIBLE);
                        showYa();
                    }
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Posts the appointment id to mark arrival. On success it toasts the server info and calls
     * getData, so setStatus redraws from the new status.
     */
    private void DaoDian(String id) {
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.YuYueDaoDian, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.YuYueDaoDian);
        // Network only: a failed request is not answered from the cache.
        mRequest.setCacheMode(CacheMode.DEFAULT);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("appointmentId", id);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM returnM, String code, String json) {
                System.out.print(json);
                Utils.showToast(YuYueOrderDetailActivity.this, returnM.getInfo());
                getData();
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                isfirst = true;
                // For any code other than "100" the server's info text is toasted. A response with
                // no info key shows nothing.
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(YuYueOrderDetailActivity.this, jo.getString("info"));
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
     * Alipay is preselected. Each pay button's listener unchecks the other three when it becomes
     * checked, so at most one choice is selected. Unchecking fires the listeners with false, which
     * does nothing, so the calls cannot loop.
     */
    private void initPay() {
        ckZfb.setChecked(true);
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
        // Tapping anywhere on a row checks its button, and the listeners above then clear the
        // other choices.
        layZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ckZfb.setChecked(true);
            }
        });
        layWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ckWx.setChecked(true);
            }
        });
        layGongshang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbGonghang.setChecked(true);
            }
        });
        layYue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbYue.setChecked(true);
            }
        });
        // Balance payment needs the saved "ispass" flag to equal "1"; otherwise a dialog offers
        // the real-name screen. Balance with the flag goes through the pay-password check. Every
        // other choice submits at once.
        layPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rbYue.isChecked() && !sp.getString("ispass", "").equals("1")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(YuYueOrderDetailActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("余额支付需实名认证")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    //去实名认证
                                    Intent intent = new Intent(YuYueOrderDetailActivity.this, ShiMinRenZhengActivity.class);
                                    startActivity(intent);
                                }
                            }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    if (rbYue.isChecked()) {
                        IsPayPassword();
                    } else {
                        PayOrder(getIntent().getStringExtra("id"));
                    }
                }
            }
        });
    }

    /**
     * Stores the pay type and the displayed total in shared Params fields, then posts one payment
     * request whose payType follows the checked choice. WeChat Pay has its own listener and
     * returns early because its response parses into ReturnWXPayM. Alipay, union pay and balance
     * share the second listener, which parses ReturnM.
     */
    private void PayOrder(String appointmentId) {
        Params.Temp_PayType = "yuyue";
        // The total is copied from tvTotalPrice's text with the currency sign included, for
        // example "￥135.5".
        Params.Temp_Price = tvTotalPrice.getText().toString();
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.ZhiFuSubmit, HttpIp.POST);
        mRequest.setCacheMode(CacheMode.DEFAULT);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("appointmentId", appointmentId);
        if (rbYue.isChecked()) {
            mRequest.add("payType", "Balance");
            // et_paypassword is set here because a balance submit comes only from
            // onInsertKeyEvent, which runs inside the password popup.
            mRequest.add("payPwd", et_paypassword.getText().toString().toString());
        }
        if (ckWx.isChecked()) {
            mRequest.add("payType", "WxPay");
            CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnWXPayM>(this, true, ReturnWXPayM.class) {
                @Override
                public void doWork(ReturnWXPayM returnM, String Msg, String json) {
                    System.out.print(json);
                    try {
                        Utils.showToast(YuYueOrderDetailActivity.this, "提交成功");
                        wxPayM = returnM;
                        WXPay();
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFinally(JSONObject jo, String code, boolean isNetErr) {
                    super.onFinally(jo, code, isNetErr);
                    isfirst = false;
                    // For any code other than "100" the server's info is toasted, and the WeChat
                    // flow has not started because doWork did not run.
                    if (!code.equals("100")) {
                        try {
                            Utils.showToast(YuYueOrderDetailActivity.this, jo.getString("info"));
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
            return;
        }
        if (ckZfb.isChecked()) {
            mRequest.add("payType", "AliPay");
        }
        if (rbGonghang.isChecked()) {
            mRequest.add("payType", "UnionPay");
        }
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM returnM, String Msg, String json) {
                System.out.print(json);
                try {
                    // A balance success toasts the server info, opens the result screen marked as
                    // successful and closes this activity.
                    if (rbYue.isChecked()) {
                        Utils.showToast(YuYueOrderDetailActivity.this, returnM.getInfo());
                        Intent intent = new Intent(YuYueOrderDetailActivity.this, ResultActivity.class);
                        System.out.print("");
                        intent.putExtra("isSuccess", "1");
                        intent.putExtra("type", "yuyue");
                        startActivity(intent);
                        finish();
                    }
                    // For Alipay the response object string is passed unchanged as the order info
                    // to the Alipay SDK.
                    if (ckZfb.isChecked()) {
                        alipay(returnM.getObject());
                    }

                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isNetErr) {
                super.onFinally(jo, code, isNetErr);
                isfirst = false;
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(YuYueOrderDetailActivity.this, jo.getString("info"));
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
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread. The result string
     * is posted to mHandler on the main thread, and the worker thread then calls finish.
     */
    private void alipay(String order) {
        final String orderInfo = order;   // 订单信息

        try {
            PayTask alipay = new PayTask(this);
            String s = alipay.getVersion();
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(YuYueOrderDetailActivity.this);
                    String result = alipay.pay(orderInfo, true);

                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                    finish();
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(this, "Failure calling remote service");
        }
    }

    /**
     * Turns the Alipay result string into a ResultActivity launch. The prefix resultStatus={9000}
     * marks success, {6001} marks a cancel with its reason, and anything else marks a failure.
     * This activity may already be finishing when the message arrives, because the pay thread
     * calls finish right after sending.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            String resultInfo = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    // 判断resultStatus 为9000则代表支付成功
                    Intent intent = new Intent(YuYueOrderDetailActivity.this, ResultActivity.class);
                    // The match is on the start of the string only. For example,
                    // "resultStatus={9000};memo=..." counts as success, while a result with the
                    // fields in another order falls through to failure.
                    if (resultInfo.startsWith("resultStatus={9000}")) {
                        System.out.print("");
                        intent.putExtra("isSuccess", "1");
                        intent.putExtra("type", "yuyue");
                    } else if (resultInfo.startsWith("resultStatus={6001}")) {
                        System.out.print("");
                        intent.putExtra("isSuccess", "0");
                        intent.putExtra("type", "yuyue");
                        intent.putExtra("reason", "用户取消");
                    } else {
                        System.out.print("");
                        intent.putExtra("isSuccess", "0");
                        intent.putExtra("type", "yuyue");
                        intent.putExtra("reason", "支付失败");
                    }
                    startActivity(intent);
                    break;
            }
        }
    };

    /**
     * Copies the server-signed fields from wxPayM into a PayReq and sends it through the WeChat
     * SDK. It also writes the server's app id into the shared Constants.APP_ID and registers the
     * API with that id before sending.
     */
    private void WXPay() {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(YuYueOrderDetailActivity.this, null);
        Constants.APP_ID = wxPayM.getObject().getAppId();

        msgApi.registerApp(wxPayM.getObject().getAppId());
        PayReq request = new PayReq();
        request.appId = wxPayM.getObject().getAppId();

        //商户ID
        request.partnerId = wxPayM.getObject().getPartnerId();

        request.prepayId = wxPayM.getObject().getPrepayId();

        // The fixed package value is the one the WeChat app-pay request format requires. Only the
        // other fields come from the server.
        request.packageValue = "Sign=WXPay";

        //随机串，后台实现
        request.nonceStr = wxPayM.getObject().getNonceStr();
        //时间戳
        request.timeStamp = wxPayM.getObject().getTimeStamp();
        //签名
        request.sign = wxPayM.getObject().getSign();
        try {
            msgApi.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(this, "e" + e.getMessage());
        }
    }

    //牙位图
    private void showYa() {
        // Each array holds 16 drawable ids, one per tooth position, at indexes 0 to 15.
        Integer[] shTopImgs = {R.mipmap.top1_tooth_01, R.mipmap.top1_tooth_02,
                R.mipmap.top1_tooth_03, R.mipmap.top1_tooth_04, R.mipmap.top1_tooth_05,
                R.mipmap.top1_tooth_06, R.mipmap.top1_tooth_07, R.mipmap.top1_tooth_08,
                R.mipmap.top1_tooth_09, R.mipmap.top1_tooth_10, R.mipmap.top1_tooth_11,
                R.mipmap.top1_tooth_12, R.mipmap.top1_tooth_13, R.mipmap.top1_tooth_14,
                R.mipmap.top1_tooth_15, R.mipmap.top1_tooth_16,
        };
        Integer[] topImgs = {R.mipmap.top_tooth_01, R.mipmap.top_tooth_02,
                R.mipmap.top_tooth_03, R.mipmap.top_tooth_04, R.mipmap.top_tooth_05,
                R.mipmap.top_tooth_06, R.mipmap.top_tooth_07, R.mipmap.top_tooth_08,
                R.mipmap.top_tooth_09, R.mipmap.top_tooth_10, R.mipmap.top_tooth_11,
                R.mipmap.top_tooth_12, R.mipmap.top_tooth_13, R.mipmap.top_tooth_14,
                R.mipmap.top_tooth_15, R.mipmap.top_tooth_16,
        };
        Integer[] bottomImgs = {R.mipmap.bottom1_tooth_01, R.mipmap.bottom1_tooth_02,
                R.mipmap.bottom1_tooth_03, R.mipmap.bottom1_tooth_04, R.mipmap.bottom1_tooth_05,
                R.mipmap.bottom1_tooth_06, R.mipmap.bottom1_tooth_07, R.mipmap.bottom1_tooth_08,
                R.mipmap.bottom1_tooth_09, R.mipmap.bottom1_tooth_10, R.mipmap.bottom1_tooth_11,
                R.mipmap.bottom1_tooth_12, R.mipmap.bottom1_tooth_13, R.mipmap.bottom1_tooth_14,
                R.mipmap.bottom1_tooth_15, R.mipmap.bottom1_tooth_16,
        };

        Integer[] xiaImgs = {R.mipmap.bottom_tooth_01, R.mipmap.bottom_tooth_02,
                R.mipmap.bottom_tooth_03, R.mipmap.bottom_tooth_04, R.mipmap.bottom_tooth_05,
                R.mipmap.bottom_tooth_06, R.mipmap.bottom_tooth_07, R.mipmap.bottom_tooth_08,
                R.mipmap.bottom_tooth_09, R.mipmap.bottom_tooth_10, R.mipmap.bottom_tooth_11,
                R.mipmap.bottom_tooth_12, R.mipmap.bottom_tooth_13, R.mipmap.bottom_tooth_14,
                R.mipmap.bottom_tooth_15, R.mipmap.bottom_tooth_16,
        };
        ShangYaAdapter shangadapter = null;
        XiaYaAdapter xiaadapter = null;
        try {
            // Tags whose tooth string contains "t" go to the upper map and all others to the lower
            // map. Each is keyed by the number left after removing the letter, with the tag's no
            // as the value. For example, "t5" gives indexs {5: no} and "b12" gives indexs2 {12:
            // no}. A repeated tooth keeps the last tag's no.
            Map<Integer, String> indexs = new HashMap<Integer, String>();
            Map<Integer, String> indexs2 = new HashMap<Integer, String>();
            for (int i = 0; i < yuYueDetailM.getObject().getAppointmentTaggingList().size(); i++) {
                if (yuYueDetailM.getObject().getAppointmentTaggingList().get(i).getTooth().contains("t")) {
                    indexs.put(Integer.valueOf(yuYueDetailM.getObject().getAppointmentTaggingList().get(i).getTooth().replace("t", ""))
                            , yuYueDetailM.getObject().getAppointmentTaggingList().get(i).getNo());
                } else {
                    indexs2.put(Integer.valueOf(yuYueDetailM.getObject().getAppointmentTaggingList().get(i).getTooth().replace("b", ""))
                            , yuYueDetailM.getObject().getAppointmentTaggingList().get(i).getNo());
                }

            }
            shangadapter = new ShangYaAdapter(shTopImgs, this, indexs);
            try {
                if (yuYueDetailM.getObject().getAppointmentTaggingList().size() > 0) {
                    gvShang.setAdapter(shangadapter);
                }
            } catch (Exception e) {

            }
            xiaadapter = new XiaYaAdapter(bottomImgs, this, indexs2);
        } catch (Exception e) {
            System.out.print("");
            return;
        }
        try {
            if (yuYueDetailM.getObject().getAppointmentTaggingList().size() > 0) {
                gvXia.setAdapter(xiaadapter);
            }
        } catch (Exception e) {

        }


    }

    /**
     * Each key press appends to the field. Reaching exactly six characters submits a balance
     * payment; a seventh key makes the length 7, so it does not submit again.
     */
    @Override
    public void onInsertKeyEvent(String text) {
        //输入满6位密码时自动提交支付
        et_paypassword.append(text);
        if (et_paypassword.getText().toString().length() == 6) {
            PayOrder(getIntent().getStringExtra("id"));
        }
    }

    @Override
    public void onDeleteKeyEvent() {
        // Removes the last character. On an empty field start is -1, so nothing is deleted.
        int start = et_paypassword.length() - 1;
        if (start >= 0) {
            et_paypassword.getText().delete(start, start + 1);
        }
    }

    /**
     * Shows a focusable popup at the bottom with the password field and number pad, and makes this
     * activity the pad's listener. et_paypassword is replaced with the new field on every call, so
     * typed digits always go to the popup shown most recently.
     */
    private void showPayPassword() {
        View view = LayoutInflater.from(this).inflate(R.layout.kclay_paypassword_item, null, false);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setOutsideTouchable(false);
        window.setTouchable(true);
        window.showAtLocation(btnSave, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        et_paypassword = (EditText) view.findViewById(R.id.et_password);
        RenveViaView keyboardView = (RenveViaView) view.findViewById(R.id.view_keyboard);
        keyboardView.setIOnKeyboardListener(this);
        ((ImageView) view.findViewById(R.id.img_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击取消按钮关闭弹窗
                window.dismiss();
            }
        });


    }

    /**
     * Asks the server whether a balance pay password exists. A value of "false" offers the
     * password-setup screen, and any other value opens the password popup.
     */
    private void IsPayPassword() {
        mRequest = NoHttp.createStringRequest(HttpIp.IsPayPassword, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.IsPayPassword);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<IsPayPasswordM>(this, true, IsPayPasswordM.class) {
            @Override
            public void doWork(IsPayPasswordM returnM, String Msg, String json) {
                System.out.print(json);
                if (returnM.getObject().getIspwd().equals("false")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(YuYueOrderDetailActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("你还没有余额支付密码,请设置支付密码！")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    //去设置支付密码
                                    try {
                                        startActivity(new Intent(YuYueOrderDetailActivity.this, SettingPayMiMaActivity.class));
                                    } catch (Exception e) {

                                    }

                                }
                            }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    showPayPassword();
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isNetErr) {
                super.onFinally(jo, code, isNetErr);
                // Unlike the other requests, no message is shown for a code other than "100".
                // isfirst is left true for the next request.
                isfirst = true;
                if (!code.equals("100")) {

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
