/*
 * Loads one product by its goodsId and fills the text fields, the HTML description and the image
 * carousel. It keeps the total price equal to the unit price times the quantity field. Every path
 * to the quantity (−, +, typing, the num extra) goes through count(), and a text watcher
 * recomputes the total after each change; the total stays blank until the detail answer has set
 * goods. Submit needs a stored token: it posts the goods id and quantity to the cart, then asks
 * for the cart count to refresh the badge. Each request replaces mRequest.
 */
package com.evnorix.kangchi.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.bean.BrandGoodsDetailM;
import com.evnorix.kangchi.kcactivity.LoginActivity;
import com.evnorix.kangchi.kcbean.CarNumM;
import com.evnorix.kangchi.kcbean.ReturnM;
import com.evnorix.kangchi.lunboadapter.LoopAdapter2;
import com.evnorix.kangchi.lunboadapter.SliderInfoM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.utils.Utils;
import com.jude.rollviewpager.RollPagerView;
import com.yolanda.nohttp.NoHttp;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 商品详情 (mall of the earlier version): pictures, name, price and original price, brand, specification, description;
 * the quantity (−/+, at least 1) gives the total, and submit puts that many into the cart. Extras: goodsId, num (the
 * goods' count already in the cart, may be "").
 */
public class ProductDetailActivity extends BaseActivity {
    @BindView(R.id.rp_view)
    RollPagerView rpView;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.tv_heng)
    TextView tvHeng;
    @BindView(R.id.lay_lunbo)
    LinearLayout layLunbo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_yprice)
    TextView tvYprice;
    @BindView(R.id.tv_pinpai)
    TextView tvPinpai;
    @BindView(R.id.tv_guige)
    TextView tvGuige;
    @BindView(R.id.web_content)
    WebView webContent;
    @BindView(R.id.tv_totalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.btn_jian)
    Button btnJian;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.btn_jia)
    Button btnJia;
    @BindView(R.id.lay_submit)
    LinearLayout laySubmit;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    @BindView(R.id.tv_tcount)
    TextView tvTcount;
    @BindView(R.id.f_car)
    FrameLayout fCar;

    /**
     * Null until the first successful detail answer; showTotal and the submit click both check it,
     * so neither acts before the data is in.
     */
    private BrandGoodsDetailM.GoodsBean goods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        ButterKnife.bind(this);
        changTitle("商品详情");
        initCar();
        init();
        getData();
    }

    private void init() {
        String num = getIntent().getStringExtra("num");
        // The extra is used only as a positive integer without a leading zero: "3" stays, while
        // null, "", "0" or "03" give "1".
        etNum.setText(num != null && num.matches("[1-9]\\d*") ? num : "1");
        tvYprice.setPaintFlags(tvYprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        btnJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // count() is at least 1, so at 1 the minus button does nothing and the quantity
                // never drops below 1.
                if (count() > 1) {
                    etNum.setText(String.valueOf(count() - 1));
                }
            }
        });
        btnJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from count(), so an empty or invalid field becomes 2 rather than raising
                // an error.
                etNum.setText(String.valueOf(count() + 1));
            }
        });
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on typing and on the setText calls of the − and + buttons, so the total
                // follows every change.
                showTotal();
            }
        });
        laySubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty token means nobody is logged in; a tap before the detail has loaded
                // (goods still null) is ignored.
                if (sp.getString("token", "").equals("")) {
                    startActivity(new Intent(ProductDetailActivity.this, LoginActivity.class));
                } else if (goods != null) {
                    addCar();
                }
            }
        });
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    /** The quantity typed, 1 when empty or not a number. */
    private int count() {
        try {
            // Values below 1 become 1 through Math.max. Text that is empty, not a number or beyond
            // the int range throws and also gives 1: "-4" → 1, "abc" → 1, "7" → 7.
            return Math.max(1, Integer.parseInt(etNum.getText().toString().trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private void showTotal() {
        // Without a price the total is left as it is, since new BigDecimal would throw on empty or
        // null text.
        if (goods == null || TextUtils.isEmpty(goods.getMyPrice())) {
            return;
        }
        // BigDecimal keeps the amount exact: a price of "12.50" and a quantity of 3 give 37.50,
        // which Utils.getFloat2 then formats for display.
        BigDecimal total = new BigDecimal(goods.getMyPrice()).multiply(new BigDecimal(count()));
        tvTotalPrice.setText("¥" + Utils.getFloat2(total.toPlainString()));
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.ProductDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("id", getIntent().getStringExtra("goodsId"));
        // The final isfirst shows the loading dialog on the first load only; refreshes rely on the
        // swipe spinner.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<BrandGoodsDetailM>(this, true, BrandGoodsDetailM.class) {
            @Override
            public void doWork(BrandGoodsDetailM data, String code, String json) {
                goods = data.getGoods();
                tvTcount.setText(data.getShoppingcartNum());
                showData();
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // Clears isfirst and stops the spinner whatever isSucceed says, so later refreshes
                // show no loading dialog.
                isfirst = false;
                swipeCon.setRefreshing(false);
                // Any answer whose code is not "100" shows the server's msg as a toast; with no
                // JSON nothing is shown.
                if (jo != null && !code.equals("100")) {
                    Utils.showToast(ProductDetailActivity.this, jo.optString("msg"));
                }
            }
        }, true, isfirst);
    }

    private void showData() {
        tvName.setText(goods.getGoodsName());
        tvPrice.setText("¥" + goods.getMyPrice());
        tvYprice.setText("¥" + goods.getPrice());
        tvPinpai.setText(goods.getBrandName());
        tvGuige.setText(goods.getSpecification());
        // Relative image paths in the HTML resolve against BaseImgPath; null content loads an
        // empty page.
        webContent.loadDataWithBaseURL(HttpIp.BaseImgPath, goods.getContent() == null ? "" : goods.getContent(),
                "text/html", "utf-8", null);
        ArrayList<SliderInfoM> slides = new ArrayList<>();
        // goodsImgs is a comma-separated list. Blank entries are dropped and names are trimmed, so
        // "a.jpg, ,b.jpg " gives two slides, a.jpg and b.jpg.
        for (String img : goods.getGoodsImgs() == null ? new String[0] : goods.getGoodsImgs().split(",")) {
            if (!TextUtils.isEmpty(img.trim())) {
                SliderInfoM slide = new SliderInfoM();
                slide.setSliderImg(img.trim());
                slides.add(slide);
            }
        }
        // A new adapter is built on every showData, so a refresh replaces the slides instead of
        // adding to them.
        LoopAdapter2 loopAdapter = new LoopAdapter2(this, rpView);
        rpView.setAdapter(loopAdapter);
        loopAdapter.setImgs(slides);
        layLunbo.setVisibility(slides.isEmpty() ? View.GONE : View.VISIBLE);
        // The price is known only now, so the total is computed here for the quantity already in
        // the field.
        showTotal();
    }

    /** Puts the chosen quantity into the cart, then shows the cart's new count. */
    private void addCar() {
        // Disabled until onFinally re-enables it, so repeated taps cannot send another add while
        // this one runs.
        laySubmit.setEnabled(false);
        mRequest = NoHttp.createStringRequest(HttpIp.AddCar, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("goodsId", goods.getGoodsId());
        // The quantity is read when the request is built, after count() has clamped it to at least
        // 1.
        mRequest.add("count", String.valueOf(count()));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM data, String code, String json) {
                Utils.showToast(ProductDetailActivity.this, data.getMsg());
                // The badge is updated by a separate count request after a successful add.
                getCarNum();
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                laySubmit.setEnabled(true);
                if (jo != null && !code.equals("100")) {
                    Utils.showToast(ProductDetailActivity.this, jo.optString("msg"));
                }
            }
        }, true, true);
    }

    private void getCarNum() {
        mRequest = NoHttp.createStringRequest(HttpIp.ShopCarCount, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // The last argument, false, keeps the loading dialog hidden for this background count.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CarNumM>(this, false, CarNumM.class) {
            @Override
            public void doWork(CarNumM data, String code, String json) {
                tvTcount.setText(data.getObject().getCount());
            }
        }, true, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed with the screen; webContent must not be used after this call.
        webContent.destroy();
    }
}
