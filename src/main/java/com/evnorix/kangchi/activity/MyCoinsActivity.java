/*
 * Points screen: it shows the user's avatar and stored point total, pages through the point
 * history, links to a rules page and offers an upgrade request. onCreate shows the rules button,
 * then init wires the listeners and the list, and getData loads page 1. Each getData call advances
 * the page counter ye, requests that page with a per-page cache key, and on success appends the
 * rows through showData; a short page stops load-more. ShengJi posts a single upgrade request and
 * reports the server's message in a toast. There is no pull-to-refresh, so ye only grows while the
 * screen lives.
 */
package com.evnorix.kangchi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.adapter.JiFenAdapter;
import com.evnorix.kangchi.bean.JiFenListM;
import com.evnorix.kangchi.kcactivity.WebRuleActivity;
import com.evnorix.kangchi.kcbean.ReturnM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.utils.Utils;
import com.evnorix.kangchi.view.CircularImage;
import com.evnorix.kangchi.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的积分
 */
public class MyCoinsActivity extends BaseActivity {
    @BindView(R.id.btn_wenzi)
    Button btnWenzi;
    @BindView(R.id.img_head)
    CircularImage imgHead;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.btn_shengji)
    Button btnShengji;
    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;
    private JiFenAdapter adapter;

    /**
     * Page counter starting at 0; getData raises it before each request, so the first page sent is
     * 1.
     */
    private int ye = 0;
    /**
     * Holds only the rows of the most recent page; it is cleared at the start of each getData.
     */
    private List<JiFenListM.PointsDetailsListBean> Temp_List = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycoins);
        ButterKnife.bind(this);
        changTitle("我的积分");
        btnWenzi.setVisibility(View.VISIBLE);
        btnWenzi.setText("积分规则");
        init();
        getData();
    }
    /**
     * 初始化
     */
    private void init() {
        btnShengji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShengJi();
            }
        });
        try {
            // The intent's "jifen" extra is shown first.
            tvJifen.setText(getIntent().getStringExtra("jifen"));
        } catch (Exception e) {

        }
        Glide.with(MyCoinsActivity.this).load(HttpIp.BaseImgPath + sp.getString("head", "")).placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher).into(imgHead);
        // The stored "jifen" value, defaulting to "0", replaces the intent extra set above, so it
        // is the value the screen shows.
        tvJifen.setText(sp.getString("jifen", "0"));
        // Kept in the inherited field so showData can scroll to the top when page 1 arrives.
        linearLayoutManager = new WrapContentLinearLayoutManager(MyCoinsActivity.this);
        lvList.setLayoutManager(linearLayoutManager);
        adapter = new JiFenAdapter(MyCoinsActivity.this);
        lvList.setAdapter(adapter);
        // Reaching the end of the list asks for the next page.
        lvList.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        btnWenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyCoinsActivity.this, WebRuleActivity.class);
                // The key "JFGZ" is passed to WebRuleActivity to choose which rules content it
                // shows.
                intent.putExtra("key", "JFGZ");
                startActivity(intent);
            }
        });
    }
    /**
     * 获取积分列表
     */
    private void getData() {
        Temp_List.clear();
        ye += 1;
        //积分列表
        mRequest = NoHttp.createStringRequest(HttpIp.JiFenList, HttpIp.POST);
        // Appending ye gives each page its own cache entry, so page 2 uses the list URL followed
        // by "2" and a cached page 1 never answers a request for page 2.
        mRequest.setCacheKey(HttpIp.JiFenList + ye);
        // When the network fails, the cached response of this page is used.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(MyCoinsActivity.this, 0, mRequest, new CustomHttpListener<JiFenListM>(MyCoinsActivity.this, true, JiFenListM.class) {
            //请求成功
            @Override
            public void doWork(JiFenListM info, String code, String json) {
                try {
                    // If the response or its list is null, the exception is caught and nothing is
                    // appended, so the size check in onFinally ends paging.
                    Temp_List.addAll(info.getPointsDetailsList());
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // isfirst becomes false after the first list response, so later requests hand
                // false to CallServer.
                isfirst = false;
                // A page with fewer than 15 entries ends paging.
                if (Temp_List.size() < 15) {
                    lvList.showNoMore();
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);

    }
    /**
     * 显示数据
     */
    private void showData() {
        try {
            adapter.addAll(Temp_List);
            // Only page 1 scrolls the list back to the top; later pages are appended without
            // moving it.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {

        }
    }

    /***
     * 升级
     */
    private void ShengJi() {
        // isfirst is set to true just before the upgrade request, so this call passes true to
        // CallServer; onFinally sets it back to false.
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.ShengJi, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.ShengJi);
        // Network only: a failed request is not answered from the cache.
        mRequest.setCacheMode(CacheMode.DEFAULT);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(MyCoinsActivity.this, 0, mRequest, new CustomHttpListener<ReturnM>(MyCoinsActivity.this, true, ReturnM.class) {
            //请求成功
            @Override
            public void doWork(ReturnM info, String code, String json) {
                // The toast shows the msg field parsed into ReturnM.
                Utils.showToast(MyCoinsActivity.this, info.getMsg());
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                isfirst = false;
                // For any code other than "100", the raw JSON's msg is shown; a missing key or a
                // null jo is caught and shows nothing.
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(MyCoinsActivity.this, jo.getString("msg"));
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
