/*
 * Shows a paged feed in a swipe-to-refresh list, plus an image carousel filled by a second
 * request, with both requests sent by POST with the stored token. onViewCreated loads the "info"
 * preferences first, because both requests read the token from them, then wires the list in init
 * before sending the first page request and the carousel request. The page counter ye and the
 * buffer Temp_List are shared by the refresh listener, the load-more action and the response
 * callbacks. Each getData call advances ye by one, and showData appends each response to the
 * adapter. Pull-to-refresh empties the adapter and resets ye to 0, so the next request asks for
 * page 1.
 */
package com.evnorix.kangchi.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.jude.rollviewpager.RollPagerView;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.adapter.FriendQuanAdapter;
import com.evnorix.kangchi.bean.DongTaiListM;
import com.evnorix.kangchi.bean.FriendLunBoM;
import com.evnorix.kangchi.lunboadapter.LoopAdapter2;
import com.evnorix.kangchi.lunboadapter.SliderInfoM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.CircularImage;
import com.evnorix.kangchi.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Fragment_Quanbk extends Fragment {
    @BindView(R.id.rp_view)
    RollPagerView rpView;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.tv_heng)
    TextView tvHeng;
    @BindView(R.id.lay_lunbo)
    LinearLayout layLunbo;
    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;
    @BindView(R.id.lay_yes)
    LinearLayout layYes;
    @BindView(R.id.lay_null)
    LinearLayout layNull;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    @BindView(R.id.img_logo)
    CircularImage imgLogo;


    private FriendQuanAdapter adapter;
    /**
     * Number of the last page requested, where 0 means none yet. getData increments it before
     * sending, so the first request carries page 1.
     */
    private int ye = 0;
    /**
     * Holds only the items of the latest response, because getData clears it before each request.
     * The adapter keeps the accumulated list across pages.
     */
    private List<DongTaiListM.FriendCircleBean> Temp_List = new ArrayList<>();
    /**
     * Shared by getData and getLunBo. Each call replaces it with its own new request before
     * queueing it.
     */
    public Request mRequest;
    private SharedPreferences sp;
    private DongTaiListM quanM;
    private FriendLunBoM friendLunBoM;
    private WrapContentLinearLayoutManager linearLayoutManager;

    public Fragment_Quanbk() {
    }

    public static Fragment_Quanbk instantiation() {
        return new Fragment_Quanbk();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quan, container, false);
        // Fills every @BindView field from this view tree, so no field may be used before
        // onCreateView has returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be assigned before init, getData and getLunBo run, since both requests read "token"
        // from it.
        sp = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);
        init();
        getData();
        getLunBo();
        imgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }

        });

    }

    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        adapter = new FriendQuanAdapter(getActivity());
        lvList.setSwipeRefreshColors(Color.rgb(67, 120, 69), Color.rgb(228, 79, 152), Color.rgb(47, 172, 33));
        lvList.setLayoutManager(linearLayoutManager);
        lvList.setAdapter(adapter);
        // The load-more action asks for the next page. ye only grows between refreshes, so each
        // call fetches a later page.
        lvList.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();

            }
        });
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the adapter and setting ye to 0 before getData makes the next request
                // fetch page 1 into an empty list. For example, after pages 1 to 3 are loaded, ye
                // goes 3 → 0 → 1.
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
        ye += 1;
        mRequest = NoHttp.createStringRequest(HttpIp.PengYouQuan, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<DongTaiListM>(getActivity(), true, DongTaiListM.class) {
            @Override
            public void doWork(DongTaiListM result, String code, String json) {
                System.out.print(json);
                try {
                    // If getFriendCircle returns null, addAll throws. The empty catch then skips
                    // showData and leaves Temp_List empty, so onFinally marks the list as having
                    // no more items.
                    Temp_List.addAll(result.getFriendCircle());
                    showData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, boolean isSuccess) {
                super.onFinally(jsonObject, code, isSuccess);
                // Clears the spinner started by pull-to-refresh. An empty Temp_List here means
                // doWork added nothing for this page, so the list is told there is nothing more to
                // load.
                swipeCon.setRefreshing(false);
                if(Temp_List.size()==0){
                    lvList.showNoMore();
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, false);
    }

    private void showData() {
        adapter.addAll(Temp_List);
        // Only the first page jumps the list back to the top; this covers both the initial load
        // and a refresh. Later pages are appended without moving the scroll position.
        if (ye == 1) {
            linearLayoutManager.scrollToPositionWithOffset(0, 0);
        }

    }

    private void getLunBo() {
        // Reuses the shared mRequest field and sends only the token, with no page parameter.
        mRequest = NoHttp.createStringRequest(HttpIp.FriendLunBo, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<FriendLunBoM>(getActivity(), true, FriendLunBoM.class) {
            @Override
            public void doWork(FriendLunBoM result, String code, String json) {
                System.out.print(json);
                try {
                    friendLunBoM = result;
                    showLunBo();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, boolean isSuccess) {
                super.onFinally(jsonObject, code, isSuccess);
                // Both this listener and the feed listener clear the refresh spinner, so whichever
                // response finishes first stops it.
                swipeCon.setRefreshing(false);

            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, false);
    }

    /**
     * Builds a new LoopAdapter2 on every call and adds one SliderInfoM per slider entry, mapping
     * business id to slider id and goods type to type. The adapter is attached before the loop, so
     * a null result or slider list throws inside the try and leaves the carousel with an adapter
     * whose images were never set.
     */
    private void showLunBo() {
        try {
            LoopAdapter2 adapter2 = new LoopAdapter2(getActivity(), rpView);
            rpView.setAdapter(adapter2);
            ArrayList<SliderInfoM> list = new ArrayList<>();
            for (int i = 0; i < friendLunBoM.getDynamicSlider().size(); i++) {
                SliderInfoM sliderInfoM = new SliderInfoM();
                sliderInfoM.setSliderImg(friendLunBoM.getDynamicSlider().get(i).getSliderImg());
                sliderInfoM.setSliderId(friendLunBoM.getDynamicSlider().get(i).getBusinessId());
                sliderInfoM.setType(friendLunBoM.getDynamicSlider().get(i).getGoodsType());
                sliderInfoM.setUrl(friendLunBoM.getDynamicSlider().get(i).getHref());
                list.add(sliderInfoM);
            }
            adapter2.setImgs(list);
        } catch (Exception e) {

        }

    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Hides the root view whenever the fragment is told its menu is not visible and shows it
        // again when it is. Before the view exists, getView() is null and nothing changes.
        if (getView() != null) {
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
