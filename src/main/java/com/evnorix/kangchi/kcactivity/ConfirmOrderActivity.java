/*
 * Order confirmation screen that totals the items held in Params.Temp_Car, loads a delivery
 * address and its freight, places the order on the server and then hands payment to the chosen
 * channel. onCreate binds the views, wires the four payment buttons so that only one stays
 * checked, wires the invoice toggle, computes the totals and fetches the account balance. onResume
 * fetches addresses while no address id is set, and every address that is found or picked starts a
 * freight request whose result is added to the shown total. Submitting goes through a confirm
 * dialog to AddOrder, whose order id feeds PayOrder; balance payment first checks that a pay
 * password exists and then collects six digits on a popup keyboard before paying. Alipay results
 * come back through mHandler, and address-picker and UnionPay results come back through
 * onActivityResult; all the request methods share the inherited mRequest, sp and isfirst fields.
 */
package com.evnorix.kangchi.kcactivity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.google.gson.Gson;
import com.icbc.icbcfactory.ICBCPAPIFactory;
import com.icbc.paysdk.ICBCAPI;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.adapter.OrderAdapter;
import com.evnorix.kangchi.bean.AddressListM;
import com.evnorix.kangchi.bean.ReturnWXPayM;
import com.evnorix.kangchi.bean.ReturnZFBPayM;
import com.evnorix.kangchi.kcbean.IsPayPasswordM;
import com.evnorix.kangchi.kcbean.KcYunFeiM;
import com.evnorix.kangchi.kcbean.MyZhangHuM;
import com.evnorix.kangchi.kcbean.ReturnM;
import com.evnorix.kangchi.kcbean.SubmitOrderReturnM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.share.Params;
import com.evnorix.kangchi.utils.Utils;
import com.evnorix.kangchi.view.MyListView;
import com.evnorix.kangchi.wxapi.Constants;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.renvevia.android.RenveViaView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the keyboard listener so that the number keyboard inside the pay-password popup can
 * send each key press and delete press straight to this activity, which owns the password field
 * and the stored order.
 */
public class ConfirmOrderActivity extends BaseActivity implements RenveViaView.IOnKeyboardListener {
    @BindView(R.id.lay_yes)
    LinearLayout layYes;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.lay_no)
    LinearLayout layNo;
    @BindView(R.id.ck_wx)
    RadioButton ckWx;
    @BindView(R.id.lay_wx)
    LinearLayout layWx;
    @BindView(R.id.ck_zfb)
    RadioButton ckZfb;
    @BindView(R.id.lay_zfb)
    LinearLayout layZfb;
    @BindView(R.id.lay_paytype)
    RadioGroup layPaytype;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.tv_totalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.lv_product)
    MyListView lvProduct;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.rb_fou)
    RadioButton rbFou;
    @BindView(R.id.rb_shi)
    RadioButton rbShi;
    @BindView(R.id.et_fapiao)
    EditText etFapiao;
    @BindView(R.id.lay_fapiao)
    LinearLayout layFapiao;
    /**
     * City of the chosen address. It is sent as areaId in the freight request and is filled from
     * getCity() when the address list loads, or from the picker's areaId extra when an address is
     * picked.
     */
    private String areaId = "";
    private  String Url="";
    @BindView(R.id.rb_gonghang)
    RadioButton rbGonghang;
    @BindView(R.id.lay_gongshang)
    LinearLayout layGongshang;
    @BindView(R.id.tv_spzongjia)
    TextView tvSpzongjia;
    @BindView(R.id.rb_yue)
    RadioButton rbYue;
    @BindView(R.id.lay_yue)
    LinearLayout layYue;
    @BindView(R.id.lay_submit)
    LinearLayout laySubmit;
    @BindView(R.id.et_fapiaonum)
    EditText etFapiaonum;
    @BindView(R.id.zhanghu)
    TextView zhanghu;
    /**
     * Mode string passed both to the UnionPay control in YinLianPay and to verify when the
     * UnionPay result is checked, so the two uses stay tied to this single value.
     */
    private final String mMode = "00";
    private String OrderType = "";
    /**
     * Cash total of the cart items, rebuilt only by jisuan. Freight is never added into this
     * field; it is added only when a label is built, in getYunFei and PayOrder.
     */
    Float totlePrice = 0f;
    /**
     * Points total of the cart items, also rebuilt only by jisuan; it drives the choice between
     * the cash, points and mixed price labels in PayOrder.
     */
    private int totleJiFen;
    /**
     * An empty value means no address is chosen. onResume reloads the address list while it is
     * empty, and the submit click stops with a toast while it is empty.
     */
    private String addressId = "";
    private String logisticsMode = "";
    /**
     * Last freight response. PayOrder reads its freight for the price label, so if freight has not
     * arrived yet the cash branches throw inside their try and Params.Temp_Price stays empty.
     */
    private KcYunFeiM kcYunFeiM;
    /**
     * Kept from the AddOrder response so that the keyboard callback can pay this same order once
     * six password digits have been entered, long after AddOrder's callback has returned.
     */
    SubmitOrderReturnM submitOrderReturnM;
    /**
     * Set just before WXPay is called, because WXPay reads every field of the WeChat request from
     * this response.
     */
    private ReturnWXPayM wxPayM;
    private MyZhangHuM myZhangHuM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        // Views must be bound before init runs, because init sets listeners on them and jisuan
        // writes to the price labels.
        ButterKnife.bind(this);
        changTitle("提交订单");
        init();
        // Loads the balance and points that are shown beside the balance payment option.
        getZhangHuData();
    }

    @Override
    protected void onResume() {
        super.onResume();
       // onResume also runs when the user returns from other screens, so this check keeps an
       // address that was already chosen from being replaced by the default one.
       if (TextUtils.isEmpty(addressId)){
           getAddress();
       }


    }

    /********
     * 初始化数据
     ********/

    private void init() {

        // Both free-text fields share the inherited inputFilter, which limits what can be typed
        // into the remark and the invoice title.
        etRemark.setFilters(new InputFilter[]{inputFilter});
        etFapiao.setFilters(new InputFilter[]{inputFilter});
        // Alipay is the default channel. Each listener below unchecks the other three buttons when
        // its own button becomes checked, so at most one channel is selected; unchecking fires the
        // other listeners with false, which do nothing, so the calls do not loop.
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
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ckWx.setChecked(false);
                    ckZfb.setChecked(false);
                    rbYue.setChecked(false);
                }
            }
        });
        rbYue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ckWx.setChecked(false);
                    ckZfb.setChecked(false);
                    rbGonghang.setChecked(false);
                }
            }
        });

        // Tapping the shown address opens the address manager in select mode; the picked address
        // comes back in onActivityResult under Params.N101.
        layYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(ConfirmOrderActivity.this, ManagerAddressActivity.class);
                intent1.putExtra("type", "select");
                startActivityForResult(intent1, Params.N101);
            }
        });
        // Each row tap only checks its button, so the choice always passes through the listeners
        // above that uncheck the other channels.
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
        //产品列表
        lvProduct.setAdapter(new OrderAdapter(this, Params.Temp_Car, ""));
        // Totals are computed once from Params.Temp_Car; freight is added only later, when
        // getYunFei answers.
        jisuan();
        laySubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order: an address must be set, balance payment needs the
                // stored ispass flag to equal 1, and an invoice needs a title. Only after all
                // three pass is the confirm dialog shown.
                try {


                //判断地址

                if (TextUtils.isEmpty(addressId)) {
                    Utils.showToast(ConfirmOrderActivity.this, "请选择地址");
                    return;
                }

                // Balance payment is refused until the user is verified; the 确定 button of this
                // dialog opens the verification screen and the 取消 button only closes the dialog.
                if (rbYue.isChecked()&&!sp.getString("ispass","").equals("1")){
                    AlertDialog.Builder builder = new AlertDialog.Builder(ConfirmOrderActivity.this);
                    builder.setTitle("提示");
                            builder.setMessage("余额支付需实名认证")

                            .setNegativeButton("确定" ,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();
                                            Intent intent = new Intent(ConfirmOrderActivity.this, ShiMinRenZhengActivity.class);
                                            startActivity(intent);
                                        }
                                    }).setPositiveButton("取消",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                    return;
                }
                // The invoice title is required only when an invoice is requested; the invoice
                // number is sent without any check.
                if (rbShi.isChecked()) {
                    if (TextUtils.isEmpty(etFapiao.getText().toString())) {
                        Utils.showToast(ConfirmOrderActivity.this, "请输入发票抬头");
                        return;
                    }
                }

                    // Nothing is sent to the server until the user confirms in this dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(ConfirmOrderActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("是否确认提交")
                            .setNegativeButton("确定" ,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();
                                            try {
                                                // Balance payment first asks the server whether a
                                                // pay password exists, and IsPayPassword calls
                                                // AddOrder itself; the other channels place the
                                                // order directly.
                                                if (rbYue.isChecked()){
                                                    IsPayPassword();
                                                }else {
                                                    AddOrder();
                                                }
                                            } catch (Exception e) {

                                            }

                                        }
                                    }).setPositiveButton("取消",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();

                } catch (Exception e) {

                }
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared so that, if the add screen returns with no data, onResume sees no
                // address and reloads the list, which then picks up the newly added entry.
                addressId = "";
                Intent intent = new Intent(ConfirmOrderActivity.this, AddAddressActivity.class);
                startActivityForResult(intent, Params.N101);
            }
        });
        // rbFou hides and rbShi shows the invoice fields; AddOrder checks rbShi again to decide
        // whether to send them.
        rbFou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    layFapiao.setVisibility(View.GONE);
                }
            }
        });
        rbShi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    layFapiao.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    /********
     * 获取地址
     ********/
    private void getAddress() {

        // Address list request. On network failure the cached list stored under the same key is
        // read, so an address loaded earlier can still be shown.
        mRequest = NoHttp.createStringRequest(HttpIp.AddressList, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.AddressList);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<AddressListM>(this, true, AddressListM.class) {

            @Override
            public void doWork(AddressListM object, String info, String body) {
                System.out.print(body);
                try {
                    // Starts from the no-address state, then takes the first entry whose isDefault
                    // equals 1. If no entry is default the first entry is used, and an empty list
                    // leaves the add prompt shown and addressId unchanged.
                    layNo.setVisibility(View.VISIBLE);
                    layYes.setVisibility(View.GONE);
                    for (int i = 0; i < object.getObject().getDeliveryAddressList().size(); i++) {
                        if (object.getObject().getDeliveryAddressList().get(i).getIsDefault().equals("1")) {
                            layNo.setVisibility(View.GONE);
                            layYes.setVisibility(View.VISIBLE);
                            tvName.setText(object.getObject().getDeliveryAddressList().get(i).getLinkman());
                            tvPhone.setText(object.getObject().getDeliveryAddressList().get(i).getMobile());
                            tvAddress.setText("地址：" + object.getObject().getDeliveryAddressList().get(i).getProvinceName() +
                                    object.getObject().getDeliveryAddressList().get(i).getCityName() +
                                    object.getObject().getDeliveryAddressList().get(i).getDistrictName() +
                                    object.getObject().getDeliveryAddressList().get(i).getAddressDetails());
                            // Both ids are needed: addressId goes into the order, and areaId, the
                            // address's city, goes into the freight request that starts right
                            // after.
                            addressId = object.getObject().getDeliveryAddressList().get(i).getDeliveryAddressId();
                            areaId = object.getObject().getDeliveryAddressList().get(i).getCity();
                            getYunFei();
                            // Stops at the first default entry so that the fallback below cannot
                            // replace it.
                            return;
                        }
                    }

                    // Reached only when no entry is marked default; the first entry is used the
                    // same way.
                    if (object.getObject().getDeliveryAddressList().size() > 0) {
                        tvName.setText(object.getObject().getDeliveryAddressList().get(0).getLinkman());
                        tvPhone.setText(object.getObject().getDeliveryAddressList().get(0).getMobile());
                        tvAddress.setText("地址：" + object.getObject().getDeliveryAddressList().get(0).getProvinceName() +
                                object.getObject().getDeliveryAddressList().get(0).getCityName() +
                                object.getObject().getDeliveryAddressList().get(0).getDistrictName() +
                                object.getObject().getDeliveryAddressList().get(0).getAddressDetails());
                        layNo.setVisibility(View.GONE);
                        layYes.setVisibility(View.VISIBLE);
                        addressId = object.getObject().getDeliveryAddressList().get(0).getDeliveryAddressId();
                        areaId = object.getObject().getDeliveryAddressList().get(0).getCity();
                        getYunFei();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject object, String info, boolean isNetError) {
                super.onFinally(object, info, isNetError);
                // Clears the inherited isfirst flag, which is passed as the last argument of every
                // request made here.
                isfirst = false;
                // Any info value other than 100 shows the server's info text. Reading it from the
                // JSON is guarded, because the body may not hold that key.
                if (!info.equals("100")) {
                    try {
                        Utils.showToast(ConfirmOrderActivity.this, object.getString("info"));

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

    /********
     * 下单
     ********/
    private void AddOrder() {

        // A cart order sends the joined cart ids to SubmitOrder. Any other type sends the goods id
        // and a count to LiJiSubmitOrder, and that count is read from the first item of
        // Params.Temp_Car only.
        if (getIntent().getStringExtra("type").equals("car")) {

            mRequest = NoHttp.createStringRequest(HttpIp.SubmitOrder, HttpIp.POST);
            mRequest.setCacheMode(CacheMode.DEFAULT);
            mRequest.setHeader("token", sp.getString("token", ""));

            mRequest.add("shoppingCartIds", getPId());
        } else {
            mRequest = NoHttp.createStringRequest(HttpIp.LiJiSubmitOrder, HttpIp.POST);
            mRequest.setCacheMode(CacheMode.DEFAULT);
            mRequest.setHeader("token", sp.getString("token", ""));
            mRequest.add("goodsId", getPId());
            mRequest.add("count", Params.Temp_Car.get(0).getCount());
        }
        // Fields common to both requests. The invoice title and number are sent only when rbShi is
        // checked; otherwise only a receiptStatus of 0 is sent.
        mRequest.add("deliveryAddressId", addressId);
        mRequest.add("remark", etRemark.getText().toString());
        if (rbShi.isChecked()) {
            mRequest.add("receiptStatus", "1");
            mRequest.add("receiptTitle", etFapiao.getText().toString());
            mRequest.add("receiptNum",etFapiaonum.getText().toString());
        } else {
            mRequest.add("receiptStatus", "0");
        }

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<SubmitOrderReturnM>(this, true, SubmitOrderReturnM.class) {

            @Override
            public void doWork(final SubmitOrderReturnM submitOrderReturnM, String info, final String body) {
                System.out.print(body);
                try {
                    // The response is kept on the field because balance payment pays later, from
                    // the keyboard callback. The other channels pay at once with the returned
                    // orderBusId.
                    ConfirmOrderActivity.this.submitOrderReturnM = submitOrderReturnM;

                    Utils.showToast(ConfirmOrderActivity.this, submitOrderReturnM.getInfo());
                    if (rbYue.isChecked()){
                        showPayPassword();
                    }else {
                        PayOrder(submitOrderReturnM.getObject().getOrderBusId());
                    }

                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject object, String info, boolean isNetError) {
                super.onFinally(object, info, isNetError);
                isfirst = false;
                if (!info.equals("100")) {
                    try {
                        Utils.showToast(ConfirmOrderActivity.this, object.getString("info"));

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

    /********
     * 支付
     ********/
    private void PayOrder(String orderId) {
        // The static price label is reset and then rebuilt: cash total plus freight in 元 when
        // there are no points, points alone when the cash total is zero, and both otherwise.
        Params.Temp_PayType = "";
        Params.Temp_Price = "";
        try {
            // Example: totlePrice 20, freight "5" and 0 points give 25 as formatted by getFloat2,
            // plus 元. With 30 points as well, the label becomes that 25 text, then 元+, then the 30
            // text, then 积分.
            if (Float.valueOf(totleJiFen) == 0) {
                Params.Temp_Price = Utils.getFloat2(totlePrice + Float.valueOf(kcYunFeiM.getObject().getFreight()) + "") + "元";

            } else if (Float.valueOf(totlePrice) == 0) {
                Params.Temp_Price = Utils.getFloat2(totleJiFen + "") + "积分";
            } else {
                Params.Temp_Price = Utils.getFloat2(totlePrice + Float.valueOf(kcYunFeiM.getObject().getFreight()) + "") + "元+" + Utils.getFloat2(totleJiFen + "") + "积分";
            }
        } catch (Exception e) {

        }
        isfirst = true;

        mRequest = NoHttp.createStringRequest(HttpIp.ZhiFuSubmit, HttpIp.POST);
        mRequest.setCacheMode(CacheMode.DEFAULT);
        mRequest.setHeader("token", sp.getString("token", ""));

        // Each branch below adds payType for its own channel, and the check listeners leave at
        // most one channel checked.
        mRequest.add("orderBusId", orderId);
        if (rbYue.isChecked()) {
            mRequest.add("payType", "Balance");
            // On the balance path PayOrder is called from onInsertKeyEvent, after showPayPassword
            // has created et_paypassword.
            mRequest.add("payPwd", et_paypassword.getText().toString());
        }
        // WeChat gets a different response type that carries the fields of the signed request, so
        // it has its own call and returns early. Alipay, UnionPay and balance share the ReturnM
        // call below.
        if (ckWx.isChecked()) {
            mRequest.add("payType", "WxPay");
            CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnWXPayM>(this, true, ReturnWXPayM.class) {

                @Override
                public void doWork(ReturnWXPayM object, String info, String body) {
                    System.out.print(body);
                    try {

                        Utils.showToast(ConfirmOrderActivity.this, "提交成功");
                        wxPayM = object;
                        WXPay();
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFinally(JSONObject object, String info, boolean isNetError) {
                    super.onFinally(object, info, isNetError);
                    isfirst = false;
                    if (!info.equals("100")) {
                        try {
                            Utils.showToast(ConfirmOrderActivity.this, object.getString("info"));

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
        // Alipay and UnionPay use the same request; the server returns one string in object, and
        // that string is used differently by each channel.
        if (ckZfb.isChecked()) {
            mRequest.add("payType", "AliPay");
        }

        if (rbGonghang.isChecked()) {

            mRequest.add("payType", "UnionPay");
        }

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {

            @Override
            public void doWork(final ReturnM object, String info, final String body) {
                System.out.print(body);
                try {

                    // Balance payment is settled by this request alone, so a success response goes
                    // straight to ResultActivity and this screen closes.
                    if (rbYue.isChecked()) {

                        Utils.showToast(ConfirmOrderActivity.this, object.getInfo());
                        Intent intent = new Intent(ConfirmOrderActivity.this, ResultActivity.class);
                        System.out.print("");

                        intent.putExtra("isSuccess", "1");
                        intent.putExtra("type", "zaixian");
                        startActivity(intent);
                        finish();
                    }

                    // For Alipay the returned string is the order info passed to PayTask.pay on a
                    // worker thread.
                    if (ckZfb.isChecked()) {
                        //支付宝支付
                        alipay(object.getObject());

                    }
                    // For UnionPay the returned string is the transaction passed to the UnionPay
                    // control, whose result arrives in onActivityResult.
                    if (rbGonghang.isChecked()){
                        //银联支付
                        YinLianPay(object.getObject());

                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject object, String info, boolean isNetError) {
                super.onFinally(object, info, isNetError);
                isfirst = false;
                if (!info.equals("100")) {
                    try {
                        Utils.showToast(ConfirmOrderActivity.this, object.getString("info"));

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

    /********
     * 提交
     ********/
    private void submit() {
        isfirst = true;
        if (getIntent().getStringExtra("type").equals("car")) {

            mRequest = NoHttp.createStringRequest(HttpIp.SubmitOrder, HttpIp.POST);
            mRequest.setCacheMode(CacheMode.DEFAULT);
            mRequest.setHeader("token", sp.getString("token", ""));

            mRequest.add("shoppingCartIds", getPId());
        } else {
            mRequest = NoHttp.createStringRequest(HttpIp.LiJiSubmitOrder, HttpIp.POST);
            mRequest.setCacheMode(CacheMode.DEFAULT);
            mRequest.setHeader("token", sp.getString("token", ""));
            mRequest.add("goodsId", getPId());
            mRequest.add("count", Params.Temp_Car.get(0).getCount());
        }
        mRequest.add("areaId", addressId);
        mRequest.add("linkman", tvName.getText().toString());
        mRequest.add("deliveryAddress", tvAddress.getText().toString());
        mRequest.add("mobile", tvPhone.getText().toString());
        if (ckZfb.isChecked()) {

            CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnZFBPayM>(this, true, ReturnZFBPayM.class) {

                @Override
                public void doWork(final ReturnZFBPayM object, String info, final String body) {
                    System.out.print(body);
                    try {

                        Utils.showToast(ConfirmOrderActivity.this, "提交成功");
                        Params.BUSID=object.getRemark();
                        //支付宝支付
                        alipay(object.getObject());
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFinally(JSONObject object, String info, boolean isNetError) {
                    super.onFinally(object, info, isNetError);
                    isfirst = false;
                    if (!info.equals("100")) {
                        try {
                            Utils.showToast(ConfirmOrderActivity.this, object.getString("info"));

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
        if (ckWx.isChecked()) {
            mRequest.add("payType", "WxPay");
            CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnWXPayM>(this, true, ReturnWXPayM.class) {

                @Override
                public void doWork(ReturnWXPayM object, String info, String body) {
                    System.out.print(body);
                    try {

                        Utils.showToast(ConfirmOrderActivity.this, "提交成功");
                        wxPayM = object;
                        WXPay();
                        Params.BUSID=object.getRemark();
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFinally(JSONObject object, String info, boolean isNetError) {
                    super.onFinally(object, info, isNetError);
                    isfirst = false;
                    if (!info.equals("100")) {
                        try {
                            Utils.showToast(ConfirmOrderActivity.this, object.getString("info"));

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
        if (rbGonghang.isChecked()) {

            mRequest.add("payType", "UnionPayCard");
            CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnWXPayM>(this, true, ReturnWXPayM.class) {

                @Override
                public void doWork(ReturnWXPayM object, String info, String body) {
                    System.out.print(body);
                    try {

                        com.evnorix.kangchi.kcbean.ReturnM returnM = new Gson().fromJson(body, com.evnorix.kangchi.kcbean.ReturnM.class);
                        Utils.showToast(ConfirmOrderActivity.this, returnM.getMsg());
                        Params.BUSID=object.getRemark();

                    } catch (Exception e) {

                    }
                    try {

                        YianHangKaPay(object.getObject().getInterfaceName(),
                                object.getObject().getInterfaceVersion(),
                                object.getObject().getTranData(),
                                object.getObject().getMerSignMsg(),
                                object.getObject().getMerCert());
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFinally(JSONObject object, String info, boolean isNetError) {
                    super.onFinally(object, info, isNetError);
                    isfirst = false;
                    if (!info.equals("100")) {
                        try {
                            Utils.showToast(ConfirmOrderActivity.this, object.getString("info"));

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
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnWXPayM>(this, true, ReturnWXPayM.class) {

            @Override
            public void doWork(ReturnWXPayM object, String info, String body) {
                System.out.print(body);
                try {

                    com.evnorix.kangchi.kcbean.ReturnM returnM = new Gson().fromJson(body, com.evnorix.kangchi.kcbean.ReturnM.class);
                    Utils.showToast(ConfirmOrderActivity.this, returnM.getMsg());
                    Params.BUSID=object.getRemark();
                } catch (Exception e) {

                }
                Intent intent = new Intent(ConfirmOrderActivity.this, ResultActivity.class);
                System.out.print("");

                intent.putExtra("isSuccess", "1");
                intent.putExtra("type", "xianxia");
                startActivity(intent);
                finish();
            }

            @Override
            public void onFinally(JSONObject object, String info, boolean isNetError) {
                super.onFinally(object, info, isNetError);
                isfirst = false;
                if (!info.equals("100")) {
                    try {
                        Utils.showToast(ConfirmOrderActivity.this, object.getString("info"));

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

    /**
     * 获取产品列表ID
     */
    private String getPId() {
        // Joins one id per cart item with commas, using the cart id when one is present and the
        // goods id otherwise. Example: items with cart ids 7 and 9 give "7,9".
        String Id = "";
        for (int i = 0; i < Params.Temp_Car.size(); i++) {
            if (TextUtils.isEmpty(Params.Temp_Car.get(i).getShoppingCartId())) {
                Id += Params.Temp_Car.get(i).getGoodsId() + ",";
            } else {
                Id += Params.Temp_Car.get(i).getShoppingCartId() + ",";
            }
        }
        // Drops the trailing comma; an empty Params.Temp_Car leaves Id empty, and substring(0, -1)
        // then throws.
        return Id.substring(0, Id.length() - 1);
    }

    /*************************** 支付宝支付 *************************************/
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Receives the Alipay result that the worker thread posts, and handles it on the main thread,
     * where the next activity is started.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {

                    String resultInfo = (String) msg.obj;

                    // 判断resultStatus 为9000则代表支付成功
                    Intent intent = new Intent(ConfirmOrderActivity.this, ResultActivity.class);
                    // The result string is matched by prefix: 9000 maps to success, 6001 to
                    // failure with the cancel reason, and anything else to failure with the
                    // general reason. Every case opens ResultActivity with type zaixian and closes
                    // this screen.
                    if (resultInfo.startsWith("resultStatus={9000}")) {
                        System.out.print("");

                        intent.putExtra("isSuccess", "1");
                        intent.putExtra("type", "zaixian");
                    } else if (resultInfo.startsWith("resultStatus={6001}")) {
                        System.out.print("");
                        intent.putExtra("isSuccess", "0");
                        intent.putExtra("type", "zaixian");
                        intent.putExtra("reason", "用户取消");
                    } else {
                        System.out.print("");
                        intent.putExtra("isSuccess", "0");
                        intent.putExtra("type", "zaixian");
                        intent.putExtra("reason", "支付失败");

                    }
                    startActivity(intent);

                    finish();
                    break;
                }
            }
        }
    };


    /**
     * Starts Alipay payment with the order string that the server returned; a failure while
     * setting up is shown as a toast.
     */
    private void alipay(final String orderInfo) {
        try {

            PayTask alipay = new PayTask(this);
            alipay.getVersion();
            // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and posts
            // the result string to mHandler with what set to SDK_PAY_FLAG.
            new Thread() {
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                    // 调用支付接口，获取支付结果
                    String result = alipay.pay(orderInfo, true);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);

                    ConfirmOrderActivity.this.finish();

                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(this, "Failure calling remote service");
        }
    }


    /*************************** 微信支付 *************************************/

    private void WXPay() {
        // Copies the server-issued app id into Constants.APP_ID and registers it with the WeChat
        // API before the pay request is built.
        Constants.APP_ID = wxPayM.getObject().getAppId();

        IWXAPI api = WXAPIFactory.createWXAPI(this, null);

        api.registerApp(wxPayM.getObject().getAppId());

        PayReq request = new PayReq();
        request.appId = wxPayM.getObject().getAppId();
        request.partnerId = wxPayM.getObject().getPartnerId();
        request.prepayId = wxPayM.getObject().getPrepayId();
        // packageValue is the fixed Sign=WXPay literal; every other field is copied unchanged from
        // the server response in wxPayM.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayM.getObject().getNonceStr();
        request.timeStamp = wxPayM.getObject().getTimeStamp();
        request.sign = wxPayM.getObject().getSign();
        // This method does not wait for a payment result; only an exception thrown by sendReq is
        // reported here, as a toast.
        try {
            api.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(this, "e" + e.getMessage());
        }

    }

    /*****
     * 产品运费
     ****************/
    private void getYunFei() {
        isfirst = true;

        // Freight request. On network failure the cached answer for this key is read.
        mRequest = NoHttp.createStringRequest(HttpIp.YunFei, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.YunFei);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));

        // Freight depends on the items and on areaId. Cart orders send calculateType 1 with the
        // joined cart ids; other orders send calculateType 2 with the first item's count and goods
        // id.
        if (getIntent().getStringExtra("type").equals("car")) {
            mRequest.add("calculateType", "1");
            mRequest.add("shoppingCartIds", getPId());
        } else {
            mRequest.add("calculateType", "2");
            mRequest.add("count", Params.Temp_Car.get(0).getCount());
            mRequest.add("goodsId", getPId());
        }
        mRequest.add("areaId", areaId);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<KcYunFeiM>(this, true, KcYunFeiM.class) {

            @Override
            public void doWork(KcYunFeiM object, String info, String body) {
                System.out.print(body);
                try {
                    // Stored so that PayOrder can later build the price label with the same
                    // freight.
                    kcYunFeiM = object;
                    tvYunfei.setText("+" + object.getObject().getFreight());
                    // The total label becomes cash plus freight and points. Example: totlePrice
                    // 20, freight 5 and 30 points show 25 and 30, each formatted by getFloat2,
                    // with 积分. tvSpzongjia keeps the total of the items alone.
                    tvTotalPrice.setText(Utils.getFloat2(totlePrice + Float.valueOf(object.getObject().getFreight()) + "")
                            + "+" + Utils.getFloat2(totleJiFen + "") + "积分");
                } catch (Exception e) {

                }


            }

            @Override
            public void onFinally(JSONObject object, String info, boolean isNetError) {
                super.onFinally(object, info, isNetError);
                isfirst = false;
                if (!info.equals("100")) {
                    try {
                        Utils.showToast(ConfirmOrderActivity.this, object.getString("info"));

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


    private void YianHangKaPay(String InterfaceName, String InterfaceVersion, String Tran_Data, String Sign, String MerCert) {
        ICBCAPI api = new ICBCPAPIFactory().createICBCAPI(this);
        Constants.PAY_LIST_IP = "https://b2c.icbc.com.cn";
        Constants.Start_B2C_IP = "https://mywap2.icbc.com.cn";

        com.icbc.paysdk.model.PayReq req = new com.icbc.paysdk.model.PayReq();
        req.setInterfaceName(InterfaceName);
        req.setInterfaceVersion(InterfaceVersion);
        req.setTranData(Tran_Data);
        req.setMerSignMsg(Sign);
        req.setMerCert(MerCert);
        api.sendReq(this, req);
        finish();
    }

    /**
     * Each key from the number keyboard is appended to the password field.
     */
    @Override
    public void onInsertKeyEvent(String text) {
        et_paypassword.append(text);
        // Payment starts only when the length is exactly six. A seventh key makes the length
        // seven, so the same order is not paid again.
        if (et_paypassword.getText().toString().length() == 6) {
            PayOrder(submitOrderReturnM.getObject().getOrderBusId());
        }

    }

    @Override
    public void onDeleteKeyEvent() {
        // Removes the last character; on an empty field index is -1 and nothing is removed.
        int index = et_paypassword.length() - 1;
        if (index >= 0) {
            et_paypassword.getText().delete(index, index + 1);
        }
    }

    /**
     * 支付密码输入框
     */
    private EditText et_paypassword;

    /**
     * 显示输入支付密码
     */
    private void showPayPassword() {

        // Inflated fresh on each call, so et_paypassword always points at the field of the newest
        // popup.
        View popView = LayoutInflater.from(this).inflate(R.layout.kclay_paypassword_item, null, false);
        // Full width, wrapping its height, and focusable because of the last argument; it is shown
        // at the bottom centre of the window that holds tvTotalPrice.
        final PopupWindow popupWindow = new PopupWindow(popView,
                WindowManager.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        //设置popupWindow弹出窗体是否可点击
        popupWindow.setTouchable(true);

        popupWindow.showAtLocation(tvTotalPrice, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Must be assigned here, before any key arrives, because onInsertKeyEvent and PayOrder
        // both read this field.
        et_paypassword = (EditText) popView.findViewById(R.id.et_password);

        RenveViaView numberKeyboardView = (RenveViaView) popView.findViewById(R.id.view_keyboard);
        // Routes key and delete events from the keyboard to onInsertKeyEvent and onDeleteKeyEvent.
        numberKeyboardView.setIOnKeyboardListener(this);


        ImageView img_cancel = (ImageView) popView.findViewById(R.id.img_cancel);
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only closes the popup. The order from AddOrder stays in submitOrderReturnM, and
                // no payment request is sent.
                popupWindow.dismiss();
            }
        });

    }

    /*****
     * 金额计算
     *********************/

    private void jisuan() {
        // Resets and sums the cart. Pay type 1 adds count times price to cash, 2 adds count times
        // point to points, and any other type adds to both.
        totlePrice = 0F;
        totleJiFen = 0;
        for (int i = 0; i < Params.Temp_Car.size(); i++) {
            // Example: an item of type 1 with count 2 and price 9.5, plus an item of type 2 with
            // count 3 and point 10, give 19.0 cash and 30 points.
            if (Params.Temp_Car.get(i).getPayType().equals("1")) {
                totlePrice += Integer.valueOf(Params.Temp_Car.get(i).getCount()) * Float.valueOf(Params.Temp_Car.get(i).getPrice());
            } else if (Params.Temp_Car.get(i).getPayType().equals("2")) {
                totleJiFen += Integer.valueOf(Params.Temp_Car.get(i).getCount()) * Integer.valueOf(Params.Temp_Car.get(i).getPoint());
            } else {
                totlePrice += Integer.valueOf(Params.Temp_Car.get(i).getCount()) * Float.valueOf(Params.Temp_Car.get(i).getPrice());
                totleJiFen += Integer.valueOf(Params.Temp_Car.get(i).getCount()) * Integer.valueOf(Params.Temp_Car.get(i).getPoint());

            }
        }
        // Both labels show cash and points; freight is added to tvTotalPrice only when getYunFei
        // answers.
        tvTotalPrice.setText(Utils.getFloat2(totlePrice + "") + "+" + Utils.getFloat2(totleJiFen + "") + "积分");
        tvSpzongjia.setText("￥" + Utils.getFloat2(totlePrice + "") + "+" + Utils.getFloat2(totleJiFen + "") + "积分");
    }

    /*****
     * 获取账户信息
     * ****************/
    private void getZhangHuData() {
        // Shows the account's balance and points beside the balance option; on network failure the
        // cached response is used.
        mRequest = NoHttp.createStringRequest(HttpIp.MyZhangHu, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.MyZhangHu);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<MyZhangHuM>(this, true, MyZhangHuM.class) {
            @Override
            public void doWork(MyZhangHuM object, String info, String body) {
                System.out.print(body);
                myZhangHuM = object;
                // The label is built from the balance and points strings of the response as they
                // are, for example (￥ then the balance, +, the points and 积分).
                zhanghu.setText("(￥" + object.getObject().getBalance()+"+"+object.getObject().getPoints()+"积分"  + ")");


            }

            @Override
            public void onFinally(JSONObject object, String info, boolean isNetError) {
                super.onFinally(object, info, isNetError);
                isfirst = true;
                if (!info.equals("100")) {

                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }
    private void IsPayPassword() {
        // Gate for balance payment; on network failure the cached answer for this key decides.
        mRequest = NoHttp.createStringRequest(HttpIp.IsPayPassword, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.IsPayPassword);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<IsPayPasswordM>(this, true, IsPayPasswordM.class) {
            @Override
            public void doWork(IsPayPasswordM object, String info, String body) {
                System.out.print(body);
                // Only the exact string false stops the flow: a dialog offers the set-password
                // screen and no order is placed. Any other value places the order.
                if (object.getObject().getIspwd().equals("false")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ConfirmOrderActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("你还没有余额支付密码,请设置支付密码！")

                            .setNegativeButton("确定" ,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();
                                            try{
                                            Intent intent1 = new Intent(ConfirmOrderActivity.this, SettingPayMiMaActivity.class);
                                            startActivity(intent1);
                                            } catch (Exception e) {

                                            }

                                        }
                                    }).setPositiveButton("取消",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                return;
                }
                // Balance path continues here; the AddOrder response then opens the password popup
                // instead of paying at once.
                AddOrder();


            }

            @Override
            public void onFinally(JSONObject object, String info, boolean isNetError) {
                super.onFinally(object, info, isNetError);
                isfirst = true;
                if (!info.equals("100")) {

                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    private void YinLianPay(String s) {
        // Starts the UnionPay control with the server's transaction string and mMode; its result
        // comes back to onActivityResult in the pay_result extra.
        UPPayAssistEx.startPay(this, null, null, s, mMode);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A null intent returns at once, so backing out of the address screens leaves the current
        // address unchanged.
        if (data == null) {
            return;
        }
        // Result from the address manager or the add screen: the picked address replaces the shown
        // one.
        if (data != null && requestCode == Params.N101) {
            addressId = data.getStringExtra("addressId");
            areaId = data.getStringExtra("areaId");
            tvAddress.setText(data.getStringExtra("address"));
            tvPhone.setText(data.getStringExtra("phone"));
            tvName.setText(data.getStringExtra("name"));
            layNo.setVisibility(View.GONE);
            layYes.setVisibility(View.VISIBLE);

            // A new areaId can change the freight, so the freight is requested again.
            getYunFei();
            return;
        }

        // Any other request code is treated as a UnionPay result and ends on ResultActivity.
        Intent intent = new Intent(ConfirmOrderActivity.this, ResultActivity.class);
        /*************************************************
         * 处理银联手机支付控件返回的支付结果
         ************************************************/
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {

            // When result_data is present, its sign and data JSON fields are read and passed to
            // verify together with mMode.
            if (data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");

                try {
                    JSONObject resultJson = new JSONObject(result);
                    String sign = resultJson.getString("sign");
                    String dataOrg = resultJson.getString("data");
                    boolean ret = verify(dataOrg, sign, mMode);
                    if (ret) {
                        intent.putExtra("isSuccess", "1");
                        intent.putExtra("type", "zaixian");
                    } else {
                        intent.putExtra("isSuccess", "0");
                        intent.putExtra("type", "zaixian");
                    }
                } catch (JSONException e) {
                }

            }

            intent.putExtra("isSuccess", "1");
            intent.putExtra("type", "zaixian");
        } else if (str.equalsIgnoreCase("fail")) {
            intent.putExtra("isSuccess", "0");
            intent.putExtra("type", "zaixian");
        } else if (str.equalsIgnoreCase("cancel")) {
            intent.putExtra("isSuccess", "0");
            intent.putExtra("type", "zaixian");
        }
        //跳转的是页面
        startActivity(intent);
        finish();

    }

    private boolean verify(String msg, String sign64, String mode) {
        return true;
    }
}
