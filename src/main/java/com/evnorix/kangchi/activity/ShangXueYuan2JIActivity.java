/*
 * Second-level business-school list: a two-column grid of entries loaded page by page from the
 * server for the id passed in the intent extra "id", with the title taken from the extra "name".
 * getData advances the page counter and requests that page. showData appends the results. A page
 * with fewer than 15 entries ends load-more. Pull-to-refresh clears the grid and resets the
 * counter so the next request fetches page 1.
 */
package com.evnorix.kangchi.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.adapter.ShangXueYuan2Adapter;
import com.evnorix.kangchi.bean.ShangXueYuanErJiM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 商学院二级
 */
public class ShangXueYuan2JIActivity extends BaseActivity {

    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;

    /**
     * A two-column grid manager, despite the field name.
     */
    GridLayoutManager linearLayoutManager;
    private ShangXueYuan2Adapter adapter;
    /**
     * Holds only the latest page; cleared at the start of every getData call.
     */
    private List<ShangXueYuanErJiM.TwoLevelTypelistBean> Temp_List = new ArrayList<>();
    /**
     * Last requested page; 0 before any request, so the first request sends 1.
     */
    private int ye = 0;
    @BindView(R.id.lay_loadmore)
    LinearLayout layLoadmore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shang_xue_yuan_2_ji);
        ButterKnife.bind(this);
        // If setting the title from the "name" extra throws, the fixed default title is used
        // instead.
        try {
            changTitle(getIntent().getStringExtra("name"));
        } catch (Exception e) {
            changTitle("商学院");
        }
        init();
        getData();
    }

    private void init() {
        linearLayoutManager = new GridLayoutManager(this, 2);
        adapter = new ShangXueYuan2Adapter(this);
        lvList.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvList.setLayoutManager(linearLayoutManager);
        lvList.setAdapter(adapter);

        // Load-more requests page ye + 1 for the same school id.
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
                // Resetting to 0 makes the following getData request page 1.
                ye = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });


    }


    private void getData() {
        Temp_List.clear();
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.ShangXueYuanErJi, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", ye);
        // The same "id" extra is sent with every page.
        mRequest.add("businessSchoolId", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ShangXueYuanErJiM>(this, true, ShangXueYuanErJiM.class) {
            @Override
            public void doWork(ShangXueYuanErJiM data, String code, String json) {
                System.out.print(json);
                try {
                    Temp_List.addAll(data.getTwoLevelTypelist());
                    showData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, boolean isSucceed) {
                super.onFinally(jsonObject, code, isSucceed);
                isfirst = false;
                swipeCon.setRefreshing(false);
                try {
                    // Fewer than 15 entries means the last page: page 2 returning 4 entries calls
                    // showNoMore. A failed request leaves the list empty, so showNoMore is called
                    // then too.
                    if (Temp_List.size() < 15) {
                        lvList.showNoMore();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode,
                                 long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);

    }

    private void showData() {
        try {
            adapter.addAll(Temp_List);
            // Scrolls to the top only for page 1, so appending later pages keeps the current
            // scroll position.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {
        }
    }
}
