/*
 * Shows one shop order's details and lets the user act on it according to its status. onCreate
 * binds the views and wires the click handlers. Each onResume, and each pull-to-refresh, posts the
 * order id from the launching intent, stores the reply in orderDetailM and renders it through
 * showData; onResume also fetches the cart count. showData fills address, products and prices,
 * then hides every action button and shows only those the order status string allows. Cancel,
 * refund and confirm-receipt post the order id and reload the detail, delete closes the screen and
 * pay opens the payment screen; all read the id from orderDetailM, so they need a finished load
 * first.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.kcadapter.KcOrderProAdapter;
import com.evnorix.kangchi.kcbean.CarNumM;
import com.evnorix.kangchi.kcbean.ReturnM;
import com.evnorix.kangchi.kcbean.ShangChengOrderDetailM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.share.Params;
import com.evnorix.kangchi.utils.Utils;
import com.evnorix.kangchi.view.MyListView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import org.json.JSONObject;

import java.math.BigDecimal;

/**
 * Description:订单详情
 */
public class ShangChengOrderDetailActivity extends BaseActivity {


    /**
     * These views are filled in by ButterKnife.bind in onCreate and are null before that call, so
     * nothing may touch them earlier.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.lv_product)
    MyListView lvProduct;
    @BindView(R.id.tv_tcount)
    TextView tvTcount;
    @BindView(R.id.lay_caozuo)
    LinearLayout layCaozuo;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_ordernum)
    TextView tvOrdernum;
    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.lay_fapiao)
    LinearLayout layFapiao;
    @BindView(R.id.tv_totleprice)
    TextView tvTotleprice;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.tv_fapiao)
    TextView tvFapiao;
    @BindView(R.id.tv_shijiprice)
    TextView tvShijiprice;
    @BindView(R.id.tv_quxiao)
    TextView tvQuxiao;
    @BindView(R.id.tv_tuikuan)
    TextView tvTuikuan;
    @BindView(R.id.tv_fukuan)
    TextView tvFukuan;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    @BindView(R.id.tv_shouhuo)
    TextView tvShouhuo;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.lay_remark)
    LinearLayout layRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.lay_fahuodate)
    LinearLayout layFahuodate;
    @BindView(R.id.tv_fahuodate)
    TextView tvFahuodate;
    @BindView(R.id.tv_shouhuodate)
    TextView tvShouhuodate;
    @BindView(R.id.lay_shouhuodate)
    LinearLayout layShouhuodate;
    @BindView(R.id.tv_kuaiditype)
    TextView tvKuaiditype;
    @BindView(R.id.tv_kuaidinum)
    TextView tvKuaidinum;
    @BindView(R.id.lay_kuaiditype)
    LinearLayout layKuaiditype;
    @BindView(R.id.lay_kuaidinum)
    LinearLayout layKuaidinum;

    /**
     * Holds the last order detail the server returned. It is null until the first load succeeds
     * and is replaced on every reload. showData and every action handler read it.
     */
    private ShangChengOrderDetailM orderDetailM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shang_cheng_order_detail);
        // Binding must come after setContentView, because ButterKnife looks the ids up in the
        // layout that call installs.
        ButterKnife.bind(this);
        changTitle("订单详情");
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate means the status and buttons are fetched again
        // whenever the screen comes back to the front, for example after the payment screen
        // closes.
        getData();
        getCarNumData();
    }

    private void init() {
        // A pull gesture reloads only the order detail, not the cart count; getData's onFinally
        // stops the spinner.
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        //删除
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isfirst is set before the action is sent and is passed on to CallServer as the
                // last argument of add; each action method also sets it again itself.
                isfirst = true;
                ShanChu(orderDetailM.getObject().getOrderBus().getOrderBusId());
            }
        });
        //取消订单
        tvQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isfirst = true;
                QuXiao(orderDetailM.getObject().getOrderBus().getOrderBusId());
            }
        });
        tvShouhuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isfirst = true;
                ShouHuo(orderDetailM.getObject().getOrderBus().getOrderBusId());
            }
        });
        //退款申请
        tvTuikuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isfirst = true;
                TuiKuan(orderDetailM.getObject().getOrderBus().getOrderBusId());
            }
        });
        //去支付
        tvFukuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom total exactly as shown (for example "￥109.5" or "￥8.0+500积分") goes
                // into a shared static field before the payment screen starts. The order id
                // travels in the intent extra "id".
                Params.Temp_Price = tvShijiprice.getText().toString();
                Intent intent = new Intent(ShangChengOrderDetailActivity.this, PaySubmitActivity.class);
                intent.putExtra("id", orderDetailM.getObject().getOrderBus().getOrderBusId());
                startActivity(intent);
            }
        });
        //快递单号复制
        layKuaidinum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception here, such as orderDetailM still being null, is swallowed, so no
                // toast appears and the clipboard is left as it was.
                try {
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText(null, orderDetailM.getObject().getOrderBus().getLogisticsNo()));
                    Utils.showToast(ShangChengOrderDetailActivity.this, "复制完成");
                } catch (Exception e) {
                }
            }
        });
    }

    //获取订单详情
    private void getData() {
        // The order id comes from the intent extra "orderBusId", so the screen that launches this
        // one must supply it.
        mRequest = NoHttp.createStringRequest(HttpIp.OrderDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("orderBusId", getIntent().getStringExtra("orderBusId"));
        // On success the reply replaces orderDetailM before showData runs. If rendering throws,
        // the exception is swallowed and the screen keeps whatever it already showed.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ShangChengOrderDetailM>(this, true, ShangChengOrderDetailM.class) {

            @Override
            public void doWork(ShangChengOrderDetailM result, String code, String json) {
                System.out.print(json);
                try {
                    orderDetailM = result;
                    showData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // After a detail load finishes, isfirst is reset to false, which is the opposite
                // of what the action callbacks set.
                isfirst = false;
                swipeCon.setRefreshing(false);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }


        }, true, isfirst);
    }

    //订单详情显示
    private void showData() {

        // A failure anywhere in this block skips the rest of it, but the button reset and status
        // switch below still run. If orderDetailM is null, every action button ends up hidden.
        try {
            tvName.setText(orderDetailM.getObject().getOrderBus().getLinkman());
            tvPhone.setText(orderDetailM.getObject().getOrderBus().getMobile());
            // The four address parts are joined with no separator, and string concatenation turns
            // a null part into the text "null".
            tvAddress.setText(orderDetailM.getObject().getOrderBus().getProvinceName() + orderDetailM.getObject().getOrderBus().getCityName() + orderDetailM.getObject().getOrderBus().getDistrictName() + orderDetailM.getObject().getOrderBus().getDeliveryAddress());
            // A new adapter is built on every load and is given the order status along with the
            // product list.
            lvProduct.setAdapter(new KcOrderProAdapter(this, orderDetailM.getObject().getOrderDetailsList(), orderDetailM.getObject().getOrderBus().getOrderStatus()));
            tvDate.setText(orderDetailM.getObject().getOrderBus().getCreateDate());
            tvOrdernum.setText(orderDetailM.getObject().getOrderBus().getOrderNo());
            tvPaytype.setText(orderDetailM.getObject().getOrderBus().getPayType());
            // Freight is shown as the raw string after "+￥", so "10" appears as "+￥10".
            tvYunfei.setText("+￥" + orderDetailM.getObject().getOrderBus().getFreight());
            tvFapiao.setText(orderDetailM.getObject().getOrderBus().getReceiptTitle());
            //顶部显示金额
            try {
                // This chooses between a cash, points or mixed label. Point "0" with amount "99"
                // gives "￥99". Amount "0" with point "500" gives "500积分". Amount "99" with point
                // "500" gives "￥99+500积分". A null point throws and leaves the old text in place.
                if (orderDetailM.getObject().getOrderBus().getPoint().equals("0")) {
                    tvTotleprice.setText("￥" + orderDetailM.getObject().getOrderBus().getAmount());
                } else if (orderDetailM.getObject().getOrderBus().getAmount().equals("0")) {
                    tvTotleprice.setText(orderDetailM.getObject().getOrderBus().getPoint() + "积分");
                } else {
                    tvTotleprice.setText("￥" + orderDetailM.getObject().getOrderBus().getAmount() + "+" + orderDetailM.getObject().getOrderBus().getPoint() + "积分");
                }
            } catch (Exception e) {
            }

            //底部金额显示
            try {
                // The bottom total adds freight to the amount as decimals, e.g. amount "99.5" and
                // freight "10" give "￥109.5"; a non-numeric value throws NumberFormatException and
                // leaves the previous text.
                if (orderDetailM.getObject().getOrderBus().getPoint().equals("0")) {
                    tvShijiprice.setText("￥" + new BigDecimal(orderDetailM.getObject().getOrderBus().getAmount()).add(new BigDecimal(orderDetailM.getObject().getOrderBus().getFreight())));
                } else if (orderDetailM.getObject().getOrderBus().getAmount().equals("0")) {
                    // The freight is compared as the string "0". With amount "0", point "500" and
                    // freight "8", the next branch shows "￥8.0+500积分", because Float.valueOf
                    // formats 8 as "8.0".
                    if (orderDetailM.getObject().getOrderBus().getFreight().equals("0")) {
                        tvShijiprice.setText(orderDetailM.getObject().getOrderBus().getPoint() + "积分");
                    } else {
                        tvShijiprice.setText("￥" + Float.valueOf(orderDetailM.getObject().getOrderBus().getFreight()) + "+" + orderDetailM.getObject().getOrderBus().getPoint() + "积分");
                    }
                } else {
                    // In the mixed case BigDecimal keeps the scale of its inputs, so amount
                    // "99.50" plus freight "10" gives "￥109.50+500积分".
                    tvShijiprice.setText("￥" + new BigDecimal(orderDetailM.getObject().getOrderBus().getAmount()).add(new BigDecimal(orderDetailM.getObject().getOrderBus().getFreight())) + "+" + orderDetailM.getObject().getOrderBus().getPoint() + "积分");
                }
            } catch (Exception e) {
            }

            //备注显示
            if (TextUtils.isEmpty(orderDetailM.getObject().getOrderBus().getRemark())) {
                // An empty or null remark hides the whole remark row instead of showing a blank
                // one.
                layRemark.setVisibility(View.GONE);
            } else {
                tvRemark.setText(orderDetailM.getObject().getOrderBus().getRemark());
                layRemark.setVisibility(View.VISIBLE);
            }

            //发票信息是否显示
            if (TextUtils.isEmpty(orderDetailM.getObject().getOrderBus().getReceiptTitle())) {
                // The invoice row is only ever hidden here and is never made visible again in this
                // class.
                layFapiao.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        // Every action control is hidden first, so each status shows only its own buttons. A
        // status that matches no case, or a failed switch, leaves the whole action bar hidden.
        layCaozuo.setVisibility(View.GONE);
        tvQuxiao.setVisibility(View.GONE);
        tvFukuan.setVisibility(View.GONE);
        tvShouhuo.setVisibility(View.GONE);
        tvDel.setVisibility(View.GONE);
        tvTuikuan.setVisibility(View.GONE);

        try {
            // The status is matched as a string. "0" offers cancel and pay, "1" offers refund, "2"
            // offers confirm-receipt with shipping info, "20" adds the finish date and offers
            // refund and delete, and "-1" and "12" offer only delete.
            switch (orderDetailM.getObject().getOrderBus().getOrderStatus()) {
                case "0"://待付款

                    layCaozuo.setVisibility(View.VISIBLE);
                    tvQuxiao.setVisibility(View.VISIBLE);
                    tvFukuan.setVisibility(View.VISIBLE);
                    break;
                case "1"://待发货

                    layCaozuo.setVisibility(View.VISIBLE);
                    tvTuikuan.setVisibility(View.VISIBLE);
                    break;
                case "2"://待收货

                    try {
                        // If reading the shipping fields throws, the rest of them are skipped, but
                        // the action bar and confirm button below are still shown.
                        layFahuodate.setVisibility(View.VISIBLE);
                        tvFahuodate.setText(orderDetailM.getObject().getOrderBus().getSendDate());
                        layKuaiditype.setVisibility(View.VISIBLE);
                        tvKuaiditype.setText(orderDetailM.getObject().getOrderBus().getLogisticsType());
                        layKuaidinum.setVisibility(View.VISIBLE);
                        tvKuaidinum.setText(orderDetailM.getObject().getOrderBus().getLogisticsNo());
                    } catch (Exception e) {
                    }

                    layCaozuo.setVisibility(View.VISIBLE);
                    tvShouhuo.setVisibility(View.VISIBLE);
                    break;
                case "20"://已收货，显示发货、收货日期和快递信息
                    try {
                        layFahuodate.setVisibility(View.VISIBLE);
                        tvFahuodate.setText(orderDetailM.getObject().getOrderBus().getSendDate());
                        layShouhuodate.setVisibility(View.VISIBLE);
                        tvShouhuodate.setText(orderDetailM.getObject().getOrderBus().getFinishDate());
                        layKuaiditype.setVisibility(View.VISIBLE);
                        tvKuaiditype.setText(orderDetailM.getObject().getOrderBus().getLogisticsType());
                        layKuaidinum.setVisibility(View.VISIBLE);
                        tvKuaidinum.setText(orderDetailM.getObject().getOrderBus().getLogisticsNo());
                    } catch (Exception e) {
                    }

                    // A received order can still request a refund, and it can also be deleted.
                    tvTuikuan.setVisibility(View.VISIBLE);
                    layCaozuo.setVisibility(View.VISIBLE);
                    tvDel.setVisibility(View.VISIBLE);
                    break;
                case "-1"://订单已取消

                    layCaozuo.setVisibility(View.VISIBLE);
                    tvDel.setVisibility(View.VISIBLE);
                    break;
                case "12":

                    layCaozuo.setVisibility(View.VISIBLE);
                    tvDel.setVisibility(View.VISIBLE);
                    break;
            }
        } catch (Exception e) {
        }

    }

    //确认收货
    private void ShouHuo(String orderid) {
        // Cancel, confirm, refund and delete share this shape: a POST with the order id and token,
        // sent to the network only, so a failed request is not answered from the cache.
        isfirst = true;
        // The request is sent to the order's confirm-receipt address, with the cache key set to
        // that same address.
        mRequest = NoHttp.createStringRequest(HttpIp.ShouHuoOrder, HttpIp.POST);
        //设置缓存模式
        mRequest.setCacheKey(HttpIp.ShouHuoOrder);
        mRequest.setCacheMode(CacheMode.DEFAULT);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("orderBusId", orderid);

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {

            @Override
            public void doWork(ReturnM result, String code, String json) {
                System.out.print(json);
                // After a successful confirmation the detail is reloaded, so the status switch
                // rebuilds the buttons for the new status.
                getData();
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // isfirst is set to true on every finish, successful or not, before the next
                // request reads it.
                isfirst = true;
                // Any result code other than "100" shows the server's "info" message; a null
                // code would throw here.
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(ShangChengOrderDetailActivity.this, jo.getString("info"));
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

    //退款申请
    private void TuiKuan(String orderid) {
        // The refund request has the same form as confirm-receipt, apart from the address and
        // cache key.
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.TuiKuanOrder, HttpIp.POST);
        //设置缓存模式
        mRequest.setCacheKey(HttpIp.TuiKuanOrder);
        mRequest.setCacheMode(CacheMode.DEFAULT);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("orderBusId", orderid);

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {

            @Override
            public void doWork(ReturnM result, String code, String json) {
                System.out.print(json);
                // Reloading the detail lets the new status decide which buttons remain.
                getData();
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                isfirst = true;
                // Any code other than "100" shows the server's "info" text as a toast. If reading
                // that text fails, nothing is shown.
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(ShangChengOrderDetailActivity.this, jo.getString("info"));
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

    //取消订单

    private void QuXiao(String orderid) {
        // Cancelling is offered only for status "0", and it posts the same order id field as the
        // other actions.
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.QuXiaoOrder, HttpIp.POST);
        //设置缓存模式
        mRequest.setCacheKey(HttpIp.QuXiaoOrder);
        mRequest.setCacheMode(CacheMode.DEFAULT);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("orderBusId", orderid);

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {

            @Override
            public void doWork(ReturnM result, String code, String json) {
                System.out.print(json);
                // After cancelling, the reload normally moves the order to a status that shows
                // only delete.
                getData();
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                isfirst = true;
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(ShangChengOrderDetailActivity.this, jo.getString("info"));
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

    //删除订单

    private void ShanChu(String orderid) {
        // This delete request is reached from statuses "20", "-1" and "12".
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.ShanChuOrder, HttpIp.POST);
        //设置缓存模式
        mRequest.setCacheKey(HttpIp.ShanChuOrder);
        mRequest.setCacheMode(CacheMode.DEFAULT);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("orderBusId", orderid);

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {

            @Override
            public void doWork(ReturnM result, String code, String json) {
                System.out.print(json);
                // On success the screen closes instead of reloading, because the deleted order no
                // longer has a detail to show.
                finish();
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                isfirst = true;
                // A failed delete leaves the screen open and shows the server's message.
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(ShangChengOrderDetailActivity.this, jo.getString("info"));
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
     * Fetches the shopping cart count on each onResume, with the token header only and no order
     * id.
     */
    private void getCarNumData() {
        mRequest = NoHttp.createStringRequest(HttpIp.ShopCarCount, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // It passes isfirst just as the detail load does, and runs right after getData in
        // onResume, so both requests read the same value.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CarNumM>(this, true, CarNumM.class) {

            @Override
            public void doWork(CarNumM result, String code, String json) {
                System.out.print(json);
                try {
                    // The count arrives in the reply's info field and is shown as text. If that
                    // throws, the old count stays on screen.
                    tvTcount.setText(result.getInfo());
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

        }, true, isfirst);
    }


}
