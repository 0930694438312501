/*
 * Lists the orders of one relation, identified by the intent extras "id" and "name", loaded page
 * by page from the YuYueOrder endpoint with a fixed status. onCreate sets the title from the name,
 * init wires load-more and pull-to-refresh, and getData then loads page 1. The page counter ye and
 * Temp_List are shared by both triggers. Refresh resets them, load-more only advances ye, and each
 * response is appended to the adapter through showData.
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
import com.evnorix.kangchi.kcadapter.BingLiOrderAdapter;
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

public class MyBingLiKa2Activity extends BaseActivity {


    /**
     * Holds only the last page received, since getData clears it before each request.
     */
    private List<YuYueOrderListM.ObjectBean> Temp_List = new ArrayList<>();
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;
    private BingLiOrderAdapter adapter;
    /**
     * Status value sent with every request and built into the cache key; nothing in this class
     * changes it.
     */
    private String status = "20";
    /**
     * Last requested page; it is 0 before any load, so the first request sends page 1.
     */
    private int ye = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bing_li_ka2);
        ButterKnife.bind(this);
        changTitle(getIntent().getStringExtra("name") + "病历卡");
        init();
        getData();

    }

    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new BingLiOrderAdapter(this);
        lvList.setSwipeRefreshColors(-12355515, -1814632, -13652959);
        lvList.setLayoutManager(linearLayoutManager);
        lvList.setAdapter(adapter);
        lvList.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        // Refresh empties the adapter and resets ye, so the next request is page 1 and showData
        // scrolls to the top.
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

    private void getData() {
        Temp_List.clear();
        // A still-running earlier request is cancelled before a new one replaces mRequest.
        if (mRequest != null && !mRequest.isFinished()) {
            mRequest.cancel();
        }
        ye++;
        // ye is raised before the cache key is built, so the key and the page parameter match; for
        // example, both use 2 on the first load-more.
        mRequest = NoHttp.createStringRequest(HttpIp.YuYueOrder, HttpIp.POST);
        // The cache key holds the relation, status and page, so a cached response read after a network failure is
        // this page's.
        mRequest.setCacheKey(HttpIp.YuYueOrder + getIntent().getStringExtra("id") + "_" + status + "_" + ye);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("status", status);
        mRequest.add("page", ye);
        mRequest.add("relationId", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(MyBingLiKa2Activity.this, 0, mRequest, new CustomHttpListener<YuYueOrderListM>(MyBingLiKa2Activity.this, true, YuYueOrderListM.class) {
            @Override
            public void doWork(YuYueOrderListM yuYueOrderListM, String code, String json) {
                try {
                    // If getObject returns null, addAll throws, the exception is swallowed and
                    // nothing is appended.
                    Temp_List.addAll(yuYueOrderListM.getObject());
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                isfirst = false;
                swipeCon.setRefreshing(false);
                // Fewer than 15 items marks the last page. A page of exactly 15 leaves load-more
                // on, and if the next page comes back empty, its size of 0 shows the footer.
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
            // Scrolls to the top only for page 1, so later pages append without moving the view.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {

        }
    }


}
