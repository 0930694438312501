/*
 * Shows the user's shop orders as a paged list filtered by status tab. Every fetch goes through
 * getData, which cancels an unfinished request, increments the page counter ye and posts the
 * status and page. The new items land in Temp_List and are appended to the adapter. onResume,
 * pull-to-refresh and tab changes each empty the adapter, reset ye to 0 and fetch page 1.
 * Scrolling to the end fetches the next page. A page with fewer than 15 items tells the list there
 * is no more to load.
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
import com.evnorix.kangchi.kcadapter.ShangChengOrderAdapter;
import com.evnorix.kangchi.kcbean.ShangChengOrderListM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShangChengOrderActivity extends BaseActivity {

    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;

    private ShangChengOrderAdapter adapter;
    /**
     * The status value sent with each request; the first tab uses an empty string.
     */
    private String status = "";
    /**
     * The page counter: 0 means nothing has been fetched, and getData increments it before
     * building the request, so the first request asks for page 1.
     */
    private int ye = 0;
    /**
     * Holds only the items of the latest response, because getData clears it before each fetch.
     */
    private List<ShangChengOrderListM.ObjectBean.OrderBusListBean> Temp_List = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shang_cheng_order);
        ButterKnife.bind(this);
        changTitle("商品订单");
        init();
    }

    /**
     * Reloading here refreshes the list each time the screen returns to the foreground, starting
     * again from page 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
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
        adapter = new ShangChengOrderAdapter(this);
        lvList.setSwipeRefreshColors(-12355515,
                -1814632,
                -13652959);
        lvList.setLayoutManager(linearLayoutManager);
        lvList.setAdapter(adapter);
        // Load-more keeps the current ye, so each call fetches the next page for the same status.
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
        // Tabs 0 to 4 map to the status values "", "0", "1", "2" and "20". Selecting a tab resets
        // the list and page and fetches page 1 for that status.
        toolbarTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        status = "";
                        break;
                    case 1:
                        status = "0";
                        break;
                    case 2:
                        status = "1";
                        break;
                    case 3:
                        status = "2";
                        break;
                    case 4:
                        status = "20";
                        break;
                }
                Temp_List.clear();
                ye = 0;
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                // Cancelling the pending request keeps results from the previous tab out of the
                // freshly cleared list.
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
        // Clearing here makes Temp_List reflect only this request, which the size check in
        // onFinally depends on.
        Temp_List.clear();
        if (mRequest != null)
            if (!mRequest.isFinished())
                mRequest.cancel();
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.ShangChengOrder, HttpIp.POST);
        // The cache key includes status and page, for example ShangChengOrder + "1" + "_" + 2, so
        // each tab and page is cached separately. The cache is read only when the network request
        // fails.
        mRequest.setCacheKey(HttpIp.ShangChengOrder + status + "_" + ye);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("status", status);
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ShangChengOrderListM>(this, true, ShangChengOrderListM.class) {
            @Override
            public void doWork(ShangChengOrderListM shangChengOrderListM, String code, String json) {
                try {
                    Temp_List.addAll(shangChengOrderListM.getObject().getOrderBusList());
                    showData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                isfirst = false;
                swipeCon.setRefreshing(false);
                // If a page returns 15 items, loading more stays enabled; if it returns 7, or a
                // failed request leaves the list empty, the list shows "no more".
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
            // Scrolling to the top only for the first page stops later pages from moving the
            // user's position.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Unlike the other reset paths, this one does not clear the adapter, so page 1 is appended to
     * whatever the adapter already holds.
     */
    public void regetData() {
        Temp_List.clear();
        ye = 0;
        getData();
        swipeCon.setRefreshing(true);
    }
}
