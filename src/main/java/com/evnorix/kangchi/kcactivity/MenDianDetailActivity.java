/*
 * Shows one store, identified by the "id" extra, through requests started together in onCreate:
 * its details and the first page of its doctors, services and activities, while onResume refetches
 * the favourite state whenever a token is saved. Four tabs switch which of the web view and the
 * three paged lists is visible, and each list fetches its next page through its load-more action.
 * The store record kept from the details response is shared with the call and navigate buttons,
 * which only toast while it is missing, and isShouCang, set by the favourite check, picks the
 * endpoint the title icon calls.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.kcadapter.MenDianFuWuAdapter;
import com.evnorix.kangchi.kcadapter.MenDianHuoDongAdapter;
import com.evnorix.kangchi.kcadapter.MenDianYiShengAdapter;
import com.evnorix.kangchi.kcbean.MenDianDetailM;
import com.evnorix.kangchi.kcbean.MenDianFuWuListM;
import com.evnorix.kangchi.kcbean.MenDianHuoDongListM;
import com.evnorix.kangchi.kcbean.MenDianYiShengListM;
import com.evnorix.kangchi.kcbean.ReturnM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.utils.Utils;
import com.evnorix.kangchi.view.NestedScrollWebView;
import com.evnorix.kangchi.view.RoundImageView;
import com.evnorix.kangchi.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * 门店详情: the store of the "id" extra: head picture, name, stars, level badges, address, opening hours; call,
 * navigate, book (AddYuYueActivity with the store id) and favourite (title-bar icon); tabs 简介 (the HTML
 * introduction), 医生, 服务 and 活动 (paged lists whose rows open their details).
 */
public class MenDianDetailActivity extends BaseActivity {

    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_xing1)
    ImageView imgXing1;
    @BindView(R.id.img_xing2)
    ImageView imgXing2;
    @BindView(R.id.img_xing3)
    ImageView imgXing3;
    @BindView(R.id.img_xing4)
    ImageView imgXing4;
    @BindView(R.id.img_xing5)
    ImageView imgXing5;
    @BindView(R.id.tv_mendian)
    TextView tvMendian;
    @BindView(R.id.tv_yisheng)
    TextView tvYisheng;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.web_content)
    NestedScrollWebView webContent;
    @BindView(R.id.gv_yisheng)
    RefreshRecyclerView gvYisheng;
    @BindView(R.id.gv_chanpin)
    RefreshRecyclerView gvChanpin;
    @BindView(R.id.gv_huodong)
    RefreshRecyclerView gvHuodong;
    @BindView(R.id.lay_tel)
    LinearLayout layTel;
    @BindView(R.id.lay_daohang)
    LinearLayout layDaohang;
    @BindView(R.id.lay_yuyue)
    LinearLayout layYuyue;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_yingye)
    TextView tvYingye;

    /**
     * The store id from the intent; every request and all three adapters use it.
     */
    private String id;
    /**
     * Null until the details response arrives.
     */
    private MenDianDetailM.ObjectBean store;
    /**
     * Favourite state shown by the title icon; it decides whether a click adds or removes the
     * favourite.
     */
    private boolean isShouCang = false;
    private MenDianYiShengAdapter yiShengAdapter;
    private MenDianFuWuAdapter fuWuAdapter;
    private MenDianHuoDongAdapter huoDongAdapter;
    /** Last page loaded of the doctors, services and activities. */
    private int yeYiSheng = 0, yeFuWu = 0, yeHuoDong = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_men_dian_detail);
        ButterKnife.bind(this);
        changTitle("门店详情");
        id = getIntent().getStringExtra("id");
        // init runs before the requests, so the adapters and lists exist by the time any response
        // arrives.
        init();
        // Each of these builds its own request object and hands it to the queue, so each call
        // overwriting the shared mRequest field in turn leaves the requests already added
        // unaffected.
        getData();
        getYiSheng();
        getFuWu();
        getHuoDong();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the icon reflects a favourite changed elsewhere
        // or a login just completed.
        getShouCang();
    }

    private void init() {
        imgRight.setVisibility(View.VISIBLE);
        // Starts as the plain favourite icon until getShouCang reports otherwise.
        imgRight.setImageResource(R.mipmap.ic_shoucang);
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Favouriting needs a token; without one the login screen opens instead.
                if (needLogin()) {
                    return;
                }
                ShouCang();
            }
        });
        yiShengAdapter = new MenDianYiShengAdapter(this);
        yiShengAdapter.setStoreId(id);
        fuWuAdapter = new MenDianFuWuAdapter(this);
        fuWuAdapter.setStoreId(id);
        huoDongAdapter = new MenDianHuoDongAdapter(this);
        huoDongAdapter.setStoreId(id);
        // Doctors and services show two per row; activities use a single-column list.
        gvYisheng.setLayoutManager(new GridLayoutManager(this, 2));
        gvYisheng.setAdapter(yiShengAdapter);
        // Reaching the end of the list requests the next page, which getYiSheng appends to the
        // adapter.
        gvYisheng.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getYiSheng();
            }
        });
        gvChanpin.setLayoutManager(new GridLayoutManager(this, 2));
        gvChanpin.setAdapter(fuWuAdapter);
        gvChanpin.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getFuWu();
            }
        });
        gvHuodong.setLayoutManager(new WrapContentLinearLayoutManager(this));
        gvHuodong.setAdapter(huoDongAdapter);
        gvHuodong.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getHuoDong();
            }
        });
        // Tabs are added before the listener is attached, so the automatic selection of the first
        // tab triggers nothing; the showTab(0) call below sets the starting page instead.
        for (String name : new String[]{"简介", "医生", "服务", "活动"}) {
            toolbarTab.addTab(toolbarTab.newTab().setText(name));
        }
        toolbarTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        showTab(0);
        layTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the details arrive, or when the store has no phone, only a toast is
                // shown.
                if (store == null || TextUtils.isEmpty(store.getTelephone())) {
                    Utils.showToast(MenDianDetailActivity.this, "暂无门店电话");
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + store.getTelephone())));
            }
        });
        layDaohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (store == null || TextUtils.isEmpty(store.getLat()) || TextUtils.isEmpty(store.getLng())) {
                    Utils.showToast(MenDianDetailActivity.this, "暂无门店位置");
                    return;
                }
                // Any map app: a geo: address with the store's name as the label of its mark
                String at = store.getLat() + "," + store.getLng();
                try {
                    // For latitude 30.1 and longitude 120.2 the address is
                    // "geo:30.1,120.2?q=30.1,120.2(name)", with the name URL-encoded so that
                    // spaces or brackets in it are escaped.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("geo:" + at + "?q=" + at + "(" + Uri.encode(store.getStoreName()) + ")")));
                } catch (ActivityNotFoundException e) {
                    // Without an app that handles geo addresses, startActivity throws, and a toast
                    // is shown instead of a crash.
                    Utils.showToast(MenDianDetailActivity.this, "未找到地图应用");
                }
            }
        });
        layYuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Booking needs a token, as favouriting does; the store id is passed on as "id".
                if (needLogin()) {
                    return;
                }
                Intent intent = new Intent(MenDianDetailActivity.this, AddYuYueActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
    }

    /** Shows the page of the tab: 0 the introduction, 1 doctors, 2 services, 3 activities. */
    private void showTab(int position) {
        // For positions 0 to 3 exactly one of the four views is visible; any other position hides
        // all four.
        webContent.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        gvYisheng.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        gvChanpin.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        gvHuodong.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
    }

    /** Without a token: opens the login and answers true. */
    private boolean needLogin() {
        if (TextUtils.isEmpty(sp.getString("token", ""))) {
            Utils.showToast(this, "请先登录");
            startActivity(new Intent(this, LoginActivity.class));
            return true;
        }
        return false;
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.MenDianDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("id", id);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<MenDianDetailM>(this, true, MenDianDetailM.class) {
            @Override
            public void doWork(MenDianDetailM data, String code, String json) {
                // Kept for the call and navigate buttons, which check it for null.
                store = data.getObject();
                showData();
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                isfirst = false;
                // Shows the server's info text only for a failed request that returned JSON.
                if (!isSucceed && jo != null) {
                    Utils.showToast(MenDianDetailActivity.this, jo.optString("info"));
                }
            }
        }, true, isfirst);
    }

    private void showData() {
        // The title switches from the fixed text to the store name.
        changTitle(store.getStoreName());
        tvName.setText(store.getStoreName());
        // The head picture path is relative and is prefixed with BaseImgPath; the launcher icon
        // stands in while the picture loads and when it fails.
        Glide.with(this).load(HttpIp.BaseImgPath + store.getStoreHead()).placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher).into(imgHead);
        tvAdd.setText(store.getStoreAddress());
        tvYingye.setText(store.getBusinessHours());
        // Whole stars up to the score, a half star for a half point, empty stars after
        float score = 0;
        // An empty, null or non-numeric score throws inside the try and leaves the score at 0, so
        // all five stars show empty.
        try {
            score = Float.parseFloat(store.getStoreScore());
        } catch (Exception e) {
        }
        ImageView[] stars = {imgXing1, imgXing2, imgXing3, imgXing4, imgXing5};
        for (int i = 0; i < stars.length; i++) {
            // For a score of 3.5, stars 1 to 3 are full since 3.5 ≥ 1, 2 and 3; star 4 fails 3.5 ≥
            // 4 but meets 3.5 ≥ 3.5 and is half; star 5 is empty. A score of 3.4 gives three full
            // stars and two empty ones.
            stars[i].setImageResource(score >= i + 1 ? R.mipmap.index_xx01
                    : score >= i + 0.5f ? R.mipmap.index_xx0ban : R.mipmap.index_xx02);
        }
        // Level "1" store guarantee, "2" guaranteed doctors, "3" both
        String level = store.getStoreLevel() == null ? "" : store.getStoreLevel();
        tvMendian.setText("门店保障");
        tvYisheng.setText("担保医生");
        // Level "3" shows both badges; a null level becomes empty text and shows neither.
        tvMendian.setVisibility(level.equals("1") || level.equals("3") ? View.VISIBLE : View.GONE);
        tvYisheng.setVisibility(level.equals("2") || level.equals("3") ? View.VISIBLE : View.GONE);
        // The introduction HTML loads into the first tab's web view, with relative images resolved
        // against BaseImgPath.
        webContent.loadDataWithBaseURL(HttpIp.BaseImgPath, store.getIntroduction() == null ? "" : store.getIntroduction(),
                "text/html", "utf-8", null);
    }

    private void getYiSheng() {
        // The page counter is raised before the request, so the first call asks for page 1 and
        // each load-more asks for the page after the last one requested.
        yeYiSheng++;
        mRequest = NoHttp.createStringRequest(HttpIp.MenDianYiShengList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("storeId", id);
        mRequest.add("page", yeYiSheng);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<MenDianYiShengListM>(this, true, MenDianYiShengListM.class) {
            // Stays 0 unless doWork runs, so a request that yields no data also ends loading.
            int size = 0;

            @Override
            public void doWork(MenDianYiShengListM data, String code, String json) {
                size = data.getObject().size();
                yiShengAdapter.addAll(data.getObject());
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // A page shorter than 15 is taken as the last one: 15 items keep load-more on,
                // while 7 items show the no-more footer.
                if (size < 15) {
                    gvYisheng.showNoMore();
                }
            }
        }, true, false);
    }

    private void getFuWu() {
        // Services page the same way as the doctors list: the page is raised first, and fewer than
        // 15 rows end loading.
        yeFuWu++;
        mRequest = NoHttp.createStringRequest(HttpIp.MenDianFuWuList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("storeId", id);
        mRequest.add("page", yeFuWu);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<MenDianFuWuListM>(this, true, MenDianFuWuListM.class) {
            int size = 0;

            @Override
            public void doWork(MenDianFuWuListM data, String code, String json) {
                size = data.getObject().size();
                fuWuAdapter.addAll(data.getObject());
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                if (size < 15) {
                    gvChanpin.showNoMore();
                }
            }
        }, true, false);
    }

    private void getHuoDong() {
        // Activities follow the same paging rule as the doctors list.
        yeHuoDong++;
        mRequest = NoHttp.createStringRequest(HttpIp.MenDianHuoDongList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("storeId", id);
        mRequest.add("page", yeHuoDong);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<MenDianHuoDongListM>(this, true, MenDianHuoDongListM.class) {
            int size = 0;

            @Override
            public void doWork(MenDianHuoDongListM data, String code, String json) {
                size = data.getObject().size();
                huoDongAdapter.addAll(data.getObject());
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                if (size < 15) {
                    gvHuodong.showNoMore();
                }
            }
        }, true, false);
    }

    /** 是否收藏 (only with a token) */
    private void getShouCang() {
        // Without a token there is no favourite state to ask for, and the icon stays as it is.
        if (TextUtils.isEmpty(sp.getString("token", ""))) {
            return;
        }
        mRequest = NoHttp.createStringRequest(HttpIp.IsShouCang, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("targetId", id);
        mRequest.add("targetType", "store");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, false, ReturnM.class) {
            @Override
            public void doWork(ReturnM data, String code, String json) {
                // The server answers "1" for a favourite; any other object, null included, counts
                // as not a favourite.
                showShouCang("1".equals(data.getObject()));
            }
        }, true, false);
    }

    private void showShouCang(boolean collected) {
        isShouCang = collected;
        // A favourite shows the full-star image; otherwise the plain favourite icon is shown.
        imgRight.setImageResource(collected ? R.mipmap.index_xx01 : R.mipmap.ic_shoucang);
    }

    /** 收藏 or, when already a favourite, 取消收藏 */
    private void ShouCang() {
        // The current state chooses the endpoint: a favourite is removed, and anything else is
        // added.
        mRequest = NoHttp.createStringRequest(isShouCang ? HttpIp.QuXiaoShouCang : HttpIp.ShouCang, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("targetId", id);
        mRequest.add("targetType", "store");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM data, String code, String json) {
                // Flips the local state only after the server has accepted the change, then shows
                // the server's message.
                showShouCang(!isShouCang);
                Utils.showToast(MenDianDetailActivity.this, data.getInfo());
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // A failed toggle leaves the icon unchanged and shows the server's reason.
                if (!isSucceed && jo != null) {
                    Utils.showToast(MenDianDetailActivity.this, jo.optString("info"));
                }
            }
        }, true, true);
    }
}
