/*
 * Shows the user's saved items in three tabs. Each tab is a paged list from the same collection
 * endpoint, told apart by the targetType value held in tag ("goods", "store" or "health"). initLay
 * builds new adapters and attaches the one for the current tag. A tab switch, a pull to refresh,
 * onResume and a successful QuXiao all reset the page counter ye to 0 and call getData. getData
 * sends the next page, its reply fills the current tag's buffer, showData appends that buffer to
 * the adapter, and onFinally ends paging when fewer than 15 rows came back.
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
import com.evnorix.kangchi.kcadapter.SCKouQiangJianKangAdapter;
import com.evnorix.kangchi.kcadapter.SCMenDianListAdapter;
import com.evnorix.kangchi.kcadapter.SCShangPinListAdapter;
import com.evnorix.kangchi.kcbean.ReturnM;
import com.evnorix.kangchi.kcbean.ShouCangListM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.utils.Utils;
import com.evnorix.kangchi.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyShouCangActivity extends BaseActivity {
    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    private SCShangPinListAdapter spadapter;
    private SCMenDianListAdapter mdadapter;
    private SCKouQiangJianKangAdapter jkadapter;
    /**
     * One page buffer per tab. getData empties all three before each request, so after a reply the
     * current tag's buffer holds just that page's rows, which is what the 15-row test in onFinally
     * counts.
     */
    private List<ShouCangListM.ObjectBean.ColleconListBean> Temp_ShangPinList = new ArrayList<>();
    private List<ShouCangListM.ObjectBean.ColleconListBean> Temp_MenDianList = new ArrayList<>();
    private List<ShouCangListM.ObjectBean.ColleconListBean> Temp_JianKangList = new ArrayList<>();
    /**
     * Page counter where 0 means nothing is loaded yet. getData increments it before sending, so
     * the first request asks for page 1 and each load-more asks for the next page.
     */
    private int ye = 0;
    /**
     * The current tab's targetType, sent to the server. The reset, fill, display and end-of-list
     * checks all compare against these three literals, so a new tab needs a matching branch in
     * each of them.
     */
    private String tag = "goods";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shou_cang);
        ButterKnife.bind(this);
        changTitle("我的收藏");
        // init only wires the tabs, and initLay attaches the adapter for the default tag. No
        // request is sent here, because onResume, which follows onCreate, does the first load.
        init();
        initLay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on first show and on every return to this screen, so the rows loaded before
        // are dropped and page 1 is fetched again.
        if (tag.equals("goods")) {
            if (spadapter != null) {
                spadapter.clear();
                spadapter.notifyDataSetChanged();
            }
            Temp_ShangPinList.clear();
        }
        if (tag.equals("store")) {
            if (mdadapter != null) {
                mdadapter.clear();
                mdadapter.notifyDataSetChanged();
            }
            Temp_MenDianList.clear();
        }
        if (tag.equals("health")) {
            if (jkadapter != null) {
                jkadapter.clear();
                jkadapter.notifyDataSetChanged();
            }
            Temp_JianKangList.clear();
        }
        ye = 0;
        // The spinner is turned off again in getData's onFinally.
        swipeCon.setRefreshing(true);
        getData();
    }

    private void init() {
        // post queues the indicator setup so it runs after onCreate returns, not while the tab
        // strip is still being set up.
        toolbarTab.post(new Runnable() {
            public void run() {
                Utils.setIndicator(toolbarTab, 20, 20);
            }
        });
        toolbarTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0, 1 and 2 map to the three targetType values; any other position
                // leaves tag unchanged.
                switch (tab.getPosition()) {
                    case 0:
                        tag = "goods";
                        break;
                    case 1:
                        tag = "store";
                        break;
                    case 2:
                        tag = "health";
                        break;
                }
                ye = 0;
                // initLay attaches the new tab's adapter before getData fetches page 1, so the
                // reply lands in the adapter now on screen.
                initLay();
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

    private void initLay() {
        // This is called on creation and on every tab switch. Each call replaces all three
        // adapters with new, empty ones and reattaches the list, so rows of the previous tab are
        // not kept.
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        jkadapter = new SCKouQiangJianKangAdapter(this);
        mdadapter = new SCMenDianListAdapter(this);
        spadapter = new SCShangPinListAdapter(this);
        lvProduct.setSwipeRefreshColors(-12355515, -1814632, -13652959);
        lvProduct.setLayoutManager(linearLayoutManager);
        if (tag.equals("goods"))
            lvProduct.setAdapter(spadapter);
        if (tag.equals("store"))
            lvProduct.setAdapter(mdadapter);
        if (tag.equals("health"))
            lvProduct.setAdapter(jkadapter);
        // Empties the current tab's buffer so that its first page starts from nothing.
        if (tag.equals("goods")) {
            if (spadapter != null) {
                spadapter.clear();
                spadapter.notifyDataSetChanged();
            }
            Temp_ShangPinList.clear();
        }
        if (tag.equals("store")) {
            if (mdadapter != null) {
                mdadapter.clear();
                mdadapter.notifyDataSetChanged();
            }
            Temp_MenDianList.clear();
        }
        if (tag.equals("health")) {
            if (jkadapter != null) {
                jkadapter.clear();
                jkadapter.notifyDataSetChanged();
            }
            Temp_JianKangList.clear();
        }

        // Load-more just calls getData; ye still holds the last page number, so getData asks for
        // the next one.
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh resets the current tab to page 1 in the same way onResume does.
                if (tag.equals("goods")) {
                    if (spadapter != null) {
                        spadapter.clear();
                        spadapter.notifyDataSetChanged();
                    }
                    Temp_ShangPinList.clear();
                }
                if (tag.equals("store")) {
                    if (mdadapter != null) {
                        mdadapter.clear();
                        mdadapter.notifyDataSetChanged();
                    }
                    Temp_MenDianList.clear();
                }
                if (tag.equals("health")) {
                    if (jkadapter != null) {
                        jkadapter.clear();
                        jkadapter.notifyDataSetChanged();
                    }
                    Temp_JianKangList.clear();
                }
                ye = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });
    }

    private void getData() {
        // A page still in flight belongs to the tab or paging it was sent for: drop it
        if (mRequest != null && !mRequest.isFinished())
            mRequest.cancel();
        // the temp lists hold only the page being loaded
        Temp_ShangPinList.clear();
        Temp_MenDianList.clear();
        Temp_JianKangList.clear();
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.ShouCangList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("targetType", tag);
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ShouCangListM>(this, true, ShouCangListM.class) {
            @Override
            public void doWork(ShouCangListM data, String code, String json) {
                // The tab is still the one the request was sent for: getData cancels a request it replaces.
                try {
                    if (tag.equals("goods"))
                        Temp_ShangPinList.addAll(data.getObject().getColleconList());
                    if (tag.equals("store"))
                        Temp_MenDianList.addAll(data.getObject().getColleconList());
                    if (tag.equals("health"))
                        Temp_JianKangList.addAll(data.getObject().getColleconList());
                    // If the reply has no object or list, the exception is swallowed before
                    // showData runs. In that case the buffer stays empty and nothing is added to
                    // the adapter.
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // isfirst is passed as the last argument of later requests; it stays false from
                // here until QuXiao sets it again.
                isfirst = false;

                swipeCon.setRefreshing(false);
                // A short page ends paging. A 12-row reply gives size 12 < 15, so showNoMore stops
                // further load-more, while exactly 15 rows leave load-more active. A reply that
                // added nothing leaves the buffer at 0, which also ends paging.
                try {
                    if (tag.equals("goods"))
                        if (Temp_ShangPinList.size() < 15) {
                            lvProduct.showNoMore();
                        }
                    if (tag.equals("store"))
                        if (Temp_MenDianList.size() < 15) {
                            lvProduct.showNoMore();
                        }
                    if (tag.equals("health"))
                        if (Temp_JianKangList.size() < 15) {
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
            if (tag.equals("goods"))
                spadapter.addAll(Temp_ShangPinList);
            if (tag.equals("store"))
                mdadapter.addAll(Temp_MenDianList);
            if (tag.equals("health"))
                jkadapter.addAll(Temp_JianKangList);
            // On page 1 the list scrolls to its top, so a reload after a refresh or tab switch
            // starts at the first row. Later pages keep the scroll position.
            if (ye == 1) linearLayoutManager.scrollToPositionWithOffset(0, 0);
        } catch (Exception e) {

        }
    }

    /**
     * Removes the item with this id from the current tab's collection. On success it empties the
     * list and reloads from page 1, so the removed row is gone from the screen.
     */
    public void QuXiao(String id) {
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.QuXiaoShouCang, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("targetId", id);
        // targetType is the current tag, so the id must come from the tab now on screen.
        mRequest.add("targetType", tag);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM data, String code, String json) {
                System.out.print(json);
                try {
                    if (tag.equals("goods")) {
                        if (spadapter != null) {
                            spadapter.clear();
                            spadapter.notifyDataSetChanged();
                        }
                        Temp_ShangPinList.clear();
                    }
                    if (tag.equals("store")) {
                        if (mdadapter != null) {
                            mdadapter.clear();
                            mdadapter.notifyDataSetChanged();
                        }
                        Temp_MenDianList.clear();
                    }
                    if (tag.equals("health")) {
                        if (jkadapter != null) {
                            jkadapter.clear();
                            jkadapter.notifyDataSetChanged();
                        }
                        Temp_JianKangList.clear();
                    }
                    ye = 0;
                    swipeCon.setRefreshing(true);
                    getData();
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
        }, true, false);
    }
}
