/*
 * Shows a paged list of items near the saved coordinates in Params, fetched from the
 * HttpIp.ZhouBianMenDian endpoint and sorted by distance or by "start" depending on the selected
 * tab. Pull-to-refresh, a tab switch and the fragment becoming visible all clear the adapter,
 * reset the page counter ye to 0 and call getData, which requests page ye+1. The load-more action
 * calls getData without resetting, so it fetches the next page. Temp_List only ever holds the page
 * just fetched: getData empties it, doWork fills it, showData appends it to the adapter and
 * onFinally checks its size to decide whether more pages exist.
 */
package com.evnorix.kangchi.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.SearchMenDianActivity;
import com.evnorix.kangchi.kcadapter.ZhouBianMenDianListAdapter;
import com.evnorix.kangchi.kcbean.ZhouBianMenDianListM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.share.Params;
import com.evnorix.kangchi.utils.Utils;
import com.evnorix.kangchi.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Fragment_ZhouBian extends Fragment {
    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.img_ettag)
    ImageView imgEttag;
    private SharedPreferences sp;
    private WrapContentLinearLayoutManager linearLayoutManager;
    private ZhouBianMenDianListAdapter adapter;
    /**
     * Passed as the last argument of every CallServer request and set back to false in onFinally.
     */
    private boolean isfirst = false;
    /**
     * Cleared at the start of each getData, so after a response it holds only that response's
     * items; the adapter keeps the accumulated list.
     */
    private List<ZhouBianMenDianListM.ObjectBean> Temp_List = new ArrayList<ZhouBianMenDianListM.ObjectBean>();
    /**
     * Page number of the most recent request; 0 means nothing requested yet, because getData adds
     * 1 before sending.
     */
    private int ye = 0;
    private Request<String> mRequest; // 请求对象。
    /**
     * Sent as the "order" parameter; tab 0 sets "distance" and any other tab sets "start".
     */
    private String order = "distance";

    public Fragment_ZhouBian() {
    }

    /**
     * Static factory that returns a fresh fragment with no arguments.
     */
    public static Fragment_ZhouBian instantiation() {
        return new Fragment_ZhouBian();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills the four annotated view fields through
        // Fragment_ZhouBian_ViewBinding, so init must run after this.
        View view = inflater.inflate(R.layout.fragment_ziyuan, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The "token" value from this file is sent as a header on every list request.
        sp = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);
        init();
        // Loads only when a latitude is known; otherwise the list stays empty until a refresh, a
        // tab switch or setMenuVisibility triggers a load.
        if (!TextUtils.isEmpty(Params.Temp_Lat)) {
            getData();
        }
    }

    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        adapter = new ZhouBianMenDianListAdapter(getActivity());
        lvProduct.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fca21);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);
        // Load-more does not reset ye, so each call asks for the page after the last one, e.g. 1
        // then 2 then 3.
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        // Resetting ye to 0 before getData makes the reload start again at page 1.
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
        imgEttag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchMenDianActivity.class);
                startActivity(intent);
            }
        });
        //更改tab的下划线跟文字一样长
        toolbarTab.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after the TabLayout has laid out its tabs.
                Utils.setIndicator(toolbarTab, 60, 60);
            }
        });
        toolbarTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 maps to "distance"; every other tab position maps to "start", and the
                // list reloads from page 1 in the new order.
                if (tab.getPosition() == 0) {
                    order = "distance";
                } else {
                    order = "start";
                }
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                Temp_List.clear();
                ye = 0;
                swipeCon.setRefreshing(true);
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

    /**
     * Cancels any unfinished request, increments ye and posts lng, lat, page and order with the
     * token header; the listener appends the returned items and ends the refresh spinner.
     */
    private void getData() {
        // A page still in flight was asked for another tab, order or reload: drop it
        if (mRequest != null && !mRequest.isFinished())
            mRequest.cancel();
        Temp_List.clear();
        swipeCon.setRefreshing(true);
        // After a reset ye goes from 0 to 1, so the first request is always page 1.
        ye = ye + 1;
        mRequest = NoHttp.createStringRequest(HttpIp.ZhouBianMenDian, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("lng", Params.Temp_Lng);
        mRequest.add("lat", Params.Temp_Lat);
        mRequest.add("page", ye);
        mRequest.add("order", order);
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<ZhouBianMenDianListM>(getActivity(), true, ZhouBianMenDianListM.class) {
            @Override
            public void doWork(ZhouBianMenDianListM result, String code, String json) {
                try {
                    // If getObject() returns null, addAll throws and the catch swallows it, so
                    // nothing is added to the list.
                    Temp_List.addAll(result.getObject());
                    showData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject object, String code, boolean isSuccess) {
                super.onFinally(object, code, isSuccess);
                // Runs after success or failure, so the spinner always stops and later requests
                // pass false as the last argument.
                isfirst = false;
                swipeCon.setRefreshing(false);
                try {
                    // Fewer than 15 items is taken as the last page; e.g. 12 items calls
                    // showNoMore and stops further load-more. After a failure Temp_List is still
                    // empty (0 < 15), so showNoMore is also called.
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
            adapter.addAll(Temp_List);
            // Scrolls to the top only for page 1, so a reload starts at the first item while later
            // pages keep the scroll position.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (this.getView() != null)
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        if (this.getView() != null && menuVisible) {
            if (adapter != null) {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            Temp_List.clear();
            ye = 0;
            if (!TextUtils.isEmpty(Params.Temp_Lat)) {
                swipeCon.setRefreshing(true);
                getData();
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
