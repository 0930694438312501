/*
 * Shows the message list page by page from the server. getData() requests the next page number and
 * puts the reply in Temp_List, and showData() appends that to the adapter. Load-more calls
 * getData() again, while pull-to-refresh first empties the adapter and resets the page counter.
 * All these paths share ye and Temp_List, so each request uses the counter left by the previous
 * one. A reply with fewer than fifteen items marks the end of the list.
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
import com.evnorix.kangchi.kcadapter.XiaoXiAdapter;
import com.evnorix.kangchi.kcbean.MessageListM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @描述 消息列表
 */

public class XiaoXiListActivity extends BaseActivity {
    private XiaoXiAdapter adapter;
    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;

    /**
     * Holds only the latest page. getData() clears it before each request, so after a reply its
     * size is that page's count.
     */
    private List<MessageListM.ObjectBean> Temp_List = new ArrayList<>();
    /**
     * Page counter. It is 0 before any load and getData() raises it before sending, so the first
     * request asks for page 1.
     */
    private int ye = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_gao);
        ButterKnife.bind(this);
        changTitle("消息");
        // init() must run before getData() so the adapter and layout manager exist when the reply
        // arrives.
        init();
        getData();
    }

    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new XiaoXiAdapter(this);
        // Fully opaque ARGB colours for the refresh spinner.
        lvList.setSwipeRefreshColors(0xFF437845, 0xFFE44F98, 0xFF2FAC21);
        lvList.setLayoutManager(linearLayoutManager);
        lvList.setAdapter(adapter);
        //上啦加载更多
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
                // Reset to 0 so the getData() below asks for page 1 again.
                ye = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });
    }

    /**
     * 功能：获取消息列表
     */
    private void getData() {
        Temp_List.clear();
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.MessageList, HttpIp.POST);
        // One cache key per page, so a network failure is answered only with this page's cached copy.
        mRequest.setCacheKey(HttpIp.MessageList + ye);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<MessageListM>(this, true, MessageListM.class) {
            @Override
            public void doWork(MessageListM result, String code, String json) {
                try {
                    // If getObject() returns null, addAll throws and the catch drops the error, so
                    // nothing is appended for that page.
                    Temp_List.addAll(result.getObject());
                    showData();
                } catch (Exception e) {

                }

            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {

                super.onFinally(jo, code, isSucceed);
                isfirst = false;
                swipeCon.setRefreshing(false);
                // Fewer than fifteen items ends paging. A full page of 15 keeps load-more active,
                // while a page of 9 shows no-more. When doWork added nothing, the size is 0 and
                // no-more is shown as well.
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
     * 功能：绑定列表
     */
    private void showData() {
        try {
            adapter.addAll(Temp_List);
            // Only the first page scrolls to the top, so a refresh starts at item 0 while later
            // pages keep the scroll position.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {

        }

    }
}
