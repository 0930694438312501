/*
 * Shows a paged news list in a RefreshRecyclerView, one page per request. getData raises pageIndex
 * and posts it with the stored token. On success it stages that page in Temp_List and calls
 * showData, which appends it to the adapter. Pull-to-refresh empties the adapter and Temp_List and
 * resets pageIndex to 0, so the next fetch asks for page 1. Load-more just calls getData for the
 * following page, and onFinally stops the spinner and ends paging when a page holds fewer than 15
 * items.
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
import com.evnorix.kangchi.kcadapter.LianMengZiXunAdapter;
import com.evnorix.kangchi.kcbean.LianMengZiXunListM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LianMengZiXunActivity extends BaseActivity {


    /**
     * Holds only the page now being fetched. getData clears it before every request, so the size
     * check in onFinally measures that page alone.
     */
    private List<LianMengZiXunListM.ObjectBean.ListBean> Temp_List = new ArrayList<>();
    private LianMengZiXunAdapter adapter;
    /**
     * Number of the last page requested. At 0 nothing has been asked for yet, so the next getData
     * sends page 1.
     */
    private int pageIndex = 0;

    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lian_meng_zi_xun);
        ButterKnife.bind(this);
        changTitle("联盟资讯");
        init();
        getData();
    }

    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new LianMengZiXunAdapter(this);
        lvProduct.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);
        // Fires when the list scrolls to its end; each call fetches the next page number.
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Emptying the adapter and zeroing pageIndex before getData makes the reload start
                // again at page 1 instead of appending after the old pages.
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
        // Only the page being asked for is staged, so showData appends just that page (it used to
        // keep every page and append them all again on each load-more).
        Temp_List.clear();
        pageIndex++;
        mRequest = NoHttp.createStringRequest(HttpIp.LianMengZiXun, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", pageIndex);
        CallServer.getRequestInstance().add(
                this, 0,
                mRequest, new CustomHttpListener<LianMengZiXunListM>(this, true, LianMengZiXunListM.class) {
                    @Override
                    public void doWork(LianMengZiXunListM baseM, String code, String json) {
                        try {
                            Temp_List.addAll(baseM.getObject().getList());
                            showData();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                        super.onFinally(jo, code, isSucceed);
                        // After the first response every later request passes false as the last
                        // argument to CallServer.
                        isfirst = false;
                        swipeCon.setRefreshing(false);
                        try {
                            // Example: a page of 15 items leaves load-more enabled. A page of 14,
                            // or a response that added nothing, shows the no-more footer.
                            if (Temp_List.size() < 15)
                                lvProduct.showNoMore();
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
            // Only page 1 jumps back to the top, so appending later pages keeps the user's scroll
            // position.
            if (pageIndex == 1)
                linearLayoutManager.scrollToPositionWithOffset(0, 0);

        } catch (Exception e) {

        }


    }
}
