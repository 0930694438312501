/*
 * Shows a paged store list, requested with the coordinates held in Params.Temp_Lng and
 * Params.Temp_Lat and sortable by tabs. init sets up the list, pull-to-refresh, load-more and the
 * tab listener, and each of these paths ends in getData. getData increments the page counter ye,
 * posts the location, sort key and page, and passes the returned rows through Temp_List to
 * showData, which appends them. A tab change or a refresh first empties the adapter and sets ye
 * back to 0, so the next request is page 1 under the current sort.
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

/**
 * 金牌门店
 */
public class JinPaiMenDianListActivity extends BaseActivity {

    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;

    private ZhouBianMenDianListAdapter adapter;
    private List<ZhouBianMenDianListM.ObjectBean> Temp_List = new ArrayList<>();
    private int ye = 0;
    /**
     * Sort key sent with each request. It stays empty until a tab is selected, then becomes
     * "distance" for the first tab and "start" for any other tab.
     */
    private String order = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_men_dian_list);
        ButterKnife.bind(this);
        changTitle("金牌门店");
        init();
        // The first load runs with order still empty, because no tab-selected event has fired yet.
        getData();
    }

    private void init() {

        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new ZhouBianMenDianListAdapter(this);
        lvProduct.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);
        // Load-more calls getData without a reset, so the next page is requested and appended.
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
        // Queued with post, so setIndicator runs after init has returned rather than inside it.
        toolbarTab.post(new Runnable() {
            @Override
            public void run() {
                Utils.setIndicator(toolbarTab, 60, 60);
            }
        });
        toolbarTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 maps to "distance" and every other position maps to "start"; for
                // example, a third tab would also sort by "start".
                if (tab.getPosition() == 0) {
                    order = "distance";
                } else {
                    order = "start";
                }
                // Mirrors the pull-to-refresh reset, so rows from the old sort are not mixed with
                // rows from the new one.
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();

                }
                Temp_List.clear();
                ye = 0;
                swipeCon.setRefreshing(true);
                getData();

            }

            // Reselecting the current tab does not trigger a reload.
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
        // Shows the spinner for load-more as well as for refresh; onFinally hides it again.
        swipeCon.setRefreshing(true);
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.JinPaiMenDian, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // Coordinates are read from the static fields in Params at the moment each request is
        // built.
        mRequest.add("lng", Params.Temp_Lng);
        mRequest.add("lat", Params.Temp_Lat);
        mRequest.add("order", order);
        // The search term is always sent empty from this screen.
        mRequest.add("searchs", "");
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ZhouBianMenDianListM>(this, true, ZhouBianMenDianListM.class) {
            @Override
            public void doWork(ZhouBianMenDianListM data, String code, String json) {

                try {
                    // A null object throws here and the exception is swallowed, so that page is
                    // never shown.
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
                try {
                    // A page with fewer than 15 rows is treated as the last one, and load-more
                    // stops; for example, 15 rows keep it on while 14 turn it off.
                    if (Temp_List.size() < 15) {
                        lvProduct.showNoMore();
                    }
                } catch (Exception ex) {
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

            // Only page 1 scrolls to the top, so later pages are appended without moving the view.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {
        }


    }
}
