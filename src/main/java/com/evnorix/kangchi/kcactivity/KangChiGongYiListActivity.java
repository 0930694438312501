/*
 * Shows a paged list from the GongYiList endpoint, with pull-to-refresh and load-more. getData()
 * advances pageIndex and posts it. Its doWork appends the returned items to Temp_List and calls
 * showData() to feed the adapter, while onFinally stops the refresh spinner and may switch off
 * load-more. Two layout rows open WoYaoZuoGongYiActivity and WoXuYaoBangZhuActivity. When the
 * screen is started with type "select", that row group is hidden and the adapter is put in select
 * mode. activityforresult then returns a chosen name and id.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.kcadapter.GongYiAdapter;
import com.evnorix.kangchi.kcbean.GongYiListM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.share.Params;
import com.evnorix.kangchi.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class KangChiGongYiListActivity extends BaseActivity {
    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    @BindView(R.id.lay_zuogongyi)
    LinearLayout layZuogongyi;
    @BindView(R.id.lay_bangzhu)
    LinearLayout layBangzhu;
    /**
     * The items of the page last received; getData clears it before each request.
     */
    private List<GongYiListM.ObjectBean.ListBean> Temp_List = new ArrayList<>();
    /**
     * Number of the last page requested. It is 0 before any request, because getData increments
     * first.
     */
    private int pageIndex = 0;
    private GongYiAdapter adapter;
    @BindView(R.id.lay_caozuo)
    LinearLayout layCaozuo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kang_chi_gong_yi_list);
        ButterKnife.bind(this);
        changTitle("康齿公益");
        init();
        getData();
    }

    private void init() {
        // linearLayoutManager is an inherited field. showData later uses it to scroll back to the
        // top.
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GongYiAdapter(this);
        lvProduct.setSwipeRefreshColors(0xFF437845, 0xFFE44F98, 0xFF2FAC21);
        lvProduct.setLayoutManager(linearLayoutManager);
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
                // Emptying the adapter and Temp_List and resetting pageIndex before getData makes
                // the refresh request page 1 again and rebuild the list from scratch.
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
        layZuogongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(KangChiGongYiListActivity.this, WoYaoZuoGongYiActivity.class);
                startActivity(intent);
            }
        });
        layBangzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(KangChiGongYiListActivity.this, WoXuYaoBangZhuActivity.class);
                startActivity(intent);
            }
        });
        // Select mode depends only on a "type" extra equal to "select". A missing or other value
        // keeps the action rows and the normal adapter mode.
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("select")) {
            layCaozuo.setVisibility(View.GONE);
            adapter.setIsselect(true);
        }
    }

    /**
     * Returns the picked entry as "name" and "id" extras with result code Params.N101, then
     * closes. It is public so code outside this class can call it.
     */
    public void activityforresult(String name,String id){
        Intent intent = new Intent();
        intent.putExtra("name",name);
        intent.putExtra("id",id);
        setResult(Params.N101, intent);
        finish();
    }

    private void getData() {
        // The first call sends page 1. The counter advances even when the request then fails.
        // Only the page being asked for is staged, so showData appends just that page (it used to
        // keep every page and append them all again on each load-more).
        Temp_List.clear();
        pageIndex++;
        mRequest = NoHttp.createStringRequest(HttpIp.GongYiList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", pageIndex);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GongYiListM>(this, true, GongYiListM.class) {
            @Override
            public void doWork(GongYiListM result, String code, String json) {
                // A null object or list in the reply throws here and is swallowed, leaving the
                // list unchanged.
                try {
                    Temp_List.addAll(result.getObject().getList());
                    showData();
                } catch (Exception e) {

                }

            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSuccess) {
                super.onFinally(jo, code, isSuccess);
                isfirst = false;
                swipeCon.setRefreshing(false);
                try {
                    // This counts the items of this page: a page of fewer than 15 is the last one
                    // and stops load-more.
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
            // Appends the newest page.
            adapter.addAll(Temp_List);
            // The view scrolls to the top only after page 1, so a refresh starts at the first row
            // while load-more keeps the scroll position.
            if (pageIndex == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {

        }
    }
}
