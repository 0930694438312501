/*
 * Shows one goods item, fetched by the id extra, and lets a logged-in user favourite it, add it to
 * the cart or order it at once. onCreate reads the id first, builds the views and adapters in
 * init, then asks for the detail and the first review page. onResume refreshes the cart badge and
 * the favourite icon only when a token is stored. goods stays null until the detail answer
 * arrives, and the cart and buy buttons ignore taps until then. Review pages are counted by ye and
 * appended by the load-more action, and isShouCang decides whether a favourite tap adds or
 * removes. Every action that needs an account goes through checkLogin first.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.kcadapter.KCPingJiaAdapter;
import com.evnorix.kangchi.kcbean.CarNumM;
import com.evnorix.kangchi.kcbean.KCPingJiaM;
import com.evnorix.kangchi.kcbean.KcCarListM;
import com.evnorix.kangchi.kcbean.ReturnM;
import com.evnorix.kangchi.kcbean.ShangPinDetailM;
import com.evnorix.kangchi.lunboadapter.LoopAdapter2;
import com.evnorix.kangchi.lunboadapter.SliderInfoM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.share.Params;
import com.evnorix.kangchi.utils.Utils;
import com.evnorix.kangchi.view.MyListView;
import com.evnorix.kangchi.view.WrapContentLinearLayoutManager;
import com.jude.rollviewpager.RollPagerView;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 商品详情: pictures, price (cash, points or both), stock and sales, parameters, description and
 * reviews of the goods given as extra "id"; favourite, add to cart, buy now and the cart badge.
 * Buy now hands one row (no shoppingCartId) to ConfirmOrderActivity through Params.Temp_Car.
 */
public class ShangPinDetailActivity extends BaseActivity {
    @BindView(R.id.rp_view)
    RollPagerView rpView;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.tv_heng)
    TextView tvHeng;
    @BindView(R.id.lay_lunbo)
    LinearLayout layLunbo;
    @BindView(R.id.tv_xianjia)
    TextView tvXianjia;
    @BindView(R.id.tv_yuanjia)
    TextView tvYuanjia;
    @BindView(R.id.lay_qian)
    LinearLayout layQian;
    @BindView(R.id.tv_qian)
    TextView tvQian;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.lay_qianjiajifen)
    LinearLayout layQianjiajifen;
    @BindView(R.id.tv_quanjifen)
    TextView tvQuanjifen;
    @BindView(R.id.lay_jifen)
    LinearLayout layJifen;
    @BindView(R.id.tv_kuncunxiaoliang)
    TextView tvKuncunxiaoliang;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.web_xiangqing)
    WebView webXiangqing;
    @BindView(R.id.lv_pingjia)
    RefreshRecyclerView lvPingjia;
    @BindView(R.id.lay_shoucang)
    LinearLayout layShoucang;
    @BindView(R.id.lay_gouwuche)
    LinearLayout layGouwuche;
    @BindView(R.id.lay_jiesuan)
    LinearLayout layJiesuan;
    @BindView(R.id.lv_canshu)
    MyListView lvCanshu;
    @BindView(R.id.f_car)
    FrameLayout fCar;
    @BindView(R.id.img_shoucang)
    ImageView imgShoucang;
    @BindView(R.id.tv_tcount)
    TextView tvTcount;

    private String id;
    /**
     * Set only by a successful detail answer; null before that.
     */
    private ShangPinDetailM.ObjectBean goods;
    private KCPingJiaAdapter pingJiaAdapter;
    /** Last review page requested (getPingJia adds one before asking). */
    private int ye = 0;
    /**
     * The favourite state as last reported by the server or toggled after a change; it picks the
     * endpoint for the next favourite tap.
     */
    private boolean isShouCang = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shang_pin_detail);
        ButterKnife.bind(this);
        changTitle("商品详情");
        // The id must be read before init and the requests, which all send it as the goods id or
        // target id.
        id = getIntent().getStringExtra("id");
        init();
        getData();
        // Runs after init, so the review adapter already exists when the first page arrives.
        getPingJia();
    }

    /** Badge and favourite state may change on other screens (cart, login, my favourites). */
    @Override
    protected void onResume() {
        super.onResume();
        // A logged-out user gets no badge or favourite requests, and both icons keep their layout
        // state.
        if (!isLogin()) {
            return;
        }
        getCarNumData();
        getShouCang();
    }

    private boolean isLogin() {
        // Being logged in here means only that a non-empty token is stored; the token is not
        // checked with the server.
        return !TextUtils.isEmpty(sp.getString("token", ""));
    }

    /** Not logged in: opens the login screen and answers false. */
    private boolean checkLogin() {
        if (isLogin()) {
            return true;
        }
        // The caller's action is dropped, so the user has to tap again after logging in.
        startActivity(new Intent(this, LoginActivity.class));
        return false;
    }

    private void init() {
        fCar.setVisibility(View.VISIBLE);
        // setFlags replaces the whole flag set, so anti-aliasing is added back alongside the
        // strike-through on the original price.
        tvYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        pingJiaAdapter = new KCPingJiaAdapter(this);
        lvPingjia.setLayoutManager(new WrapContentLinearLayoutManager(this));
        lvPingjia.setAdapter(pingJiaAdapter);
        // Each load-more asks for the next page through getPingJia, which advances ye.
        lvPingjia.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getPingJia();
            }
        });
        fCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin()) {
                    startActivity(new Intent(ShangPinDetailActivity.this, CarActivity.class));
                }
            }
        });
        layShoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin()) {
                    ShouCang();
                }
            }
        });
        layGouwuche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods check keeps the tap inert until the detail has loaded, because BuyNow
                // reads the price, stock and pay type from it.
                if (checkLogin() && goods != null) {
                    AddCar();
                }
            }
        });
        layJiesuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin() && goods != null) {
                    BuyNow();
                }
            }
        });
    }

    /** 商品详情 */
    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.ShangPinDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("id", id);
        mRequest.add("goods_type", "0");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ShangPinDetailM>(this, true, ShangPinDetailM.class) {
            @Override
            public void doWork(ShangPinDetailM data, String code, String json) {
                goods = data.getObject();
                showData();
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // isfirst is cleared after the first detail answer, whether it succeeded or not.
                isfirst = false;
                // Any code other than "100" shows the server's info; a null body or a missing info
                // key throws inside the try and is dropped, so no toast appears.
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(ShangPinDetailActivity.this, jo.getString("info"));
                    } catch (Exception e) {
                    }
                }
            }
        }, true, isfirst);
    }

    private void showData() {
        tvName.setText(goods.getGoodsName());
        // All three price rows are hidden first, so only the one that matches the pay type shows,
        // even when the detail is shown again.
        layQian.setVisibility(View.GONE);
        layJifen.setVisibility(View.GONE);
        layQianjiajifen.setVisibility(View.GONE);
        // "1" is cash only, with the original price struck through, and "2" is points only; any
        // other value, null included, shows both a price and points.
        if ("1".equals(goods.getPayType())) {
            layQian.setVisibility(View.VISIBLE);
            tvXianjia.setText("￥" + goods.getPrice());
            // An empty original price leaves the struck line blank instead of showing a lone
            // currency sign.
            tvYuanjia.setText(TextUtils.isEmpty(goods.getOriginalPrice()) ? "" : "￥" + goods.getOriginalPrice());
        } else if ("2".equals(goods.getPayType())) {
            layJifen.setVisibility(View.VISIBLE);
            tvQuanjifen.setText(goods.getPoint() + "积分");
        } else {
            layQianjiajifen.setVisibility(View.VISIBLE);
            tvQian.setText("￥" + goods.getPrice());
            tvJifen.setText(goods.getPoint() + "积分");
        }
        tvKuncunxiaoliang.setText("库存：" + goods.getStock() + "    销量：" + goods.getSalesCount());
        // 轮播图: the pictures, or the head picture when there are none
        ArrayList<SliderInfoM> slides = new ArrayList<>();
        // Example: goodsImgs "a.jpg, ,b.jpg" gives two slides, a.jpg and b.jpg, because blank
        // entries are trimmed away. With no goodsImgs the single head picture is used, and with
        // neither the banner is hidden.
        String imgs = TextUtils.isEmpty(goods.getGoodsImgs()) ? goods.getGoodsHead() : goods.getGoodsImgs();
        for (String img : imgs == null ? new String[0] : imgs.split(",")) {
            if (!TextUtils.isEmpty(img.trim())) {
                SliderInfoM slide = new SliderInfoM();
                slide.setSliderImg(img.trim());
                slides.add(slide);
            }
        }
        // A new loop adapter is made each time the detail is shown, replacing any earlier slides.
        LoopAdapter2 loopAdapter = new LoopAdapter2(this, rpView);
        rpView.setAdapter(loopAdapter);
        loopAdapter.setImgs(slides);
        layLunbo.setVisibility(slides.isEmpty() ? View.GONE : View.VISIBLE);
        // 商品参数
        List<String> params = new ArrayList<>();
        if (goods.getParamList() != null) {
            for (ShangPinDetailM.ObjectBean.ParamListBean p : goods.getParamList()) {
                // Each parameter becomes one "name：value" line; a null list leaves the parameter
                // list empty.
                params.add(p.getParamName() + "：" + p.getParamValue());
            }
        }
        lvCanshu.setAdapter(new ArrayAdapter<>(this, R.layout.kclay_canshu_item, R.id.tv_name, params));
        // The image base path serves as the base URL, so relative links in the HTML description
        // resolve against the image host; a null description loads an empty page.
        webXiangqing.loadDataWithBaseURL(HttpIp.BaseImgPath, goods.getContent() == null ? "" : goods.getContent(),
                "text/html", "utf-8", null);
    }

    /** 评价列表, a page at a time */
    private void getPingJia() {
        // ye is advanced before the request, so the first call asks for page 1 and the first
        // load-more asks for page 2.
        ye = ye + 1;
        mRequest = NoHttp.createStringRequest(HttpIp.PingJiaList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("goodsId", id);
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<KCPingJiaM>(this, true, KCPingJiaM.class) {
            // Counts the rows in this page; it stays 0 when doWork does not run.
            int rows = 0;

            @Override
            public void doWork(KCPingJiaM data, String code, String json) {
                // The adapter appends, so earlier pages stay in the list.
                rows = data.getObject().getEvaluateList().size();
                pingJiaAdapter.addAll(data.getObject().getEvaluateList());
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // Fewer than 15 rows is read as the last page: 15 rows leave load-more on, while 7
                // rows or a failed request turn it off.
                if (rows < 15) {
                    lvPingjia.showNoMore();
                }
            }
        }, true, false);
    }

    /** 是否收藏 */
    private void getShouCang() {
        mRequest = NoHttp.createStringRequest(HttpIp.IsShouCang, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("targetId", id);
        mRequest.add("targetType", "goods");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM data, String code, String json) {
                // Only the string "1" counts as a favourite; anything else shows the plain icon.
                showShouCang("1".equals(data.getObject()));
            }
        }, true, false);
    }

    private void showShouCang(boolean collected) {
        isShouCang = collected;
        imgShoucang.setImageResource(collected ? R.mipmap.index_xx01 : R.mipmap.ic_shoucang);
    }

    /** 收藏 or, when already a favourite, 取消收藏 */
    private void ShouCang() {
        // The endpoint follows the state at tap time: a favourite is removed, anything else is
        // added.
        mRequest = NoHttp.createStringRequest(isShouCang ? HttpIp.QuXiaoShouCang : HttpIp.ShouCang, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("targetId", id);
        mRequest.add("targetType", "goods");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM data, String code, String json) {
                // The icon flips only after the server accepts the change, so a failed request
                // leaves the state and the icon in step.
                showShouCang(!isShouCang);
                Utils.showToast(ShangPinDetailActivity.this, data.getInfo());
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(ShangPinDetailActivity.this, jo.getString("info"));
                    } catch (Exception e) {
                    }
                }
            }
        }, true, true);
    }

    /** 加入购物车 (one piece; the server adds to an existing row of the same goods) */
    private void AddCar() {
        mRequest = NoHttp.createStringRequest(HttpIp.AddCar, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("goodsId", id);
        mRequest.add("count", "1");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM data, String code, String json) {
                Utils.showToast(ShangPinDetailActivity.this, data.getInfo());
                // The badge is asked for again so that it counts the new piece.
                getCarNumData();
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(ShangPinDetailActivity.this, jo.getString("info"));
                    } catch (Exception e) {
                    }
                }
            }
        }, true, true);
    }

    /** 立即购买: one piece of this goods straight to the order screen, without the cart */
    private void BuyNow() {
        try {
            // Example: stock "0" stops here with a toast; a null or non-numeric stock throws, the
            // catch swallows it, and the purchase goes ahead.
            if (Integer.valueOf(goods.getStock()) < 1) {
                Utils.showToast(this, "库存不足");
                return;
            }
        } catch (Exception e) {
        }
        KcCarListM.ObjectBean.ShoppingCartListBean row = new KcCarListM.ObjectBean.ShoppingCartListBean();
        // Left empty because the row is built here rather than taken from the cart.
        row.setShoppingCartId("");
        row.setGoodsId(goods.getGoodsId());
        row.setGoodsHead(goods.getGoodsHead());
        row.setGoodsName(goods.getGoodsName());
        row.setCount("1");
        row.setPrice(goods.getPrice());
        row.setPoint(goods.getPoint());
        row.setPayType(goods.getPayType());
        row.setStatus("1");
        List<KcCarListM.ObjectBean.ShoppingCartListBean> list = new ArrayList<>();
        list.add(row);
        // Params.Temp_Car is a shared static slot that ConfirmOrderActivity reads; it must be
        // filled before that screen starts, and it replaces any earlier list.
        Params.Temp_Car = list;
        Intent intent = new Intent(this, ConfirmOrderActivity.class);
        intent.putExtra("type", "goods");
        startActivity(intent);
    }

    /** 获取购物车数量 */
    private void getCarNumData() {
        mRequest = NoHttp.createStringRequest(HttpIp.ShopCarCount, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CarNumM>(this, true, CarNumM.class) {
            @Override
            public void doWork(CarNumM data, String code, String json) {
                // The badge shows the count text exactly as the server sends it.
                tvTcount.setText(data.getObject().getCount());
            }
        }, true, false);
    }
}
