/*
 * Shows a paged list from the KouQiangJianKang endpoint, with pull-to-refresh and load-more.
 * getData() advances pageIndex and posts it. doWork appends the reply's items to Temp_List and
 * calls showData() to feed the adapter. onFinally stops the refresh spinner and switches off
 * load-more when a page brings fewer than 15 items. A refresh clears everything and restarts from
 * page 1.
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
import com.evnorix.kangchi.kcadapter.KouQiangJianKangAdapter;
import com.evnorix.kangchi.kcbean.KouQiangJianKangListM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 类：口腔健康
 */

public class KouQiangJianKangListActivity extends BaseActivity {
    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    /**
     * The items of the page last received; getData clears it before each request.
     */
    private List<KouQiangJianKangListM.ObjectBean.ListBean> Temp_List = new ArrayList<>();
    /**
     * Last page requested. It is 0 before any request, because getData increments first.
     */
    private int pageIndex = 0;
    private KouQiangJianKangAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kou_qiang_jian_kang_list);
        ButterKnife.bind(this);
        changTitle("口腔健康");
        init();
        getData();
    }

    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new KouQiangJianKangAdapter(this);
        lvProduct.setSwipeRefreshColors(0xFF437845, 0xFFE44F98, 0xFF2FAC21);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });

        // Clearing the adapter and list and zeroing pageIndex before getData makes the refresh
        // request page 1 again.
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                Temp_List.clear();
                pageIndex = 0;
                swipeCon.setRefreshing(true);
                getData();

            }
        });
    }

    private void getData() {
        // The first call sends page 1 and each load-more sends the next page. The counter advances
        // even if the request fails.
        // Only the page being asked for is staged, so showData appends just that page (it used to
        // keep every page and append them all again on each load-more).
        Temp_List.clear();
        pageIndex++;
        mRequest = NoHttp.createStringRequest(HttpIp.KouQiangJianKang, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", pageIndex);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<KouQiangJianKangListM>(this, true, KouQiangJianKangListM.class) {
            @Override
            public void doWork(KouQiangJianKangListM result, String code, String json) {
                try {
                    // A missing object or list in the reply throws and is swallowed, so nothing is
                    // added.
                    Temp_List.addAll(result.getObject().getList());
                    showData();
                } catch (Exception e) {

                }

            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSuccess) {
                super.onFinally(jo, code, isSuccess);
                // isfirst is an inherited flag passed to CallServer. After the first reply, later
                // requests pass false.
                isfirst = false;
                swipeCon.setRefreshing(false);
                try {
                    // Counts the items of this page: a page of fewer than 15 is the last one and
                    // stops load-more.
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
            // Hands the adapter the page just received.
            adapter.addAll(Temp_List);
            // The view scrolls to the top only for page 1, so a refresh starts at the first row
            // while load-more keeps its position.
            if (pageIndex == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {

        }
    }
}
