/*
 * Shows the image-text library categories in a two-column grid. getData posts to the library
 * endpoint with only the token, collects the returned types in Temp_List, and showData appends
 * them to the adapter and scrolls back to the top. Pull-to-refresh empties the adapter and the
 * list before reloading. The answer holds every category (the request carries no page parameter),
 * so the list ends after it.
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
import com.evnorix.kangchi.adapter.TuWenKuAdapter;
import com.evnorix.kangchi.bean.ShiPinKuListM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 图文库
 */
public class TuWenKuActivity extends BaseActivity {


    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;
    @BindView(R.id.lay_loadmore)
    LinearLayout layLoadmore;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;

    private TuWenKuAdapter adapter;
    /**
     * A span count of 2 lays the categories out in two columns.
     */
    GridLayoutManager linearLayoutManager;

    private List<ShiPinKuListM.TypesBean> Temp_List = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tu_wen_ku);
        ButterKnife.bind(this);
        changTitle("图文库");
        init();
        getData();
    }

    private void init() {
        linearLayoutManager = new GridLayoutManager(this, 2);
        adapter = new TuWenKuAdapter(this);
        // The refresh spinner colours are given as ARGB values with full opacity.
        lvList.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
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
                // The adapter is emptied first, so the grid is blank until the new response is
                // appended.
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


    private int ye = 0;

    /**
     * 获取图文库分类
     */
    private void getData() {
        // Temp_List is cleared on every call, so it holds only the latest response and showData
        // appends only those items.
        Temp_List.clear();
        mRequest = NoHttp.createStringRequest(HttpIp.TuWenKu, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(TuWenKuActivity.this, 0, mRequest, new CustomHttpListener<ShiPinKuListM>(this, true, ShiPinKuListM.class) {
            @Override
            public void doWork(ShiPinKuListM bean, String code, String json) {
                System.out.print(json);
                try {
                    // If getTypes() returns null, the NullPointerException is caught and nothing
                    // is shown. An empty list leaves Temp_List empty, so onFinally shows the
                    // no-more footer.
                    if (bean.getTypes().size() > 0) {
                        Temp_List.addAll(bean.getTypes());
                    }
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, boolean isSucceed) {
                super.onFinally(jsonObject, code, isSucceed);
                isfirst = false;
                // The refresh spinner stops whether the request succeeded or failed.
                swipeCon.setRefreshing(false);
                // Every category came in this one answer: nothing more to load.
                lvList.showNoMore();
            }
        }, true, isfirst);
    }

    /**
     * 显示图文库分类
     */
    private void showData() {
        try {
            // addAll appends to the adapter's existing items. The grid then jumps to the first
            // item with zero offset after every load.
            adapter.addAll(Temp_List);
            linearLayoutManager.scrollToPositionWithOffset(0, 0);
        } catch (Exception e) {

        }
    }
}
