/*
 * Shows a paged list of image-text items for the category id passed in the Intent's "imageTypeId"
 * extra. getData increments ye before each request, so the first call asks for page 1 and each
 * load-more asks for the next page. Pull-to-refresh resets ye to 0 and empties the adapter, so the
 * next request is page 1 again. Each response is collected in Temp_List, which is cleared at the
 * start of every call, and showData appends it to the adapter. onFinally stops the spinner, shows
 * the no-more footer when a page is empty, and hides the load-more view.
 */
package com.evnorix.kangchi.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.adapter.MyTuWenListAdapter;
import com.evnorix.kangchi.bean.TuWenListM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 图文列表
 */
public class TuWenListActivity extends BaseActivity {
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;


    private MyTuWenListAdapter adapter;
    private List<TuWenListM.ListBean> Temp_List = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tu_wen_list);
        ButterKnife.bind(this);
        changTitle("图文");
        init();
        getData();
    }

    private void init() {
        // This inherited layout manager is assigned here and used again by showData to scroll back
        // to the top.
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new MyTuWenListAdapter(this);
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
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                Temp_List.clear();
                // Set to 0 because getData increments before sending, so the refresh requests page
                // 1.
                ye = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });
    }

    private int ye = 0;

    /**
     * 获取图文列表
     */
    private void getData() {
        Temp_List.clear();
        // For example, onCreate sends page 1, the first load-more sends 2, and a refresh resets
        // the counter so the next request sends 1.
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.TuWenList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", ye);
        mRequest.add("imageTypeId", getIntent().getStringExtra("imageTypeId"));
        CallServer.getRequestInstance().add(TuWenListActivity.this, 0, mRequest, new CustomHttpListener<TuWenListM>(this, true, TuWenListM.class) {
            @Override
            public void doWork(TuWenListM bean, String code, String json) {
                System.out.print(json);
                try {
                    // If getList() returns null, the exception is caught and showData is skipped
                    // for that response.
                    if (bean.getList().size() > 0) {
                        Temp_List.addAll(bean.getList());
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
                swipeCon.setRefreshing(false);
                // An empty page shows the no-more footer. A request that fails also leaves
                // Temp_List empty, so it shows the footer too.
                if (Temp_List.size() == 0) {
                    lvList.showNoMore();
                }
                // Runs after every response, whether it succeeded or failed.
                hideLoadMore();
            }
        }, true, isfirst);
    }

    /**
     * 显示图文列表
     */
    private void showData() {
        try {
            adapter.addAll(Temp_List);
            // Only page 1 scrolls to the top, so when later pages are appended the user stays at
            // their current position.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {

        }
    }
}
