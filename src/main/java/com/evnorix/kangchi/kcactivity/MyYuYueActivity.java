/*
 * Lists the user's appointment orders in pages, with two tabs that set the status filter sent to
 * the server ("" or "3"). onResume, pull to refresh, a tab switch and the public regetData all
 * empty the adapter, reset the page counter ye to 0 and call getData. getData fetches the next
 * page into Temp_List, showData appends it, and onFinally ends paging once a page has fewer than
 * 15 rows. Replies are cached per status and page, so a failed network load can show the last
 * stored copy.
 */
package com.evnorix.kangchi.kcactivity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.kcadapter.YuYueOrderAdapter;
import com.evnorix.kangchi.kcbean.YuYueOrderListM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyYuYueActivity extends BaseActivity {
    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    /**
     * The status filter sent with each request; tab 0 uses the empty string.
     */
    private String status = "";
    /**
     * Page counter. getData increments it before sending, so after a reset to 0 the next request
     * is page 1.
     */
    private int ye = 0;
    private YuYueOrderAdapter adapter;
    /**
     * Holds only the page being loaded, because getData clears it before every request.
     */
    private List<YuYueOrderListM.ObjectBean> Temp_List = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_yu_yue);
        ButterKnife.bind(this);
        changTitle("我的预约");
        init();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This runs after onCreate and on each return, so the first load and every reload start
        // from page 1. Exceptions thrown during the reset are swallowed.
        try {
            Temp_List.clear();
            ye = 0;
            if (adapter != null) {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            getData();
            swipeCon.setRefreshing(true);
        } catch (Exception e) {

        }
    }

    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new YuYueOrderAdapter(this);
        lvList.setSwipeRefreshColors(-12355515, -1814632, -13652959);
        lvList.setLayoutManager(linearLayoutManager);
        lvList.setAdapter(adapter);
        lvList.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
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
        toolbarTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only positions 0 and 1 change status; any other position keeps the previous
                // value.
                switch (tab.getPosition()) {
                    case 0:
                        status = "";
                        break;
                    case 1:
                        status = "3";
                        break;
                }
                Temp_List.clear();
                ye = 0;
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                // Stops the running load so that only the new status's page is fetched.
                mRequest.cancel();
                getData();
                swipeCon.setRefreshing(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void getData() {
        Temp_List.clear();
        if (mRequest != null) {
            if (!mRequest.isFinished()) {
                mRequest.cancel();
            }
        }
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.YuYueOrder, HttpIp.POST);
        // One cache key per status and page, so when the network fails the cached reply is this tab's page.
        mRequest.setCacheKey(HttpIp.YuYueOrder + status + "_" + ye);
        // The network is tried first, and the reply stored under that key is read only when the
        // network request fails.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("status", status);
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<YuYueOrderListM>(this, true, YuYueOrderListM.class) {
            @Override
            public void doWork(YuYueOrderListM data, String code, String json) {
                try {
                    Temp_List.addAll(data.getObject());
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                isfirst = false;
                swipeCon.setRefreshing(false);
                // A page of 9 rows leaves size 9 < 15, so showNoMore stops load-more, while a full
                // 15-row page keeps it active. If doWork added nothing, the size is 0 and paging
                // ends as well.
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

    private void showData() {
        try {
            adapter.addAll(Temp_List);
            // Scrolls to the top only for page 1, so a reload shows the first row while load-more
            // keeps the current position.
            if (ye == 1) linearLayoutManager.scrollToPositionWithOffset(0, 0);
        } catch (Exception e) {

        }
    }

    /**
     * Reloads from page 1, emptying the list first as a pull to refresh does.
     */
    public void regetData() {
        if (adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
        Temp_List.clear();
        ye = 0;
        getData();
        swipeCon.setRefreshing(true);
    }
}
