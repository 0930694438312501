/*
 * Shows a paged, pull-to-refresh list of notices titled "公告". Each `getData` call posts the next
 * page number and appends the reply through `showData`. `ye` and `Temp_List` are shared by the
 * first load, load-more and refresh paths. Each page is cached under its own key, so a failed
 * network call can fall back to that page's stored reply.
 */
package com.evnorix.kangchi.kcactivity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.kcadapter.GongGaoAdapter;
import com.evnorix.kangchi.kcbean.GongGaoM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 公告
 */
public class GongGaoActivity extends BaseActivity {
    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    /**
     * Holds only the latest page; `getData` clears it before each request, and the adapter keeps
     * the rows already shown.
     */
    private List<GongGaoM.ObjectBean> Temp_List = new ArrayList<>();
    private GongGaoAdapter adapter;
    /**
     * Last requested page; 0 means none, so the next `getData` asks for page 1.
     */
    private int ye = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_gao);
        ButterKnife.bind(this);
        changTitle("公告");
        init();
        getData();
    }

    private void init() {
        // `linearLayoutManager` is declared in `BaseActivity`; `showData` uses the same instance
        // to scroll back to the top.
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GongGaoAdapter(this);
        lvList.setSwipeRefreshColors(0xFF437845, 0xFFE44F98, 0xFF2FAC21);
        lvList.setLayoutManager(linearLayoutManager);
        lvList.setAdapter(adapter);
        lvList.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        // A refresh empties the adapter and resets `ye`, so the reload starts again from page 1.
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                Temp_List.clear();
                ye = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });
    }

    /**
     * Increments `ye` before building the request, so the page number and cache key always match
     * the page being fetched.
     */
    private void getData() {
        Temp_List.clear();
        ye = ye + 1;
        mRequest = NoHttp.createStringRequest(HttpIp.GongGaoList, HttpIp.POST);
        // One cache key per page, so a network failure on a page reads only that page's cached response.
        mRequest.setCacheKey(HttpIp.GongGaoList + ye);
        // Asks the network first and reads the cache only when that request fails.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(this, 0, mRequest,
                new CustomHttpListener<GongGaoM>(GongGaoActivity.this, true, GongGaoM.class) {
                    @Override
                    public void doWork(GongGaoM response, String code, String json) {
                        try {
                            // A reply without an object list throws and is swallowed, leaving
                            // `Temp_List` empty.
                            Temp_List.addAll(response.getObject());
                            showData();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                        super.onFinally(jo, code, isSucceed);
                        isfirst = false;
                        swipeCon.setRefreshing(false);
                        // Fewer than 15 notices on this page ends load-more; for example, a page
                        // of 15 keeps it on, while 7 or a failure, which leaves 0, stops it.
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
     * Appends the page and scrolls to the top only for page 1, so later pages do not move the
     * view.
     */
    private void showData() {
        try {
            adapter.addAll(Temp_List);
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {
        }
    }
}
