/*
 * Shows a paged list of comments for the item whose id comes in the launching intent's "id" extra.
 * onCreate binds the views and calls init, which wires the list's load-more action and the swipe
 * gesture, and then fetches page 1 through getData. Each getData call increments the page counter
 * ye and posts it. On success it copies the returned rows into Temp_List, which showData appends
 * to the adapter. A swipe clears both the adapter and the counter, so the next fetch starts again
 * at page 1, and a page shorter than 15 rows turns off further loading.
 */
package com.evnorix.kangchi.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.adapter.KeChengPingLunAdapter;
import com.evnorix.kangchi.bean.KeChengPingLunListM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 评论列表
 */
public class KeChengPingLunActivity extends BaseActivity {

    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;
    @BindView(R.id.lay_loadmore)
    LinearLayout layLoadmore;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    private List<KeChengPingLunListM.RowsBean> Temp_List = new ArrayList<>();
    private int ye = 0;

    private KeChengPingLunAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ke_cheng_ping_lun);
        ButterKnife.bind(this);
        changTitle("评论");
        init();
        getData();
    }
    /**
     * 初始化
     */
    private void init() {
        // linearLayoutManager is an inherited field; it is kept so showData can scroll back to the
        // top when page 1 arrives.
        linearLayoutManager = new WrapContentLinearLayoutManager(KeChengPingLunActivity.this);
        adapter = new KeChengPingLunAdapter(KeChengPingLunActivity.this);
        lvList.setSwipeRefreshColors(0xff437845, 0xffE44F98, 0xff2FAC21);
        lvList.setLayoutManager(linearLayoutManager);
        lvList.setAdapter(adapter);
        // Reaching the end of the list fetches the next page; ye is not reset here, so each call
        // asks for one page further.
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
                // Resetting ye to 0 makes getData's increment request page 1, which also makes
                // showData scroll to the top.
                ye = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });
    }
    /**
     * 获取评论列表
     */
    private void getData() {
        // Temp_List holds only the current page; the adapter keeps the earlier ones
        Temp_List.clear();
        // Pages count from 1: the first call moves ye from 0 to 1, and the next load-more moves it
        // to 2.
        ye += 1;
        mRequest = NoHttp.createStringRequest(HttpIp.KeChengPingLun, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("businessId", getIntent().getStringExtra("id"));
        mRequest.add("page", ye);

        CallServer.getRequestInstance().add(KeChengPingLunActivity.this, 0, mRequest, new CustomHttpListener<KeChengPingLunListM>(KeChengPingLunActivity.this, true, KeChengPingLunListM.class) {
            //请求成功
            @Override
            public void doWork(KeChengPingLunListM info, String code, String json) {
                System.out.print(json);
                try {
                    // If info or its rows are null, the exception is caught and nothing is added,
                    // so onFinally sees an empty page and stops load-more.
                    Temp_List.addAll(info.getRows());
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                isfirst = false;
                swipeCon.setRefreshing(false);
                // Paging ends when the page just received had fewer than 15 rows: 12 rows show the
                // no-more footer, while exactly 15 leave load-more on, so a last full page is
                // followed by one more request.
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
    /**
     * 显示数据
     */
    private void showData() {
        try {
            // Appends rather than replaces, so earlier pages stay in the adapter until a swipe
            // refresh clears it.
            adapter.addAll(Temp_List);
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {

        }
    }
}
