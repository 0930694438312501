/*
 * Shows a paged list of stores matching a search keyword, loaded from the ZhouBianMenDian endpoint
 * with the current location and an order value chosen by tab. onCreate binds the views, init wires
 * load-more, pull-to-refresh and tab selection, and getData then loads page 1. All three triggers
 * share ye, order and Temp_List. Refresh and tab changes reset the adapter and ye before fetching,
 * while load-more only advances the page. Each response is appended to the adapter through
 * showData.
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
import com.evnorix.kangchi.kcadapter.ZhouBianMenDianListAdapter;
import com.evnorix.kangchi.kcbean.ZhouBianMenDianListM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.share.Params;
import com.evnorix.kangchi.utils.Utils;
import com.evnorix.kangchi.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MenDianListActivity extends BaseActivity {

    /**
     * Holds only the most recent page, because getData clears it before each request, so its size
     * is that page's count and not the total shown.
     */
    private List<ZhouBianMenDianListM.ObjectBean> Temp_List = new ArrayList<>();
    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    private ZhouBianMenDianListAdapter adapter;
    /**
     * Page number last requested; 0 means nothing is loaded, and getData increments it before
     * sending, so the first request asks for page 1.
     */
    private int ye = 0;
    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    /**
     * Empty until a tab is selected, so the initial load sends an empty order; tab 0 sets
     * "distance" and any other tab sets "start".
     */
    private String order = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_men_dian_list);
        ButterKnife.bind(this);
        changTitle("搜索结果");
        init();
        getData();
    }

    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new ZhouBianMenDianListAdapter(this);
        lvProduct.setSwipeRefreshColors(-12355515, -1814632, -13652959);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);
        // Load-more fetches the next page without clearing the adapter, so new rows append after
        // the existing ones.
        lvProduct.setLoadMoreAction(new Action() {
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
        // Queued with post so setIndicator runs later on the UI thread, after this setup has
        // returned.
        toolbarTab.post(new Runnable() {
            @Override
            public void run() {
                Utils.setIndicator(toolbarTab, 60, 60);
            }
        });
        // Switching tabs changes the order and reloads from page 1 with the same reset as
        // pull-to-refresh; reselecting the current tab does nothing.
        toolbarTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    order = "distance";
                } else {
                    order = "start";
                }
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                Temp_List.clear();
                ye = 0;
                swipeCon.setRefreshing(true);
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Sends one page request with the location from Params, the order, the keyword from the intent
     * extra "key" and the page number; Temp_List is cleared first so the response holds only this
     * page.
     */
    private void getData() {
        Temp_List.clear();
        swipeCon.setRefreshing(true);
        // Raised before the request is built: after a reset to 0 the request carries page 1, and
        // each load-more adds one.
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.ZhouBianMenDian, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("lng", Params.Temp_Lng);
        mRequest.add("lat", Params.Temp_Lat);
        mRequest.add("order", order);
        mRequest.add("searchs", getIntent().getStringExtra("key"));
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(MenDianListActivity.this, 0, mRequest, new CustomHttpListener<ZhouBianMenDianListM>(MenDianListActivity.this, true, ZhouBianMenDianListM.class) {
            @Override
            public void doWork(ZhouBianMenDianListM zhouBianMenDianListM, String code, String json) {
                try {
                    // If getObject returns null, addAll throws and the exception is swallowed, so
                    // nothing is appended.
                    Temp_List.addAll(zhouBianMenDianListM.getObject());
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                isfirst = false;
                swipeCon.setRefreshing(false);
                try {
                    // A page with fewer than 15 items is taken as the last one; for example, a
                    // page of 9 shows the no-more footer. If doWork added nothing, the size is 0
                    // and the footer shows as well.
                    if (Temp_List.size() < 15) {
                        lvProduct.showNoMore();
                    }
                } catch (Exception e) {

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
            // Only the first page scrolls back to the top, so appended pages keep the user's
            // position.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {

        }
    }


}
