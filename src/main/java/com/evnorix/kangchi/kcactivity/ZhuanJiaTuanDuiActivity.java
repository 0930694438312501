/*
 * Shows a two-column grid of entries loaded page by page with POST requests to
 * HttpIp.ZhuanJiaList, each sending the stored token and a page number. onCreate binds the views,
 * init wires the grid, load-more and pull-to-refresh, and then getData asks for the first page.
 * Each response is copied into Temp_List and appended to the adapter by showData. onFinally stops
 * the refresh spinner and may end load-more. All these paths share the page counter ye: load-more
 * advances it, and refresh empties the grid and sets it back to zero.
 */
package com.evnorix.kangchi.kcactivity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.kcadapter.ZhuanJiaTuanDuiAdapter;
import com.evnorix.kangchi.kcbean.ZhuanJiaTuanDuiListM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ZhuanJiaTuanDuiActivity extends BaseActivity {


    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    private ZhuanJiaTuanDuiAdapter adapter;
    private List<ZhuanJiaTuanDuiListM.ObjectBean.ListBean> Temp_List = new ArrayList<>();
    /**
     * Number of the last page requested; zero means none yet, so the next getData sends page 1.
     */
    private int ye = 0;
    GridLayoutManager gridLayoutManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuan_jia_tuan_dui);
        // Binding has to follow setContentView, since it looks the views up in that layout, and
        // come before init, which uses lvProduct and swipeCon.
        ButterKnife.bind(this);
        changTitle("专家团队");
        init();
        getData();
    }

    private void init() {
        gridLayoutManager = new GridLayoutManager(this,2);
        adapter = new ZhuanJiaTuanDuiAdapter(this);
        lvProduct.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvProduct.setLayoutManager(gridLayoutManager);
        lvProduct.setAdapter(adapter);
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The grid is emptied before the counter is reset, so the refreshed first page
                // replaces the old rows instead of being appended after them.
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
        // The increment happens before the request is built. Page 1 is therefore sent after a
        // fresh start or a refresh. Temp_List holds only the page being loaded, so the adapter
        // gets each row once.
        Temp_List.clear();
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.ZhuanJiaList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", ye);
        // isfirst goes in as the last argument, and onFinally sets it to false, so every request
        // after the first completed one passes false.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ZhuanJiaTuanDuiListM>(this, true, ZhuanJiaTuanDuiListM.class) {
            @Override
            public void doWork(ZhuanJiaTuanDuiListM result, String resultCode, String json) {
                try {
                    // Fills Temp_List with the returned page. If the body has no object or list,
                    // the exception is swallowed and nothing is added or shown.
                    Temp_List.addAll(result.getObject().getList());
                    showData();
                }catch (Exception e){

                }

            }

            @Override
            public void onFinally(JSONObject jo, String resultCode, boolean isSucceed) {
                super.onFinally(jo, resultCode, isSucceed);
                isfirst = false;
                // The spinner is stopped here whatever isSucceed is, so a pull-to-refresh does not
                // keep spinning after a failed load.
                swipeCon.setRefreshing(false);
                try {
                    // The check is on the size of the last page. With fewer than 15 items on
                    // it, load-more is switched off.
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
    /**
     * Appends the rows just loaded and scrolls back to the top only for page 1. After a refresh ye
     * goes from 0 to 1 and the grid returns to its first row, while pages 2 and on keep the scroll
     * position. Exceptions are swallowed.
     */
    private void showData() {
        try {
            adapter.addAll(Temp_List);
            if (ye == 1) {
                gridLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {

        }
    }
}
