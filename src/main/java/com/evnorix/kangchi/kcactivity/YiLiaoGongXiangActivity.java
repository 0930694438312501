/*
 * Shows equipment grouped by type in tabs, each with a paged, pull-to-refresh list. getFenLei
 * fetches the type list once, and showFenLei builds the tabs and loads the first type. Every later
 * tab change, pull-down or load-more goes through getData. The fields ye, equipmentTypeId and
 * Temp_List are shared by these callbacks. A reset clears the adapter and sets ye to 0, and
 * getData increments ye before sending, so the first request for a type asks for page 1.
 */
package com.evnorix.kangchi.kcactivity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.kcadapter.YiLiaoQiXieAdapter;
import com.evnorix.kangchi.kcbean.YiLiaoGongXiangIndexM;
import com.evnorix.kangchi.kcbean.YiLiaoQiXieListM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class YiLiaoGongXiangActivity extends BaseActivity {
    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;


    /**
     * Holds the type list from the first request; tab positions index into its equipment type
     * list.
     */
    private YiLiaoGongXiangIndexM fenLeiM;
    /**
     * Staging buffer for the latest page only. It is cleared before each request and read in
     * onFinally to decide whether load-more stops.
     */
    private List<YiLiaoQiXieListM.ObjectBean.EquipmentListBean> Temp_List = new ArrayList<YiLiaoQiXieListM.ObjectBean.EquipmentListBean>();
    private YiLiaoQiXieAdapter adapter;
    /**
     * The page number last requested; 0 means nothing has been loaded for the current type.
     */
    private int ye = 0;
    /**
     * The selected type's id, sent with every page request; it stays empty until the type list has
     * been shown.
     */
    private String equipmentTypeId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_liao_gong_xiang);
        ButterKnife.bind(this);
        changTitle("产品服务");
        getFenLei();
        init();
    }

    private void getFenLei() {
        mRequest = NoHttp.createStringRequest(HttpIp.YiLiaoGongXiangIndex, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<YiLiaoGongXiangIndexM>(this, true, YiLiaoGongXiangIndexM.class) {
            @Override
            public void doWork(YiLiaoGongXiangIndexM result, String code, String jsonString) {
                System.out.print(jsonString);
                // Any exception while building the tabs is swallowed. For example, an empty type
                // list makes get(0) throw, which leaves no tabs and no list request.
                try {
                    fenLeiM = result;
                    showFenLei();
                } catch (Exception e) {
                }

            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, boolean isSucceed) {
                super.onFinally(jsonObject, code, isSucceed);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);
    }

    private void showFenLei() {
        for (int i = 0; i < fenLeiM.getObject().getEquipmentTypeList().size(); i++) {
            toolbarTab.addTab(toolbarTab.newTab().setText(fenLeiM.getObject().getEquipmentTypeList().get(i).getEquipmentTypeName()));
        }

        // The listener is attached after the tabs are added, so the automatic selection of the
        // first added tab does not trigger it. The block below loads the first type directly.
        toolbarTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs were added in list order, so a tab's position is also its index in the type
                // list.
                equipmentTypeId = fenLeiM.getObject().getEquipmentTypeList().get(tab.getPosition()).getEquipmentTypeId();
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

        // Runs the same reset sequence as a tab selection, applied to index 0 for the initial
        // load.
        equipmentTypeId = fenLeiM.getObject().getEquipmentTypeList().get(0).getEquipmentTypeId();
        if (adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
        Temp_List.clear();
        ye = 0;
        swipeCon.setRefreshing(true);
        getData();

    }


    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new YiLiaoQiXieAdapter(this);
        lvProduct.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);
        // Load-more calls getData without a reset, so ye advances and the next page is appended
        // after the rows already shown.
        lvProduct.setLoadMoreAction(new Action() {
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
                ye = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });
    }

    private void getData() {
        // A page still in flight was asked for another tab, order or reload: drop it
        if (mRequest != null && !mRequest.isFinished())
            mRequest.cancel();
        // Clearing here keeps only this page in Temp_List, so showData appends just the new rows
        // and does not add earlier ones again.
        Temp_List.clear();
        // Example: after a reset ye is 0, so this request sends page 1; a load-more that follows
        // sends page 2.
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.YiLiaoQiXielist, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", ye);
        mRequest.add("equipmentTypeId", equipmentTypeId);


        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<YiLiaoQiXieListM>(this, true, YiLiaoQiXieListM.class) {
            @Override
            public void doWork(YiLiaoQiXieListM result, String code, String jsonString) {

                try {
                    Temp_List.addAll(result.getObject().getEquipmentList());
                    showData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, boolean isSucceed) {
                super.onFinally(jsonObject, code, isSucceed);
                // After the first response, every later request passes false as the final argument
                // to CallServer.add.
                isfirst = false;
                swipeCon.setRefreshing(false);
                try {
                    // A page with fewer than 15 items ends load-more; 15 items keeps it open,
                    // while 9 shows the no-more state. If no items were staged, the size is 0 and
                    // the no-more state is shown too.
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
            // Only the first page scrolls to the top, so a reset list starts at its first row
            // while appended pages keep the user's scroll position.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);//列表定位到第一个前面，即确保第一个可见
            }
        } catch (Exception e) {
        }

    }


}
